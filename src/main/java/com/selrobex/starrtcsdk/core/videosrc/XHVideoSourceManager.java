/*
 * Lazily created single instance holding the current frame callback. Construction installs a
 * pass-through XHVideoSourceCallback. setVideoSourceCallback replaces it with any value, including
 * null, which getVideoSourceCallback then returns.
 */
package com.selrobex.starrtcsdk.core.videosrc;

public class XHVideoSourceManager {
    private static XHVideoSourceManager instance;
    private XHVideoSourceCallback dataCallback;

    private XHVideoSourceManager(){
        // The field is still null while the constructor runs, so the default callback is always
        // installed here.
        if(dataCallback==null){
            setVideoSourceCallback(new XHVideoSourceCallback());
        }
    }
    public static XHVideoSourceManager getInstance(){
        if(instance==null) {
            instance = new XHVideoSourceManager();
        }
        return instance;
    }


    public XHVideoSourceCallback getVideoSourceCallback() {
        return dataCallback;
    }

    public void setVideoSourceCallback(XHVideoSourceCallback callback) {
        dataCallback = callback;
    }

}
