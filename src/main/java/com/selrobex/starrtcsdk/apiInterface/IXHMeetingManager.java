/*
 * Declares a meeting session much like the live manager but without broadcaster roles: create,
 * join and leave a meeting, bind StarPlayer views, moderate members, store lists, send messages,
 * toggle capture and relay to RTMP. Unlike the live manager, leaving, muting, unmuting and kicking
 * here each name the meeting ID explicitly.
 */
package com.selrobex.starrtcsdk.apiInterface;

import com.selrobex.starrtcsdk.api.XHConstants;
import com.selrobex.starrtcsdk.api.XHMeetingItem;
import com.selrobex.starrtcsdk.core.im.message.XHIMMessage;
import com.selrobex.starrtcsdk.core.player.StarPlayer;

public interface IXHMeetingManager{
    void addListener(IXHMeetingManagerListener meetingManagerListener);

    void attachPlayerView(String targetID,StarPlayer starPlayer, Boolean isMainRender);

    void createMeeting(XHMeetingItem meetingItem, IXHResultCallback callback);
    void joinMeeting(String meetingID,IXHResultCallback callback);
    void leaveMeeting(String meetingID,IXHResultCallback callback);

    void changeToSmall(String targetID);
    void changeToBig(String targetID);

    void muteMember(String meetingID,String userID,int timeout,IXHResultCallback callback);
    void unMuteMember(String meetingID,String userID,IXHResultCallback callback);
    void kickMember(String meetingID,String userID,IXHResultCallback callback);

    /**
     * The parameters are named key first and id third, with isPublic as an int flag, as in the
     * chatroom and live versions.
     */
    void saveToList(String key, int isPublic, String id, String data, IXHResultCallback callback);
    void queryList(String key, String id, IXHResultCallback callback);
    void deleteFromList(String key, int isPublic, String id,IXHResultCallback callback);

    /**
     * Neither send method takes a meeting ID, although leaveMeeting and the moderation calls do.
     */
    XHIMMessage sendMessage(String msg,IXHResultCallback callback);
    XHIMMessage sendPrivateMessage(String toId,String msg,IXHResultCallback callback);

    void setAudioEnable(Boolean open);
    void setVideoEnable(Boolean open);

    /**
     * The RTMP relay start takes a URL and a callback, and the stop takes only a callback.
     */
    void pushRtmp(String url, IXHResultCallback callback);
    void stopPushRtmp(IXHResultCallback callback);

    void setRtcMediaType(XHConstants.XHRtcMediaTypeEnum RtcMediaType);

    /**
     * Overloaded to take either no argument or an explicit int camera ID.
     */
    void switchCamera();
    void switchCamera(int cameraId);


    void clear();



}
