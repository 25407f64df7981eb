/*
 * Declares a peer-to-peer call API shaped like the voip manager, but accept takes a room id rather
 * than a user id, there is no separate audio call, and exit is offered alongside clear. Call
 * operations report through an IXHResultCallback.
 */
package com.selrobex.starrtcsdk.apiInterface;

import android.content.Context;

import com.selrobex.starrtcsdk.api.XHConstants;
import com.selrobex.starrtcsdk.core.player.StarPlayer;

public interface IXHVoipP2PManager {
    void clear();
    void addListener(IXHVoipP2PManagerListener observer);
    void call(Context context, String userId, IXHResultCallback callback);
    void accept(Context context, String roomId, IXHResultCallback callback);
    void refuse(IXHResultCallback callback);
    void hangup(IXHResultCallback callback);
    void cancel(IXHResultCallback callback);
    void setupView(StarPlayer localStarPlayer, StarPlayer remoteStarPlayer, IXHResultCallback callback);
    void setAudioEnable(Boolean bln);
    void setVideoEnable(Boolean bln);
    void switchCamera();
    void switchCamera(int cameraId);
    void setRtcMediaType(XHConstants.XHRtcMediaTypeEnum mediaType);
    void exit();
}
