/*
 * Declares the operations of a super room session: creating, joining and leaving a room, taking
 * and releasing the mic, choosing the media type and audio or video state, attaching player views,
 * messaging, RTMP relay, list storage and member moderation. Most operations report completion
 * through an IXHResultCallback. sendMessage and sendPrivateMessage also return the XHIMMessage
 * they build. Events arrive through listeners registered with addListener.
 */
package com.selrobex.starrtcsdk.apiInterface;

import com.selrobex.starrtcsdk.api.XHConstants;
import com.selrobex.starrtcsdk.api.XHSuperRoomItem;
import com.selrobex.starrtcsdk.core.im.message.XHIMMessage;
import com.selrobex.starrtcsdk.core.player.StarPlayer;

public interface IXHSuperRoomManager {
    void clear();
    void addListener(IXHSuperRoomManagerListener listener);
    void createSuperRoom(XHSuperRoomItem item, IXHResultCallback callback);
    void pickUpMic(IXHResultCallback callback);
    void layDownMic(IXHResultCallback callback);
    /**
     * changeToBig and changeToSmall take a watchId, the same identifier that attachPlayerView
     * takes and that the actor join and leave events report.
     */
    void changeToBig(String watchId);
    void changeToSmall(String watchId);
    XHIMMessage sendMessage(String content, IXHResultCallback callback);
    XHIMMessage sendPrivateMessage(String userId, String content, IXHResultCallback callback);
    void setRtcMediaType(XHConstants.XHRtcMediaTypeEnum type);
    void setAudioEnable(Boolean enable);
    void setVideoEnable(Boolean enable);
    void switchCamera();
    void switchCamera(int camera);
    void attachPlayerView(String watchId, StarPlayer starPlayer, Boolean isBigView);
    void pushRtmp(String pushUrl, IXHResultCallback callback);
    void stopPushRtmp(IXHResultCallback callback);
    void saveToList(String filedName, int priority, String key, String data, IXHResultCallback callback);
    void queryList(String filedName, String firstKey, IXHResultCallback callback);
    void muteMember(String id, int minutes, IXHResultCallback callback);
    void unMuteMember(String id, IXHResultCallback callback);
    void kickMember(String id, IXHResultCallback callback);
    void commandToAudience(String command);
    void joinSuperRoom(String roomId, IXHResultCallback callback);
    void leaveSuperRoom(IXHResultCallback callback);
}
