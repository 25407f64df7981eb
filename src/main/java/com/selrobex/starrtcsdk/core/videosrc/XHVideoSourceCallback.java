/*
 * Default frame hook: both methods return the frame they receive unchanged, and either one can be
 * overridden in a subclass.
 */
package com.selrobex.starrtcsdk.core.videosrc;

public class XHVideoSourceCallback {
    public XHVideoSourceCallback(){};

    public StarVideoData onVideoFrame(StarVideoData data){
        return data;
    }

    public StarAudioData onAudioFrame(StarAudioData data){
        return data;
    }
}
