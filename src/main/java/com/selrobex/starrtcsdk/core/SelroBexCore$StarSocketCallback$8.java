/*
 * Turns one socket event, named by a type string and carrying a payload, into calls on the
 * listeners and pending callbacks held by this$1.this$0, and keeps that object's state in step
 * with the event. run first checks the one-shot request callbacks. Each of those cases calls its
 * callback, clears the slot and returns. Any other type flows through a row of independent blocks,
 * each guarded by a null check on its listener, so one event can reach more than one block. Along
 * the way the code starts and stops pushers, resizes players, edits the per-channel maps, flips
 * online and call flags, and manages the calling timer owned by this$1.
 */
package com.selrobex.starrtcsdk.core;

import com.selrobex.starrtcsdk.core.im.listener.IStarIMChatroomListener;
import com.selrobex.starrtcsdk.core.im.listener.IStarLiveListener;
import com.selrobex.starrtcsdk.core.im.message.XHIMMessage;
import com.selrobex.starrtcsdk.core.live.StarLiveUserInfo;
import com.selrobex.starrtcsdk.core.player.StarPlayer;
import com.selrobex.starrtcsdk.core.utils.StarLog;
import com.selrobex.starrtcsdk.socket.StarErrorCode;
import com.selrobex.starrtcsdk.socket.StarScheduleInfo;

import java.util.List;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no state beyond its three final fields. Every change it makes lands on this$1 or
 * this$1.this$0, so the order in which such Runnables run decides the end state.
 */
class SelroBexCore$StarSocketCallback$8 implements Runnable {
    /**
     * Enclosing socket callback. Its this$0 holds every listener, callback slot, pusher and player
     * map read below, and this$1 itself owns callingTimer and cancelCallingTimer.
     */
    final SelroBexCore.StarSocketCallback this$1;
    /**
     * Payload whose runtime type depends on val$type: String, Integer, JSONObject, JSONArray,
     * XHIMMessage or StarScheduleInfo. The casts below assume the matching type and throw
     * ClassCastException otherwise. The intValue and toString calls throw NullPointerException on
     * a null payload.
     */
    final Object val$message;
    /**
     * Event name, matched by exact string comparison in every switch and equals check. A name no
     * case knows passes through all blocks and does nothing.
     */
    final String val$type;

    /**
     * The arguments come in a different order from the field declarations: the String becomes the
     * type and the Object the payload.
     */
    SelroBexCore$StarSocketCallback$8(SelroBexCore.StarSocketCallback callback, String str, Object obj) {
        this.this$1 = callback;
        this.val$type = str;
        this.val$message = obj;
    }

