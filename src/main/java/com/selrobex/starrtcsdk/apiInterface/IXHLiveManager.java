/*
 * Declares a live-broadcast session: creating, starting, watching and leaving a live; binding
 * StarPlayer views to participants; moderation, list storage and messaging; moving between
 * broadcaster and audience through apply and invite exchanges; and local capture controls and RTMP
 * relay. Most session-level calls take an IXHResultCallback, but the apply, invite and command
 * calls, the audio and video toggles, and camera switching take none.
 */
package com.selrobex.starrtcsdk.apiInterface;

import com.selrobex.starrtcsdk.api.XHConstants;
import com.selrobex.starrtcsdk.api.XHLiveItem;
import com.selrobex.starrtcsdk.core.im.message.XHIMMessage;
import com.selrobex.starrtcsdk.core.player.StarPlayer;

public interface IXHLiveManager {
    void addListener(IXHLiveManagerListener liveManagerListener);

    /**
     * Binds a StarPlayer to a target ID; isMainRender is a boxed Boolean.
     */
    void attachPlayerView(String targetID,StarPlayer starPlayer, Boolean isMainRender);

    void createLive(XHLiveItem liveItem, IXHResultCallback callback);
    void watchLive(String liveId,IXHResultCallback callback);
    void startLive(String liveID,IXHResultCallback callback);
    /**
     * Takes no live ID, unlike watchLive and startLive; the moderation methods below likewise take
     * only a member ID.
     */
    void leaveLive(IXHResultCallback callback);

    void changeToSmall(String targetID);
    void changeToBig(String targetID);

    void muteMember(String memberID,int timeout,IXHResultCallback callback);
    void unMuteMember(String memberID,IXHResultCallback callback);
    void kickMember(String memberID,IXHResultCallback callback);

    void saveToList(String roomId, int isPublic, String key, String data, IXHResultCallback callback);
    void queryList(String roomId, String key, IXHResultCallback callback);
    void deleteFromList(String roomId, int isPublic, String key, IXHResultCallback callback);

    XHIMMessage sendMessage(String msg,IXHResultCallback callback);
    XHIMMessage sendPrivateMessage(String toId,String msg,IXHResultCallback callback);

    /**
     * These six calls take only a user ID and no callback; the listener's onApplyResponsed and
     * onInviteResponsed each carry a user ID with an XHLiveJoinResult.
     */
    void applyToBroadcaster(String hostId);
    void inviteToBroadcaster(String audienceId);
    void agreeApplyToBroadcaster(String userId);
    void refuseApplyToBroadcaster(String userId);
    void agreeInviteToBroadcaster(String userId);
    void refuseInviteToBroadcaster(String userId);
    /**
     * Unlike the apply and invite calls above, changeToBroadcaster and changeToAudience take a
     * result callback.
     */
    void changeToBroadcaster(IXHResultCallback callback);
    void changeToAudience(IXHResultCallback callback);
    void commandToAudience(String cmd);

    void setAudioEnable(Boolean open);
    void setVideoEnable(Boolean open);

    void pushRtmp(String url,IXHResultCallback callback);
    void stopPushRtmp(IXHResultCallback callback);

    void setRtcMediaType(XHConstants.XHRtcMediaTypeEnum RtcMediaType);

    /**
     * Overloaded to take either no argument or an explicit int camera ID.
     */
    void switchCamera();
    void switchCamera(int cameraId);

    /**
     * Takes a boxed Boolean, like the audio and video toggles.
     */
    void setNullVideo(Boolean isNull);

    void clear();


}
