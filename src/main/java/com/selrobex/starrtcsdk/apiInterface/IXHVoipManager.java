/*
 * Declares a one-to-one call API keyed by peer user id. It covers placing a video or audio call,
 * accepting, refusing, cancelling or hanging up, binding local and remote StarPlayer views, and
 * toggling audio, video, camera and media type. Call operations report through an
 * IXHResultCallback, and call events go to listeners added with addListener.
 */
package com.selrobex.starrtcsdk.apiInterface;

import android.content.Context;

import com.selrobex.starrtcsdk.api.XHConstants;
import com.selrobex.starrtcsdk.core.player.StarPlayer;

public interface IXHVoipManager {

    void clear();
    void addListener(IXHVoipManagerListener observer);
    void call(Context context, String userId, IXHResultCallback callback);
    void audioCall(Context context, String userId, IXHResultCallback callback);
    void accept(Context context, String userId, IXHResultCallback callback);
    void refuse(IXHResultCallback callback);
    void hangup(IXHResultCallback callback);
    void cancel(IXHResultCallback callback);
    void setupView(StarPlayer localStarPlayer, StarPlayer remoteStarPlayer, IXHResultCallback callback);
    void setAudioEnable(Boolean bln);
    void setVideoEnable(Boolean bln);
    void switchCamera();
    void switchCamera(int cameraId);
    void setRtcMediaType(XHConstants.XHRtcMediaTypeEnum type);
    XHConstants.XHRtcMediaTypeEnum getRtcMediaType();
}