    /**
     * A switch on a String calls hashCode on it first, so a null val$type throws
     * NullPointerException at the first switch before any listener is reached.
     */
    @Override
    public void run() {
        // Each case here serves one pending request, then clears that slot and returns. These
        // events therefore never reach the listener blocks below, even when those listeners are
        // set.
        switch (this.val$type) {
            case "STAR_CHATROOM_EVENT_DELETE_FROM_LIST_FAILED":
                if (this.this$1.this$0.deleteFromListCallback != null) {
                    this.this$1.this$0.deleteFromListCallback.failed((String) this.val$message);
                }
                // The slot is cleared whether or not a callback was set, so a later result with no
                // new request finds null and is dropped.
                this.this$1.this$0.deleteFromListCallback = null;
                return;
            case "STAR_CHATROOM_EVENT_DELETE_FROM_LIST_OK":
                if (this.this$1.this$0.deleteFromListCallback != null) {
                    this.this$1.this$0.deleteFromListCallback.success(this.val$message);
                }
                this.this$1.this$0.deleteFromListCallback = null;
                return;
            // Success passes the raw payload through without a cast, so the callback receives
            // whatever object the socket layer supplied.
            case "SOCK_GET_ALIVE_USER_LIST_SUCCESS":
                if (this.this$1.this$0.aliveUserListCallback != null) {
                    this.this$1.this$0.aliveUserListCallback.success(this.val$message);
                }
                this.this$1.this$0.aliveUserListCallback = null;
                return;
            // The save and delete slots are independent, so a pending save is not touched by a
            // delete result and the other way round.
            case "STAR_CHATROOM_EVENT_SAVE_TO_LIST_OK":
                if (this.this$1.this$0.saveToListCallback != null) {
                    this.this$1.this$0.saveToListCallback.success(this.val$message);
                }
                this.this$1.this$0.saveToListCallback = null;
                return;
            case "SOCK_GET_ALIVE_USER_LIST_FAILED":
                if (this.this$1.this$0.aliveUserListCallback != null) {
                    // This failure uses toString instead of a String cast, so any non-null payload
                    // type is accepted, but a null one throws.
                    this.this$1.this$0.aliveUserListCallback.failed(this.val$message.toString());
                }
                this.this$1.this$0.aliveUserListCallback = null;
                return;
            // The payload is JSON text with three comma-joined lists, and all three keys must be
            // present. Only userDefineDataList is split and passed on: for example "a,b,c" gives
            // {"a","b","c"}, and an empty string gives a single empty element.
            case "STAR_CHATROOM_EVENT_QUERY_ALL_LIST_OK":
                if (this.this$1.this$0.queryAllListCallback != null) {
                    try {
                        JSONObject jsonObject2 = new JSONObject((String) this.val$message);
                        // only the user data list is passed on, but the other lists must be present too
                        jsonObject2.getString("roomIdList").split(",");
                        jsonObject2.getString("creatorList").split(",");
                        String[] userDefineDataList = jsonObject2.getString("userDefineDataList").split(",");
                        this.this$1.this$0.queryAllListCallback.success(userDefineDataList);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        this.this$1.this$0.queryAllListCallback.failed(e.getMessage());
                    }
                }
                this.this$1.this$0.queryAllListCallback = null;
                return;
            case "STAR_CHATROOM_EVENT_QUERY_ALL_LIST_FAILED":
                if (this.this$1.this$0.queryAllListCallback != null) {
                    this.this$1.this$0.queryAllListCallback.failed((String) this.val$message);
                }
                this.this$1.this$0.queryAllListCallback = null;
                return;
            case "STAR_CHATROOM_EVENT_SAVE_TO_LIST_FAILED":
                if (this.this$1.this$0.saveToListCallback != null) {
                    this.this$1.this$0.saveToListCallback.failed((String) this.val$message);
                }
                this.this$1.this$0.saveToListCallback = null;
                return;
            // Only the success case of the user-count request is handled here. No failure case in
            // this switch clears aliveUserNumCallback.
            case "SOCK_GET_ALIVE_USER_NUM_SUCCESS":
                if (this.this$1.this$0.aliveUserNumCallback != null) {
                    this.this$1.this$0.aliveUserNumCallback.success(this.val$message);
                }
                this.this$1.this$0.aliveUserNumCallback = null;
                return;
            // Every other type continues into the blocks below. They are not exclusive: a resize
            // event, for instance, can be handled by the call, live and meeting blocks in turn.
            default:
                break;
        }

        // Message send results carry an Integer id, which is unboxed and passed on. Both branches
        // need messageListener to be set.
        if (this.this$1.this$0.messageListener != null) {
            if (this.val$type.equals("SOCK_SEND_MSG_SUCESS")) {
                this.this$1.this$0.messageListener.onSendMessageSuccess(((Integer) this.val$message).intValue());
            } else if (this.val$type.equals("SOCK_SEND_MSG_FAILED")) {
                this.this$1.this$0.messageListener.onSendMessageFailed(((Integer) this.val$message).intValue());
            }
        }

        // Failures for create, delete, membership and push-mode changes map their String payload
        // through StarErrorCode.getErrorCode. Query failures and every success pass the raw
        // payload on.
        if (this.this$1.this$0.groupListener != null) {
            switch (this.val$type) {
                case "SOCK_DELETE_GROUP_SUCCESS":
                    this.this$1.this$0.groupListener.onDeleteGroupSuccess((String) this.val$message);
                    break;
                case "SOCK_QUERY_GROUP_LIST_FAILED":
                    this.this$1.this$0.groupListener.onQueryGroupListFailed((String) this.val$message);
                    break;
                case "SOCK_QUERY_GROUP_LIST_SUCCESS":
                    // The list query hands over a JSONArray, while the member query below hands
                    // over a JSONObject. Each is cast directly.
                    this.this$1.this$0.groupListener.onQueryGroupListSuccess((JSONArray) this.val$message);
                    break;
                case "SOCK_QUERY_GROUP_MEMBER_LIST_SUCCESS":
                    this.this$1.this$0.groupListener.onQueryGroupMemberListSuccess((JSONObject) this.val$message);
                    break;
                case "SOCK_SET_PUSH_MODE_SUCCESS":
                    this.this$1.this$0.groupListener.onSetPushModeSuccess((String) this.val$message);
                    break;
                case "SOCK_DELUSER_TO_GROUP_SUCCESS":
                    this.this$1.this$0.groupListener.onRemoveUserFromGroupSuccess((String) this.val$message);
                    break;
                case "SOCK_SEND_GROUP_MSG_FAILED":
                    // The group send failure, like group send success, carries an Integer id, not
                    // an error string.
                    this.this$1.this$0.groupListener.onSendGroupMessageFailed(((Integer) this.val$message).intValue());
                    break;
                case "SOCK_DELETE_GROUP_FAILED":
                    this.this$1.this$0.groupListener.onDeleteGroupFailed(StarErrorCode.getErrorCode((String) this.val$message));
                    break;
                case "SOCK_SEND_GROUP_MSG_SUCESS":
                    this.this$1.this$0.groupListener.onSendGroupMessageSuccess(((Integer) this.val$message).intValue());
                    break;
                case "SOCK_QUERY_GROUP_MEMBER_LIST_FAILED":
                    this.this$1.this$0.groupListener.onQueryGroupMemberListFailed((String) this.val$message);
                    break;
                case "SOCK_DELUSER_TO_GROUP_FAILED":
                    this.this$1.this$0.groupListener.onRemoveUserFromGroupFailed(StarErrorCode.getErrorCode((String) this.val$message));
                    break;
                case "SOCK_CREATE_GROUP_FAILED":
                    this.this$1.this$0.groupListener.onCreateGroupFailed(StarErrorCode.getErrorCode((String) this.val$message));
                    break;
                case "SOCK_ADDUSER_TO_GROUP_SUCCESS":
                    this.this$1.this$0.groupListener.onAddUserToGroupSuccess((String) this.val$message);
                    break;
                case "SOCK_ADDUSER_TO_GROUP_FAILED":
                    this.this$1.this$0.groupListener.onAddUserToGroupFailed(StarErrorCode.getErrorCode((String) this.val$message));
                    break;
                case "SOCK_SET_PUSH_MODE_FAILED":
                    this.this$1.this$0.groupListener.onSetPushModeFailed(StarErrorCode.getErrorCode((String) this.val$message));
                    break;
                case "SOCK_CREATE_GROUP_SUCCESS":
                    this.this$1.this$0.groupListener.onCreateGroupSuccess((String) this.val$message);
                    break;
                default:
                    break;
            }
        }

        // Call-control events. Those that end, answer or fail a call cancel the calling timer
        // first, so its repeating task stops before the outcome reaches the listener.
        if (this.this$1.this$0.voipListener != null) {
            switch (this.val$type) {
                case "STAR_EVENT_VOIP_TRANS_STATE":
                    this.this$1.this$0.voipListener.onTransState(((Integer) this.val$message).intValue());
                    break;
                // Capture starts right after the pusher. Neither starts when voipPusher is null,
                // though the listener is still told the call is up.
                case "STAR_EVENT_VOIP_CALLING_OK":
                    this.this$1.cancelCallingTimer();
                    this.this$1.this$0.voipListener.onCallingOk((String) this.val$message);
                    if (this.this$1.this$0.voipPusher != null) {
                        this.this$1.this$0.voipPusher.start();
                        this.this$1.this$0.mediaEngine.startCapture();
                    }
                    break;
                // Teardown runs in this order: cancel the timer, report if the reason says so,
                // stop the pusher, notify the listener, then reset the call state.
                case "STAR_EVENT_VOIP_STOP_OK": {
                    this.this$1.cancelCallingTimer();
                    Object stopReason = this.val$message;
                    // A null reason skips the report. An Integer 0 or 1 calls access$4400 with the
                    // current target id and 1002, then passes a fixed Chinese text to onError. Any
                    // other Integer skips it.
                    if (stopReason != null
                            && (((Integer) stopReason).intValue() == 0 || ((Integer) this.val$message).intValue() == 1)) {
                        // This call runs before voipTargetId is reset to an empty string further
                        // down, so it still receives the id of the call that is ending.
                        SelroBexCore.access$4400(this.this$1.this$0, this.this$1.this$0.voipTargetId, 1002, null);
                        this.this$1.this$0.voipListener.onError("无人接听");
                    }
                    StarLog.d(this.this$1.this$0.tag, "STAR_EVENT_VOIP_STOP_OK livePusher stop");
                    if (this.this$1.this$0.voipPusher != null) {
                        this.this$1.this$0.stopPusher(this.this$1.this$0.voipPusher.getChannelId(), false, this.this$1.this$0.voipPusher);
                    }
                    StarLog.d(this.this$1.this$0.tag, "STAR_EVENT_VOIP_STOP_OK Codec stop");
                    // onStopped is sent even when no pusher existed. After it, the static
                    // voipStarted flag, the voipCalling flag and the target id are reset, ready
                    // for the next call.
                    this.this$1.this$0.voipListener.onStopped("");
                    SelroBexCore.voipStarted.set(false);
                    this.this$1.this$0.voipCalling.set(false);
                    this.this$1.this$0.voipTargetId = "";
                    break;
                }
                // The payload is a JSONObject with a byte array under data and its stated length
                // under dataLength.
                case "STARVIDEO_EVENT_VOIP_GET_REALTIME_DATA":
                    try {
                        JSONObject jsonObject = (JSONObject) this.val$message;
                        byte[] streamData = (byte[]) jsonObject.get("data");
                        int dataLength = jsonObject.getInt("dataLength");
                        // Data is forwarded only when the array exists, is non-empty and matches
                        // the stated length. For example, dataLength 320 with a 320-byte array is
                        // passed on, while 0 or a 319-byte array is dropped silently.
                        if (streamData != null && dataLength > 0 && streamData.length == dataLength) {
                            this.this$1.this$0.voipListener.onRealtimeData(streamData);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case "STAR_EVENT_VOIP_CALLING_ACK":
                    // Any running timer is cancelled before a new one is made, so at most one
                    // calling timer exists. The zero delay in schedule makes the first run
                    // immediate.
                    this.this$1.cancelCallingTimer();
                    // repeats every 3 seconds until cancelled
                    this.this$1.callingTimer = new Timer();
                    this.this$1.callingTimerTask = new SelroBexCore$StarSocketCallback$8$2(this);
                    this.this$1.callingTimer.schedule(this.this$1.callingTimerTask, 0L, 3000L);
                    break;
                case "STAR_EVENT_VOIP_CALLING_FAIL":
                    this.this$1.cancelCallingTimer();
                    // Like the error case below, the failure cancels the timer before mapping the
                    // String payload to an error code for the listener.
                    this.this$1.this$0.voipListener.onCallingFailed(StarErrorCode.getErrorCode((String) this.val$message));
                    break;
                // The schedule result is stored on the core object. Its type, server and port are
                // then copied into a JSON object under three fixed keys.
                case "STAR_EVENT_VOIP_SCHEDULE_OK": {
                    this.this$1.this$0.scheduleInfo = (StarScheduleInfo) this.val$message;
                    JSONObject stunServer = new JSONObject();
                    try {
                        stunServer.put("VoIP_protocal_type", this.this$1.this$0.scheduleInfo.scheduleType);
                        stunServer.put("VoIP_server_IP", this.this$1.this$0.scheduleInfo.scheduleServer);
                        stunServer.put("VoIP_server_Port", this.this$1.this$0.scheduleInfo.schedulePort);
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }
                    // The follow-up work runs on a new thread, not on whatever thread is running
                    // this Runnable, and nothing here waits for it.
                    new Thread(new SelroBexCore$StarSocketCallback$8$1(this, stunServer)).start();
                    break;
                }
                case "STAR_EVENT_VOIP_ERROR":
                    this.this$1.cancelCallingTimer();
                    this.this$1.this$0.voipListener.onError(StarErrorCode.getErrorCode((String) this.val$message));
                    break;
                case "STAR_EVENT_VOIP_RESPONSE_FAIL":
                    this.this$1.this$0.voipListener.onResponseFailed(StarErrorCode.getErrorCode((String) this.val$message));
                    break;
                // Answering starts the pusher and capture in the same order as CALLING_OK, again
                // only when voipPusher exists.
                case "STAR_EVENT_VOIP_RESPONSE_OK":
                    this.this$1.this$0.voipListener.onResponseOk((String) this.val$message);
                    if (this.this$1.this$0.voipPusher != null) {
                        this.this$1.this$0.voipPusher.start();
                        this.this$1.this$0.mediaEngine.startCapture();
                    }
                    break;
                // The player is chosen by channel oId. For the local uploader id it comes from the
                // big or small preview map, picked by isBig. For any other uploader it comes from
                // remotePlayerMap.
                case "STARVIDEO_EVENT_VIDEO_RESIZE":
                    try {
                        int oId = ((JSONObject) this.val$message).getInt("oId");
                        int uId = ((JSONObject) this.val$message).getInt("upId");
                        int width = ((JSONObject) this.val$message).getInt("videoWidth");
                        int height = ((JSONObject) this.val$message).getInt("videoHeight");
                        StarPlayer player;
                        if (uId == this.this$1.this$0.getSelfUploaderId()) {
                            if (((JSONObject) this.val$message).getBoolean("isBig")) {
                                if (!this.this$1.this$0.bigPlayerMap.containsKey(oId) || this.this$1.this$0.bigPlayerMap.get(oId) == null) {
                                    // break leaves the whole switch, so a missing or null map
                                    // entry skips the resize without error.
                                    break;
                                }
                                player = (StarPlayer) this.this$1.this$0.bigPlayerMap.get(oId);
                            } else {
                                if (!this.this$1.this$0.smallPlayerMap.containsKey(oId) || this.this$1.this$0.smallPlayerMap.get(oId) == null) {
                                    break;
                                }
                                player = (StarPlayer) this.this$1.this$0.smallPlayerMap.get(oId);
                            }
                        } else {
                            if (!this.this$1.this$0.remotePlayerMap.containsKey(oId) || this.this$1.this$0.remotePlayerMap.get(oId) == null) {
                                break;
                            }
                            player = (StarPlayer) this.this$1.this$0.remotePlayerMap.get(oId);
                        }
                        // This line is reached only with a non-null player, because each lookup
                        // above breaks out when the entry is absent.
                        player.setVideoSize(width, height);
                    } catch (JSONException e3) {
                        e3.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }

        // p2pConnected is set before handleP2pConnected and the listener run, so both see the new
        // state. The error and failure cases clear it, and only the error case passes the payload
        // text on.
        if (this.this$1.this$0.p2pListener != null) {
            switch (this.val$type) {
                case "STAR_EVENT_VOIP_P2P_CONNECT_OK":
                    this.this$1.this$0.p2pConnected = true;
                    this.this$1.handleP2pConnected();
                    if (this.this$1.this$0.p2pListener != null) {
                        this.this$1.this$0.p2pListener.onP2pConnected();
                    }
                    break;
                case "STAR_EVENT_VOIP_P2P_CONNECT_ERROR":
                    this.this$1.this$0.p2pConnected = false;
                    if (this.this$1.this$0.p2pListener != null) {
                        this.this$1.this$0.p2pListener.onP2pConnectError((String) this.val$message);
                    }
                    break;
                case "STAR_EVENT_VOIP_P2P_CONNECT_FAIL":
                    this.this$1.this$0.p2pConnected = false;
                    if (this.this$1.this$0.p2pListener != null) {
                        this.this$1.this$0.p2pListener.onP2pConnectFailed();
                    }
                    break;
                default:
                    break;
            }
        }

        // Resize handling runs once, before the per-listener loop. Every event is then offered to
        // each registered listener in index order.
        if (this.this$1.this$0.liveListeners != null) {
            if (this.val$type.equals("STARVIDEO_EVENT_VIDEO_RESIZE")) {
                try {
                    int oId = ((JSONObject) this.val$message).getInt("oId");
                    int uId = ((JSONObject) this.val$message).getInt("upId");
                    int width = ((JSONObject) this.val$message).getInt("videoWidth");
                    int height = ((JSONObject) this.val$message).getInt("videoHeight");
                    // Local streams use the big and small preview maps as in the call block.
                    // Remote streams are looked up in the per-channel uploader list stored under
                    // oId and matched on upId.
                    if (uId == this.this$1.this$0.getSelfUploaderId()) {
                        StarPlayer player;
                        if (((JSONObject) this.val$message).getBoolean("isBig")) {
                            if (this.this$1.this$0.bigPlayerMap.containsKey(oId) && this.this$1.this$0.bigPlayerMap.get(oId) != null) {
                                player = (StarPlayer) this.this$1.this$0.bigPlayerMap.get(oId);
                                player.setVideoSize(width, height);
                            }
                        } else if (this.this$1.this$0.smallPlayerMap.containsKey(oId) && this.this$1.this$0.smallPlayerMap.get(oId) != null) {
                            player = (StarPlayer) this.this$1.this$0.smallPlayerMap.get(oId);
                            player.setVideoSize(width, height);
                        }
                    } else if (this.this$1.this$0.liveUserInfoMap.containsKey(oId) && this.this$1.this$0.liveUserInfoMap.get(oId) != null) {
                        // Every list entry whose upId matches is resized, so duplicate entries are
                        // all updated.
                        for (StarLiveUserInfo userInfo : (List<StarLiveUserInfo>) (List) this.this$1.this$0.liveUserInfoMap.get(oId)) {
                            if (userInfo.upId == uId) {
                                userInfo.player.setVideoSize(width, height);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Both switches run on each pass, so each listener gets its own call for every type
            // either switch handles.
            for (int id = 0; id < this.this$1.this$0.liveListeners.size(); id++) {
                switch (this.val$type) {
                    case "STARLIVE_EVENT_LIVE_SRC_STOP_PUSH_RTMP_OK":
                        ((IStarLiveListener) this.this$1.this$0.liveListeners.get(id)).onStopPushRtmpOk((String) this.val$message);
                        break;
                    case "STARLIVE_EVENT_LIVE_SRC_PUSH_RTMP_FAILED":
                        ((IStarLiveListener) this.this$1.this$0.liveListeners.get(id)).onPushRtmpFailed((String) this.val$message);
                        break;
                    case "STARLIVE_EVENT_LIVE_REMOVE_UPLOADER":
                        ((IStarLiveListener) this.this$1.this$0.liveListeners.get(id)).onUploaderRemoved((JSONObject) this.val$message);
                        break;
                    case "STARLIVE_EVENT_LIVE_SRC_STOP_PUSH_RTMP_FAILED":
                        ((IStarLiveListener) this.this$1.this$0.liveListeners.get(id)).onStopPushRtmpFailed((String) this.val$message);
                        break;
                    // Uses the same length checks as call realtime data. The upId string is passed
                    // on as the second argument.
                    case "STARVIDEO_EVENT_SRC_GET_REALTIME_DATA":
                        try {
                            JSONObject jsonObject = (JSONObject) this.val$message;
                            byte[] streamData = (byte[]) jsonObject.get("data");
                            int dataLength = jsonObject.getInt("dataLength");
                            String userId = jsonObject.getString("upId");
                            if (streamData != null && dataLength > 0 && streamData.length == dataLength) {
                                ((IStarLiveListener) this.this$1.this$0.liveListeners.get(id)).onRealtimeData(streamData, userId);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    case "STARLIVE_EVENT_LIVE_APPLY_UPLOAD_FAILED":
                        ((IStarLiveListener) this.this$1.this$0.liveListeners.get(id)).onApplyFailed((String) this.val$message);
                        break;
                    case "STARLIVE_EVENT_LIVE_APPLY_UPLOAD_OK":
                        ((IStarLiveListener) this.this$1.this$0.liveListeners.get(id)).onApplyOk((String) this.val$message);
                        if (this.this$1.this$0.livePusher != null) {
                            this.this$1.this$0.livePusher.start();
                            this.this$1.this$0.mediaEngine.startCapture();
                        }
                        break;
                    case "STARLIVE_EVENT_LIVE_SRC_CHANNEL_CREATE_FAILE":
                        ((IStarLiveListener) this.this$1.this$0.liveListeners.get(id)).onChannelCreated(false, (String) this.val$message);
                        break;
                    // The String payload is mapped to an error code, as with the VDN error in the
                    // second switch.
                    case "STARLIVE_EVENT_LIVE_SRC_ERROR":
                        ((IStarLiveListener) this.this$1.this$0.liveListeners.get(id)).onError(StarErrorCode.getErrorCode((String) this.val$message));
                        break;
                    // Pusher teardown happens only on the first listener's pass. livePusher is set
                    // to null at the end, so later listeners skip the block and only receive
                    // onStopped(1).
                    case "STARLIVE_EVENT_LIVE_SRC_STOP_OK":
                        if (this.this$1.this$0.livePusher != null) {
                            // The channel id is dropped from the three per-channel maps before the
                            // channel is released, access$4300 is called, and the pusher is
                            // stopped.
                            this.this$1.this$0.livePusherMap.remove(Integer.valueOf(this.this$1.this$0.livePusher.getChannelId()));
                            this.this$1.this$0.liveUserInfoMap.remove(Integer.valueOf(this.this$1.this$0.livePusher.getChannelId()));
                            this.this$1.this$0.liveUploaderMap.remove(Integer.valueOf(this.this$1.this$0.livePusher.getChannelId()));
                            this.this$1.this$0.releaseChannel(1, this.this$1.this$0.livePusher.getChannelId());
                            SelroBexCore.access$4300(this.this$1.this$0, this.this$1.this$0.livePusher.getChannelId());
                            this.this$1.this$0.livePusher.stop();
                            this.this$1.this$0.livePusher = null;
                        }
                        ((IStarLiveListener) this.this$1.this$0.liveListeners.get(id)).onStopped(1);
                        break;
                    case "STARLIVE_EVENT_LIVE_SRC_PUSH_RTMP_OK":
                        ((IStarLiveListener) this.this$1.this$0.liveListeners.get(id)).onPushRtmpOk((String) this.val$message);
                        break;
                    case "STARLIVE_EVENT_LIVE_SRC_CHANNEL_CREATE_OK":
                        ((IStarLiveListener) this.this$1.this$0.liveListeners.get(id)).onChannelCreated(true, (String) this.val$message);
                        break;
                    case "STARLIVE_EVENT_LIVE_ADD_UPLOADER":
                        ((IStarLiveListener) this.this$1.this$0.liveListeners.get(id)).onUploaderAdded((JSONObject) this.val$message);
                        break;
                    // The online count arrives as an Integer here and under the VDN type below,
                    // and both go to the same onOnlineNumber method.
                    case "STARLIVE_EVENT_LIVE_GET_ONLINE_NUMBER":
                        ((IStarLiveListener) this.this$1.this$0.liveListeners.get(id)).onOnlineNumber(((Integer) this.val$message).intValue());
                        break;
                    default:
                        break;
                }
                // Second switch for the VDN-named events. Every listener still goes through it
                // after the first switch, with no early exit between them.
                switch (this.val$type) {
                    case "STARLIVE_EVENT_LIVE_VDN_ERROR":
                        ((IStarLiveListener) this.this$1.this$0.liveListeners.get(id)).onError(StarErrorCode.getErrorCode((String) this.val$message));
                        break;
                    case "STARLIVE_EVENT_LIVE_VDN_GET_ONLINE_NUMBER":
                        ((IStarLiveListener) this.this$1.this$0.liveListeners.get(id)).onOnlineNumber(((Integer) this.val$message).intValue());
                        break;
                    case "STARLIVE_EVENT_LIVE_VDN_CHANNEL_CLOSED":
                        ((IStarLiveListener) this.this$1.this$0.liveListeners.get(id)).onChannelClosed();
                        break;
                    // Clears every entry of both uploader maps, not only one channel, then reports
                    // stop code 0. The code is 1 in the SRC stop case.
                    case "STARLIVE_EVENT_LIVE_VDN_STOP_OK":
                        this.this$1.this$0.liveUserInfoMap.clear();
                        this.this$1.this$0.liveUploaderMap.clear();
                        ((IStarLiveListener) this.this$1.this$0.liveListeners.get(id)).onStopped(0);
                        break;
                    case "STARLIVE_EVENT_LIVE_VDN_APPLY_DOWNLOAD_OK":
                        ((IStarLiveListener) this.this$1.this$0.liveListeners.get(id)).onApplyOk((String) this.val$message);
                        break;
                    case "STARLIVE_EVENT_LIVE_VDN_APPLY_DOWNLOAD_FAILED":
                        ((IStarLiveListener) this.this$1.this$0.liveListeners.get(id)).onApplyFailed(StarErrorCode.getErrorCode((String) this.val$message));
                        break;
                    case "STARVIDEO_EVENT_VDN_GET_REALTIME_DATA":
                        try {
                            JSONObject jsonObject = (JSONObject) this.val$message;
                            byte[] streamData = (byte[]) jsonObject.get("data");
                            int dataLength = jsonObject.getInt("dataLength");
                            String userId = jsonObject.getString("upId");
                            if (streamData != null && dataLength > 0 && streamData.length == dataLength) {
                                ((IStarLiveListener) this.this$1.this$0.liveListeners.get(id)).onRealtimeData(streamData, userId);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    // Network-bad, channel-closed and channel-leave events carry no payload into
                    // their listener calls.
                    case "STARLIVE_EVENT_LIVE_VDN_NETWORK_BAD":
                        ((IStarLiveListener) this.this$1.this$0.liveListeners.get(id)).onNetworkBad();
                        break;
                    case "STARLIVE_EVENT_LIVE_VDN_CHANNEL_LEAVE":
                        ((IStarLiveListener) this.this$1.this$0.liveListeners.get(id)).onChannelLeave();
                        break;
                    default:
                        break;
                }
            }
        }

        // Runs when either the meeting or the room listener is set. It only resizes players, using
        // the same lookup as the live block, and calls neither listener.
        if ((this.this$1.this$0.videoMeetingListener != null || this.this$1.this$0.videoRoomListener != null)
                && this.val$type.equals("STARVIDEO_EVENT_VIDEO_RESIZE")) {
            try {
                int oId = ((JSONObject) this.val$message).getInt("oId");
                int uId = ((JSONObject) this.val$message).getInt("upId");
                int width = ((JSONObject) this.val$message).getInt("videoWidth");
                int height = ((JSONObject) this.val$message).getInt("videoHeight");
                if (uId == this.this$1.this$0.getSelfUploaderId()) {
                    StarPlayer player;
                    if (((JSONObject) this.val$message).getBoolean("isBig")) {
                        if (this.this$1.this$0.bigPlayerMap.containsKey(oId) && this.this$1.this$0.bigPlayerMap.get(oId) != null) {
                            player = (StarPlayer) this.this$1.this$0.bigPlayerMap.get(oId);
                            player.setVideoSize(width, height);
                        }
                    } else if (this.this$1.this$0.smallPlayerMap.containsKey(oId) && this.this$1.this$0.smallPlayerMap.get(oId) != null) {
                        player = (StarPlayer) this.this$1.this$0.smallPlayerMap.get(oId);
                        player.setVideoSize(width, height);
                    }
                } else if (this.this$1.this$0.liveUserInfoMap.containsKey(oId) && this.this$1.this$0.liveUserInfoMap.get(oId) != null) {
                    for (StarLiveUserInfo anotherUserData : (List<StarLiveUserInfo>) (List) this.this$1.this$0.liveUserInfoMap.get(oId)) {
                        if (anotherUserData.upId == uId) {
                            anotherUserData.player.setVideoSize(width, height);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The echo test finish reports success with the fixed label data and the payload's text. A
        // null payload throws here.
        if (this.this$1.this$0.echoTestListener != null) {
            if (this.val$type.equals("STAR_VOIP_ECHO_FIN")) {
                this.this$1.this$0.echoTestListener.onEchoResult(true, "data", this.val$message.toString());
            }
        }

        // Chatroom payloads with several values arrive as one colon-joined string that is split
        // here. For example, "room7:12" on a join gives onJoined("room7", 12).
        if (this.this$1.this$0.chatroomListeners != null) {
            for (int id = 0; id < this.this$1.this$0.chatroomListeners.size(); id++) {
                switch (this.val$type) {
                    case "STAR_CHATROOM_EVENT_SELF_KICKED":
                        ((IStarIMChatroomListener) this.this$1.this$0.chatroomListeners.get(id)).onSelfKicked();
                        break;
                    case "STAR_CHATROOM_EVENT_KICK_OUT_OK":
                        ((IStarIMChatroomListener) this.this$1.this$0.chatroomListeners.get(id)).onKickOutOk(this.val$message.toString());
                        break;
                    case "STAR_CHATROOM_EVENT_BAN_USER_FAILED": {
                        // Needs three parts: an id string, an integer and an error string.
                        // "u1:60:x" gives onBanUserFailed("u1", 60, the code for x). Fewer parts
                        // throw ArrayIndexOutOfBoundsException, and a non-numeric middle part
                        // throws NumberFormatException. Neither is caught here.
                        String[] parts = this.val$message.toString().split(":");
                        ((IStarIMChatroomListener) this.this$1.this$0.chatroomListeners.get(id))
                                .onBanUserFailed(parts[0], Integer.parseInt(parts[1]), StarErrorCode.getErrorCode(parts[2]));
                        break;
                    }
                    case "STAR_CHATROOM_EVENT_DELETE_FAILED": {
                        // Two parts: the first is passed on as is, the second is mapped to an
                        // error code. The same layout is used for kick-out and join failures.
                        String[] parts = this.val$message.toString().split(":");
                        ((IStarIMChatroomListener) this.this$1.this$0.chatroomListeners.get(id))
                                .onDeleteFailed(parts[0], StarErrorCode.getErrorCode(parts[1]));
                        break;
                    }
                    case "STAR_CHATROOM_EVENT_STOP_OK":
                        ((IStarIMChatroomListener) this.this$1.this$0.chatroomListeners.get(id)).onStopped();
                        break;
                    case "STAR_CHATROOM_EVENT_JION_OK": {
                        String[] parts = this.val$message.toString().split(":");
                        ((IStarIMChatroomListener) this.this$1.this$0.chatroomListeners.get(id)).onJoined(parts[0], Integer.parseInt(parts[1]));
                        break;
                    }
                    // Delete success and kick-out success pass the whole payload text, unsplit.
                    case "STAR_CHATROOM_EVENT_DELETE_OK":
                        ((IStarIMChatroomListener) this.this$1.this$0.chatroomListeners.get(id)).onDeleted(this.val$message.toString());
                        break;
                    case "STAR_CHATROOM_EVENT_CREATE_OK": {
                        String[] parts = this.val$message.toString().split(":");
                        ((IStarIMChatroomListener) this.this$1.this$0.chatroomListeners.get(id)).onCreated(parts[0], Integer.parseInt(parts[1]));
                        break;
                    }
                    // The count event uses the same id:number layout as join and create. A
                    // non-numeric count throws NumberFormatException.
                    case "STAR_CHATROOM_EVENT_GET_ONLINE_NUMBER": {
                        String[] parts = this.val$message.toString().split(":");
                        ((IStarIMChatroomListener) this.this$1.this$0.chatroomListeners.get(id)).onOnlineNumber(parts[0], Integer.parseInt(parts[1]));
                        break;
                    }
                    case "STAR_CHATROOM_EVENT_KICK_OUT_FAILED": {
                        String[] parts = this.val$message.toString().split(":");
                        ((IStarIMChatroomListener) this.this$1.this$0.chatroomListeners.get(id))
                                .onKickOutFailed(parts[0], StarErrorCode.getErrorCode(parts[1]));
                        break;
                    }
                    // The whole payload text is mapped to an error code. Since toString is used, a
                    // non-String payload still gets through.
                    case "STAR_CHATROOM_EVENT_ERROR":
                        ((IStarIMChatroomListener) this.this$1.this$0.chatroomListeners.get(id))
                                .onError(StarErrorCode.getErrorCode(this.val$message.toString()));
                        break;
                    case "STAR_CHATROOM_EVENT_SEND_MSG_NO_FEE":
                        ((IStarIMChatroomListener) this.this$1.this$0.chatroomListeners.get(id)).onSendMsgNoFee();
                        break;
                    case "STAR_CHATROOM_EVENT_BAN_USER_OK": {
                        String[] parts = this.val$message.toString().split(":");
                        ((IStarIMChatroomListener) this.this$1.this$0.chatroomListeners.get(id)).onBanUserOk(parts[0], Integer.parseInt(parts[1]));
                        break;
                    }
                    // Private and room messages arrive as XHIMMessage objects and are passed on
                    // unchanged.
                    case "STAR_CHATROOM_EVENT_REV_PRIVATE_MSG":
                        ((IStarIMChatroomListener) this.this$1.this$0.chatroomListeners.get(id)).onPrivateMessage((XHIMMessage) this.val$message);
                        break;
                    case "STAR_CHATROOM_EVENT_CREATE_FAILED":
                        ((IStarIMChatroomListener) this.this$1.this$0.chatroomListeners.get(id)).onCreateFailed(this.val$message.toString());
                        break;
                    case "STAR_CHATROOM_EVENT_JOIN_FAILED": {
                        String[] parts = this.val$message.toString().split(":");
                        ((IStarIMChatroomListener) this.this$1.this$0.chatroomListeners.get(id))
                                .onJoinFailed(parts[0], StarErrorCode.getErrorCode(parts[1]));
                        break;
                    }
                    case "STAR_CHATROOM_EVENT_REV_MSG":
                        ((IStarIMChatroomListener) this.this$1.this$0.chatroomListeners.get(id)).onMessage((XHIMMessage) this.val$message);
                        break;
                    case "STAR_CHATROOM_EVENT_SELF_BANNED":
                        ((IStarIMChatroomListener) this.this$1.this$0.chatroomListeners.get(id)).onSelfBanned(((Integer) this.val$message).intValue());
                        break;
                    default:
                        break;
                }
            }
        }

        // online is set before onOffline or onOnline runs, so a listener that reads it sees the
        // new value. The other connection events leave it unchanged.
        if (this.this$1.this$0.connectionListener != null) {
            switch (this.val$type) {
                case "SOCK_AGENT_LOGIN_SUCCESS":
                    this.this$1.this$0.connectionListener.onLoginSuccess();
                    break;
                case "SOCK_FATAL_ERROR":
                    this.this$1.this$0.connectionListener.onFatalError();
                    break;
                case "SOCK_CONN_IS_OFFLINE":
                    this.this$1.this$0.online = false;
                    this.this$1.this$0.connectionListener.onOffline();
                    break;
                case "SOCK_DUPLICATE_LOGIN":
                    this.this$1.this$0.connectionListener.onDuplicateLogin();
                    break;
                case "SOCK_SOCKET_DISCONNECT":
                    this.this$1.this$0.connectionListener.onDisconnected();
                    break;
                case "SOCK_CONN_IS_ONLINE":
                    this.this$1.this$0.online = true;
                    this.this$1.this$0.connectionListener.onOnline();
                    break;
                case "SOCK_AGENT_LOGIN_FAILED":
                    // Only login failure maps its payload to an error code. Every other case here
                    // ignores the payload.
                    this.this$1.this$0.connectionListener.onLoginFailed(StarErrorCode.getErrorCode((String) this.val$message));
                    break;
                default:
                    break;
            }
        }
    }
}
