/*
 * Bridges a Java app to a native real-time communication library. It loads the native code and
 * declares native entry points for IM messaging, group management, chat rooms, live upload and
 * download, VoIP and GL video rendering, then wraps them in public methods. Server addresses come
 * from fixed hosts set by setServerHosts or from HTTP schedule servers set by setScheduleHosts;
 * the static usingSdkHosts flag chooses between them. startConnect runs a worker thread that logs
 * in, asks a schedule server for a message server and starts the native connection. Most remaining
 * public methods turn result data into event-name strings plus a payload for the one
 * IStarSocketCallback.
 */
package com.selrobex.starrtcsdk.socket;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.audiofx.AcousticEchoCanceler;
import android.media.audiofx.AutomaticGainControl;
import android.media.audiofx.NoiseSuppressor;
import android.os.Build;
import android.os.SystemClock;
import android.view.Surface;

import com.selrobex.starrtcsdk.api.XHConstants;
import com.selrobex.starrtcsdk.apiInterface.IXHResultCallback;
import com.selrobex.starrtcsdk.core.BusinessIndexUtils;
import com.selrobex.starrtcsdk.core.SelroBexCore;
import com.selrobex.starrtcsdk.core.camera.StarCameraManager;
import com.selrobex.starrtcsdk.core.im.callback.IStarCallback;
import com.selrobex.starrtcsdk.core.im.callback.IStarSocketCallback;
import com.selrobex.starrtcsdk.core.im.message.StarIMMessageReader;
import com.selrobex.starrtcsdk.core.im.message.XHIMMessage;
import com.selrobex.starrtcsdk.core.live.StarAudioConfig;
import com.selrobex.starrtcsdk.core.live.StarLiveType;
import com.selrobex.starrtcsdk.core.player.gl_video.IMediaViewInfo;
import com.selrobex.starrtcsdk.core.player.gl_video.MediaGLSurfaceView;
import com.selrobex.starrtcsdk.core.utils.DeviceUtils;
import com.selrobex.starrtcsdk.core.utils.StarLog;
import com.selrobex.starrtcsdk.core.videosrc.StarAudioData;
import com.selrobex.starrtcsdk.core.videosrc.XHVideoSourceManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Per-session login data (appId, userId, token), resolved live addresses and GL view maps live in
 * instance fields. The configured server addresses and the VoIP call state live in static fields,
 * so every instance shares them. Worker threads started here write the instance fields that later
 * native calls read.
 */
public class StarSocket {
    /**
     * Log tag used by most methods; the direct-link test methods and a few encoder logs use other
     * tags.
     */
    String  TAG                                          = "StarSocket";
    /**
     * Sink for every event this class reports. It is set only by the constructor, and most
     * handlers call it without a null check, so those handlers need a non-null callback.
     */
    IStarSocketCallback callback =null;

    /**
     * Holds the thread started by startConnect. Each startConnect call, including the one made by
     * reLogin, replaces this reference with a new thread.
     */
    private Thread connectThread = null;
    /**
     * Message-server host from requestMsgServerSchedule, already resolved to a numeric address.
     * StarConnection passes it, with scheduledMsgPort, to msgServerStart.
     */
    private String    scheduledMsgHost = null;
    private int       scheduledMsgPort;
    /**
     * Set true by startConnect and false by exit. StarConnection checks it between steps and
     * returns once it is false. If exit is called during a retry sleep, the thread stops only
     * after the current sleep ends.
     */
    AtomicBoolean running = new AtomicBoolean(false);

    //====================LoginServer=========================
    String appId    = null;
    /**
     * Plain user id. The uploader add and remove handlers compare incoming ids with it so that the
     * local user is not reported to the callback.
     */
    String userId   = null;
    /**
     * Built in startConnect as appId + "_" + userId, for example "a1" and "u9" give "a1_u9". It is
     * posted as the userId form field to the login, message-schedule and chat-room schedule
     * servers.
     */
    private String userKey  = null;
    /**
     * Credential posted to the login server. The literal "AUTHKEY-FREE" makes StarConnection skip
     * login and scheduling and connect straight to the fixed message host.
     */
    private String authKey  = null;
    /**
     * Token taken from the login response's data field and passed to every native connect call. It
     * is reset to "" by failed logins, clearTokenAndStop and reLogin, and set to "AUTHKEY-FREE" on
     * the free path.
     */
    String starToken= "";
    /**
     * Application context, used only by the SharedPreferences helpers. While it is null those
     * helpers write nothing and read "".
     */
    private Context appContext  = null;

    //===================TCP===================
    public final int defaultPort     = 8000;
    /**
     * Pause in milliseconds before each login retry and each message-schedule retry in
     * StarConnection.
     */
    public final int timeoutMs  = 3000;
    /**
     * Number of login retries StarConnection allows after a -2 result. With 4 the thread makes at
     * most five attempts: trys counts 1 to 4, and the fifth -2 reports failure.
     */
    public final int maxRetry = 4;

    /**
     * The group, push-ignore and group-message result handlers treat an errId equal to this string
     * as success.
     */
    private String successStatus = "GEN_SUCCESS";
    /**
     * Shared counter that hands out request indexes. Each group method copies it into its own
     * field, calls native, and then increments it.
     */
    private int requestIndex = 0;
    /**
     * These six fields hold the index of the latest request of each kind, with -1 meaning none has
     * been sent yet. A *Fin handler only reports when its roomIndex equals the stored index. If
     * two create requests go out, only the second one's result reaches the callback.
     */
    private int createGroupIndex = -1;
    private int delGroupIndex = -1;
    private int addUserIndex = -1;
    private int removeUserIndex = -1;
    private int groupListIndex = -1;
    private int userListIndex = -1;

    /**
     * StarChatRoomScheduleConn compares its action with these tags. A join treats the room
     * argument as a room id, and a create treats it as a room name plus limit.
     */
    private final String createRoomAction = "createRoom";
    private final String joinRoomAction = "joinRoom";
    /**
     * Passed as the limit argument of createChatRoom and createAndJoinChatRoom on every chat-room
     * create path.
     */
    private static final int CHAT_ROOM_LIMIT = 100;

    /**
     * Upload server address, with the host resolved to a numeric IP, written by
     * StarLiveSrcScheduleConn before it reports success. The upload and channel-create calls read
     * these two fields.
     */
    String liveSrcServerHost;
    int liveSrcServerPort;
    /**
     * Download (VDN) server address written by StarLiveVdnScheduleConn before its success
     * callback. startLiveVdnSchedule reads it when applying for download.
     */
    String liveVdnServerHost;
    int liveVdnServerPort;

    /**
     * Maps oid to an inner map keyed by upId as a decimal string, for example 3 becomes "3",
     * holding the registered GL views. setGLSurfaceView creates it lazily, and starOpenglRefresh
     * looks views up in it.
     */
    private Map<Integer,Map<String,ViewInfo>> glViewInfoMap;
    /**
     * Maps oid to the GL view for the big local preview; previewSmallInfoMap does the same for the
     * small one. clearGLSurfaceViews nulls both, and the next setPreviewGLSurfaceView recreates
     * them.
     */
    private Map<Integer,PreviewInfo> previewBigInfoMap;
    private Map<Integer,PreviewInfo> previewSmallInfoMap;

    /**
     * Set by startDirectLinkTest. While non-null, connectFarVoipOK and connectFarVoipFailed report
     * here instead of to callback. No method of this class resets it.
     */
    private IXHResultCallback testCallback;
    /**
     * Set by startDirectLinkTest. While non-null, voipDirectLinkRecvMsg hands raw message text
     * here and skips parsing and callback.onVoipMessage.
     */
    private IStarCallback testCallback2;

    /**
     * Platform audio effects created by startAudioEffect. stopAudioEffect disables, releases and
     * nulls them.
     */
    private AcousticEchoCanceler aecEffect;
    private AutomaticGainControl agcEffect;
    private NoiseSuppressor      nsEffect;

    /**
     * Bitrate and FPS last applied by resetFPS. Both start at 0, so the first report with any
     * nonzero value always reaches the camera and encoder.
     */
    private int lastBitRate =0;
    private int lastFPS=0;

    //PCM音频数据获取
    private long audioDataIndex = 0;

    /**
     * Fixed server addresses set by setServerHosts and used while usingSdkHosts is true.
     * StarConnection overwrites initMsgServerHost with its resolved numeric form on the free path.
     */
    private static String       initMsgServerHost;
    private static int          initMsgServerPort;
    private static String       liveSrcHost;
    private static int          liveSrcPort;
    private static String       liveVdnHost;
    private static int          liveVdnPort;
    /**
     * Echo-test address. Both setServerHosts and setScheduleHosts write it, and voipEchoTest and
     * startVoipSchedule2 read it.
     */
    private static String       voipEchoHost;
    private static int          voipEchoPort;
    static String               chatRoomHost;
    static int                  chatRoomPort;
    /**
     * Login and schedule-server addresses set by setScheduleHosts and used while usingSdkHosts is
     * false.
     */
    private static String       loginHost;
    private static int          loginPort;
    private static String      scheduleHost;
    private static int         schedulePort;
    private static String       liveSrcScheduleHost;
    private static int          liveSrcSchedulePort;
    private static  String      liveVdnScheduleHost;
    private static  int         liveVdnSchedulePort;
    private static  String      chatRoomScheduleHost;
    private static  int         chatRoomSchedulePort;
    /**
     * Static switch shared by all instances. It starts false, setServerHosts sets it true and
     * setScheduleHosts sets it false again, so whichever setter ran last decides whether the
     * schedule runnables query HTTP or use the fixed hosts.
     */
    private static Boolean usingSdkHosts;

    /**
     * VoIP call state shared by all instances. startVoipSchedule2 sets the target and peer ids.
     * setScheduleConfig sets the protocol, IP and port, which doVoipCalling and doVoipResponse
     * read.
     */
    public static String voipTargetId;
    public static String voipPeerId;
    public static String voipProtocolType;
    public static String voipServerIp;
    public static int    voipServerPort;

    //============================================================
    //=================     IM MSG Start         =================
    //============================================================
    public static final String MSGSERVER_ERRID_LOGIN_FAILED = "MSGSERVER_ERRID_LOGIN_FAILED";
    public static final String MSGSERVER_ERRID_NO_AUTH = "MSGSERVER_ERRID_NO_AUTH";
    public static final String MSGSERVER_ERRID_ACTION_PROTOCAL_ERR = "MSGSERVER_ERRID_ACTION_PROTOCAL_ERR";
    public static final String MSGSERVER_ERRID_INCORRECT_SERVICE_ADDR = "MSGSERVER_ERRID_INCORRECT_SERVICE_ADDR";
    public static final String MSGSERVER_ERRID_NEEDSENDLIST_MAX_RETRY = "MSGSERVER_ERRID_NEEDSENDLIST_MAX_RETRY";
    public static final String MSGSERVER_ERRID_DUPLICATE_LOGIN = "MSGSERVER_ERRID_DUPLICATE_LOGIN";

    /**
     * Event names passed as the first argument of callback.onEvent. The type of the second
     * argument depends on the event, as noted at the methods that raise it.
     */
    public static final String SOCK_REV_MSG = "SOCK_REV_MSG";
    // 成功发送个人消息
    public static final String SOCK_SEND_MSG_SUCESS = "SOCK_SEND_MSG_SUCESS";
    // 发送个人消息失败
    public static final String SOCK_SEND_MSG_FAILED = "SOCK_SEND_MSG_FAILED";
    // 成功发送群消息
    public static final String SOCK_SEND_GROUP_MSG_SUCESS = "SOCK_SEND_GROUP_MSG_SUCESS";
    // 发送群消息失败
    public static final String SOCK_SEND_GROUP_MSG_FAILED = "SOCK_SEND_GROUP_MSG_FAILED";
    public static final String SOCK_SEND_SYSTEM_GROUP_MSG_SUCCESS = "SOCK_SEND_SYSTEM_GROUP_MSG_SUCCESS";
    public static final String SOCK_SEND_SYSTEM_GROUP_MSG_FAILED = "SOCK_SEND_SYSTEM_GROUP_MSG_FAILED";
    public static final String SOCK_SEND_SYSTEM_MSG_SUCCESS = "SOCK_SEND_SYSTEM_MSG_SUCCESS";
    public static final String SOCK_SEND_SYSTEM_MSG_FAILED = "SOCK_SEND_SYSTEM_MSG_FAILED";
    // 群组创建成功
    public static final String SOCK_CREATE_GROUP_SUCCESS = "SOCK_CREATE_GROUP_SUCCESS";
    // 群组创建失败
    public static final String SOCK_CREATE_GROUP_FAILED = "SOCK_CREATE_GROUP_FAILED";
    // 删除群组成功
    public static final String SOCK_DELETE_GROUP_SUCCESS = "SOCK_DELETE_GROUP_SUCCESS";
    // 删除群组失败
    public static final String SOCK_DELETE_GROUP_FAILED = "SOCK_DELETE_GROUP_FAILED";
    // 增加群成员成功
    public static final String SOCK_ADDUSER_TO_GROUP_SUCCESS = "SOCK_ADDUSER_TO_GROUP_SUCCESS";
    // 增加群成员失败
    public static final String SOCK_ADDUSER_TO_GROUP_FAILED = "SOCK_ADDUSER_TO_GROUP_FAILED";
    // 删除群成员成功
    public static final String SOCK_DELUSER_TO_GROUP_SUCCESS = "SOCK_DELUSER_TO_GROUP_SUCCESS";
    // 删除群成员失败
    public static final String SOCK_DELUSER_TO_GROUP_FAILED = "SOCK_DELUSER_TO_GROUP_FAILED";

    /**
     * Success payloads: a JSONArray of {creator, groupId, groupName} objects for group lists, and
     * a JSONObject {data, ignore} for member lists. Both failures carry the errId string.
     */
    public static final String SOCK_QUERY_GROUP_LIST_SUCCESS = "SOCK_QUERY_GROUP_LIST_SUCCESS";
    public static final String SOCK_QUERY_GROUP_LIST_FAILED = "SOCK_QUERY_GROUP_LIST_FAILED";
    public static final String SOCK_QUERY_GROUP_MEMBER_LIST_SUCCESS = "SOCK_QUERY_GROUP_MEMBER_LIST_SUCCESS";
    public static final String SOCK_QUERY_GROUP_MEMBER_LIST_FAILED = "SOCK_QUERY_GROUP_MEMBER_LIST_FAILED";

    // socket连接在线
    public static final String SOCK_CONN_IS_ONLINE = "SOCK_CONN_IS_ONLINE";
    // socket连接离线
    public static final String SOCK_CONN_IS_OFFLINE = "SOCK_CONN_IS_OFFLINE";
    // agent服务器登陆成功
    public static final String SOCK_AGENT_LOGIN_SUCCESS = "SOCK_AGENT_LOGIN_SUCCESS";
    // agent服务器登陆失败
    public static final String SOCK_AGENT_LOGIN_FAILED = "SOCK_AGENT_LOGIN_FAILED";
    // MsgServer致命错误
    public static final String SOCK_FATAL_ERROR = "SOCK_FATAL_ERROR";
    /**
     * Raised by starSocketMsgErr after stopping the message server on a duplicate-login error id.
     */
    public static final String SOCK_DUPLICATE_LOGIN = "SOCK_DUPLICATE_LOGIN";
    /**
     * Raised by starSocketStop with a null payload.
     */
    public static final String SOCK_SOCKET_DISCONNECT = "SOCK_SOCKET_DISCONNECT";

    /**
     * Both push-mode outcomes are shared by the plain set-mode handlers and by the group
     * push-ignore set and unset handlers.
     */
    public static final String SOCK_SET_PUSH_MODE_SUCCESS = "SOCK_SET_PUSH_MODE_SUCCESS";
    public static final String SOCK_SET_PUSH_MODE_FAILED = "SOCK_SET_PUSH_MODE_FAILED";
    public static final String SOCK_GET_PUSH_MODE_SUCCESS = "SOCK_GET_PUSH_MODE_SUCCESS";
    /**
     * The alive-number event carries {userCount, totalPageNum}. The list events carry
     * {totalPageNum, reqPageNum, userIdList}, or an exception message on parse failure.
     */
    public static final String SOCK_GET_ALIVE_USER_NUM_SUCCESS = "SOCK_GET_ALIVE_USER_NUM_SUCCESS";
    public static final String SOCK_GET_ALIVE_USER_LIST_SUCCESS = "SOCK_GET_ALIVE_USER_LIST_SUCCESS";
    public static final String SOCK_GET_ALIVE_USER_LIST_FAILED = "SOCK_GET_ALIVE_USER_LIST_FAILED";

    //============================================================
    //=================        VOIP         =================
    //============================================================
    public static final String STAR_EVENT_VOIP_SCHEDULE_OK = "STAR_EVENT_VOIP_SCHEDULE_OK";
    public static final String STAR_EVENT_VOIP_SCHEDULE_FAILED = "STAR_EVENT_VOIP_SCHEDULE_FAILED";
    public static final String STAR_EVENT_VOIP_CALLING_ACK = "STAR_EVENT_VOIP_CALLING_ACK";
    public static final String STAR_EVENT_VOIP_CALLING_OK = "STAR_EVENT_VOIP_CALLING_OK";
    public static final String STAR_EVENT_VOIP_CALLING_FAIL = "STAR_EVENT_VOIP_CALLING_FAIL";
    public static final String STAR_EVENT_VOIP_RESPONSE_OK = "STAR_EVENT_VOIP_RESPONSE_OK";
    public static final String STAR_EVENT_VOIP_RESPONSE_FAIL = "STAR_EVENT_VOIP_RESPONSE_FAIL";
    public static final String STAR_EVENT_VOIP_STOP_OK = "STAR_EVENT_VOIP_STOP_OK";
    public static final String STAR_EVENT_VOIP_ERROR = "STAR_EVENT_VOIP_ERROR";
    public static final String STAR_EVENT_VOIP_CONNECT_OK = "STAR_EVENT_VOIP_CONNECT_OK";
    /**
     * Carries the integer transfer state given to reportVoipTransState.
     */
    public static final String STAR_EVENT_VOIP_TRANS_STATE = "STAR_EVENT_VOIP_TRANS_STATE";
    public static final String STAR_EVENT_VOIP_P2P_CONNECT_OK = "STAR_EVENT_VOIP_P2P_CONNECT_OK";
    public static final String STAR_EVENT_VOIP_P2P_CONNECT_FAIL = "STAR_EVENT_VOIP_P2P_CONNECT_FAIL";
    public static final String STAR_EVENT_VOIP_P2P_CONNECT_ERROR = "STAR_EVENT_VOIP_P2P_CONNECT_ERROR";
    /**
     * Carries a text of the form "av | uploadSpeed | delaySpeed" built by voipEchoFin.
     */
    public static final String STAR_VOIP_ECHO_FIN = "STAR_VOIP_ECHO_FIN";

    //============================================================
    //=================        Live         =================
    //============================================================
    public static final String STARLIVE_EVENT_LIVE_APPLY_UPLOAD_OK = "STARLIVE_EVENT_LIVE_APPLY_UPLOAD_OK";
    public static final String STARLIVE_EVENT_LIVE_APPLY_UPLOAD_FAILED = "STARLIVE_EVENT_LIVE_APPLY_UPLOAD_FAILED";
    public static final String STARLIVE_EVENT_LIVE_ADD_UPLOADER = "STARLIVE_EVENT_LIVE_ADD_UPLOADER";
    public static final String STARLIVE_EVENT_LIVE_REMOVE_UPLOADER = "STARLIVE_EVENT_LIVE_REMOVE_UPLOADER";
    public static final String STARLIVE_EVENT_LIVE_GET_ONLINE_NUMBER = "STARLIVE_EVENT_LIVE_GET_ONLINE_NUMBER";
    public static final String STARLIVE_EVENT_LIVE_SRC_ERROR = "STARLIVE_EVENT_LIVE_SRC_ERROR";
    public static final String STARLIVE_EVENT_LIVE_SRC_STOP_OK = "STARLIVE_EVENT_LIVE_SRC_STOP_OK";
    public static final String STARLIVE_EVENT_LIVE_SRC_CHANNEL_CREATE_OK = "STARLIVE_EVENT_LIVE_SRC_CHANNEL_CREATE_OK";
    public static final String STARLIVE_EVENT_LIVE_SRC_CHANNEL_CREATE_FAILE = "STARLIVE_EVENT_LIVE_SRC_CHANNEL_CREATE_FAILE";
    public static final String STARLIVE_EVENT_LIVE_SRC_CHANNEL_CLOSE_OK = "STARLIVE_EVENT_LIVE_SRC_CHANNEL_CLOSE_OK";
    public static final String STARLIVE_EVENT_LIVE_SRC_CHANNEL_CLOSE_FAILED = "STARLIVE_EVENT_LIVE_SRC_CHANNEL_CLOSE_FAILED";
    public static final String STARLIVE_EVENT_LIVE_SRC_PUSH_RTMP_OK = "STARLIVE_EVENT_LIVE_SRC_PUSH_RTMP_OK";
    public static final String STARLIVE_EVENT_LIVE_SRC_PUSH_RTMP_FAILED = "STARLIVE_EVENT_LIVE_SRC_PUSH_RTMP_FAILED";
    public static final String STARLIVE_EVENT_LIVE_SRC_STOP_PUSH_RTMP_OK = "STARLIVE_EVENT_LIVE_SRC_STOP_PUSH_RTMP_OK";
    public static final String STARLIVE_EVENT_LIVE_SRC_STOP_PUSH_RTMP_FAILED = "STARLIVE_EVENT_LIVE_SRC_STOP_PUSH_RTMP_FAILED";
    public static final String STARLIVE_EVENT_STREAM_DOWNLOAD_CONFIG_OK = "STARLIVE_EVENT_STREAM_DOWNLOAD_CONFIG_OK";
    public static final String STARLIVE_EVENT_STREAM_DOWNLOAD_CONFIG_FAIL = "STARLIVE_EVENT_STREAM_DOWNLOAD_CONFIG_FAIL";
    /**
     * Carries JSON {oId, upId, videoWidth, videoHeight}. The preview resize methods add an isBig
     * boolean.
     */
    public static final String STARVIDEO_EVENT_VIDEO_RESIZE="STARVIDEO_EVENT_VIDEO_RESIZE";
    /**
     * These three carry JSON {data, dataLength, upId}, where data is a fresh copy of the received
     * bytes.
     */
    public static final String STARVIDEO_EVENT_VOIP_GET_REALTIME_DATA = "STARVIDEO_EVENT_VOIP_GET_REALTIME_DATA";
    public static final String STARVIDEO_EVENT_SRC_GET_REALTIME_DATA = "STARVIDEO_EVENT_SRC_GET_REALTIME_DATA";
    public static final String STARVIDEO_EVENT_VDN_GET_REALTIME_DATA = "STARVIDEO_EVENT_VDN_GET_REALTIME_DATA";
    public static final String STARLIVE_EVENT_LIVE_VDN_APPLY_DOWNLOAD_OK = "STARLIVE_EVENT_LIVE_VDN_APPLY_DOWNLOAD_OK";
    public static final String STARLIVE_EVENT_LIVE_VDN_APPLY_DOWNLOAD_FAILED = "STARLIVE_EVENT_LIVE_VDN_APPLY_DOWNLOAD_FAILED";
    public static final String STARLIVE_EVENT_LIVE_VDN_ERROR = "STARLIVE_EVENT_LIVE_VDN_ERROR";
    public static final String STARLIVE_EVENT_LIVE_VDN_STOP_OK = "STARLIVE_EVENT_LIVE_VDN_STOP_OK";
    public static final String STARLIVE_EVENT_LIVE_VDN_NETWORK_BAD = "STARLIVE_EVENT_LIVE_VDN_NETWORK_BAD";
    public static final String STARLIVE_EVENT_LIVE_VDN_CHANNEL_CLOSED = "STARLIVE_EVENT_LIVE_VDN_CHANNEL_CLOSED";
    public static final String STARLIVE_EVENT_LIVE_VDN_CHANNEL_LEAVE = "STARLIVE_EVENT_LIVE_VDN_CHANNEL_LEAVE";
    public static final String STARLIVE_EVENT_LIVE_VDN_GET_ONLINE_NUMBER = "STARLIVE_EVENT_LIVE_VDN_GET_ONLINE_NUMBER";
    //Chat Room
    public static final String STAR_CHATROOM_EVENT_CREATE_OK = "STAR_CHATROOM_EVENT_CREATE_OK";
    public static final String STAR_CHATROOM_EVENT_JION_OK = "STAR_CHATROOM_EVENT_JION_OK";
    public static final String STAR_CHATROOM_EVENT_CREATE_FAILED = "STAR_CHATROOM_EVENT_CREATE_FAILED";
    public static final String STAR_CHATROOM_EVENT_JOIN_FAILED = "STAR_CHATROOM_EVENT_JOIN_FAILED";
    public static final String STAR_CHATROOM_EVENT_ERROR = "STAR_CHATROOM_EVENT_ERROR";
    public static final String STAR_CHATROOM_EVENT_STOP_OK = "STAR_CHATROOM_EVENT_STOP_OK";
    public static final String STAR_CHATROOM_EVENT_DELETE_OK = "STAR_CHATROOM_EVENT_DELETE_OK";
    public static final String STAR_CHATROOM_EVENT_DELETE_FAILED = "STAR_CHATROOM_EVENT_DELETE_FAILED";
    public static final String STAR_CHATROOM_EVENT_BAN_USER_OK = "STAR_CHATROOM_EVENT_BAN_USER_OK";
    public static final String STAR_CHATROOM_EVENT_BAN_USER_FAILED = "STAR_CHATROOM_EVENT_BAN_USER_FAILED";
    public static final String STAR_CHATROOM_EVENT_KICK_OUT_OK = "STAR_CHATROOM_EVENT_KICK_OUT_OK";
    public static final String STAR_CHATROOM_EVENT_KICK_OUT_FAILED = "STAR_CHATROOM_EVENT_KICK_OUT_FAILED";
    public static final String STAR_CHATROOM_EVENT_SELF_BANNED = "STAR_CHATROOM_EVENT_SELF_BANNED";
    public static final String STAR_CHATROOM_EVENT_SELF_KICKED = "STAR_CHATROOM_EVENT_SELF_KICKED";
    public static final String STAR_CHATROOM_EVENT_REV_MSG = "STAR_CHATROOM_EVENT_REV_MSG";
    public static final String STAR_CHATROOM_EVENT_REV_PRIVATE_MSG = "STAR_CHATROOM_EVENT_REV_PRIVATE_MSG";
    public static final String STAR_CHATROOM_EVENT_GET_ONLINE_NUMBER = "STAR_CHATROOM_EVENT_GET_ONLINE_NUMBER";
    public static final String STAR_CHATROOM_EVENT_SEND_MSG_NO_FEE = "STAR_CHATROOM_EVENT_SEND_MSG_NO_FEE";
    public static final String STAR_CHATROOM_EVENT_SEND_MSG_OK = "STAR_CHATROOM_EVENT_SEND_MSG_OK";
    public static final String STAR_CHATROOM_EVENT_SEND_MSG_FAILED = "STAR_CHATROOM_EVENT_SEND_MSG_FAILED";
    public static final String STAR_CHATROOM_EVENT_QUERY_ALL_LIST_OK = "STAR_CHATROOM_EVENT_QUERY_ALL_LIST_OK";
    public static final String STAR_CHATROOM_EVENT_QUERY_ALL_LIST_FAILED = "STAR_CHATROOM_EVENT_QUERY_ALL_LIST_FAILED";
    public static final String STAR_CHATROOM_EVENT_SAVE_TO_LIST_OK = "STAR_CHATROOM_EVENT_SAVE_TO_LIST_OK";
    public static final String STAR_CHATROOM_EVENT_SAVE_TO_LIST_FAILED = "STAR_CHATROOM_EVENT_SAVE_TO_LIST_FAILED";
    public static final String STAR_CHATROOM_EVENT_DELETE_FROM_LIST_OK = "STAR_CHATROOM_EVENT_DELETE_FROM_LIST_OK";
    public static final String STAR_CHATROOM_EVENT_DELETE_FROM_LIST_FAILED = "STAR_CHATROOM_EVENT_DELETE_FROM_LIST_FAILED";
    /**
     * errId sent with STAR_CHATROOM_EVENT_ERROR when StarChatRoomScheduleConn cannot obtain or
     * resolve a chat-room server.
     */
    public static final String IO_ERR_CHATROOM_SCHEDULE = "IO_ERR_CHATROOM_SCHEDULE";

    static {
        // Runs once when the class is loaded, before any instance exists, so every native method
        // below is bound by the time it can be called. A missing library makes class
        // initialization fail.
        System.loadLibrary("starCore");
        System.loadLibrary("selroBex");
        // The schedule-server path is the default until setServerHosts is called.
        usingSdkHosts = false;
        voipTargetId = null;
        voipPeerId = null;
        voipProtocolType = "";
        voipServerIp = "";
        voipServerPort = 0;
    }

    /**
     * Only the callback is set here. Login data, context and addresses arrive later through
     * startConnect and the static host setters.
     */
    public StarSocket(IStarSocketCallback callback){
        this.callback = callback;
    }

    /**
     * 设置服务器地址
     * @param initMsgServer 消息服务器host
     * @param liveSrcServer 直播上传服务器host
     * @param liveVdnServer 直播观看服务器host
     * @param chatRoomServer 直播间服务器host
     * */
    public static void setServerHosts(String initMsgServer, String liveSrcServer, String liveVdnServer, String chatRoomServer, String voipEchoServer) {
        // Each argument has the form "host:port" and is split on ':'. A value with no ':' leaves
        // the earlier host and port unchanged, and only the first two parts are used, so "h:1:2"
        // gives host "h" and port 1. A non-numeric port throws NumberFormatException after the
        // flag and any earlier addresses have already been updated.
        usingSdkHosts = true;
        String[] initHosts = initMsgServer.split(":");
        if (initHosts.length > 1) {
            initMsgServerHost = initHosts[0];
            initMsgServerPort = Integer.parseInt(initHosts[1]);
        }

        String[] srcHosts = liveSrcServer.split(":");
        if (srcHosts.length > 1) {
            liveSrcHost = srcHosts[0];
            liveSrcPort = Integer.parseInt(srcHosts[1]);
        }

        String[] vdnHosts = liveVdnServer.split(":");
        if (vdnHosts.length > 1) {
            liveVdnHost = vdnHosts[0];
            liveVdnPort = Integer.parseInt(vdnHosts[1]);
        }

        String[] chatHosts = chatRoomServer.split(":");
        if (chatHosts.length > 1) {
            chatRoomHost = chatHosts[0];
            chatRoomPort = Integer.parseInt(chatHosts[1]);
        }

        String[] voipEchoHosts = voipEchoServer.split(":");
        if (voipEchoHosts.length > 1) {
            voipEchoHost = voipEchoHosts[0];
            voipEchoPort = Integer.parseInt(voipEchoHosts[1]);
        }

        // Logs the raw strings as given, before any DNS resolution.
        StarLog.d("after initSDK", "serverHOSTs " + initMsgServer + "|" + liveSrcServer + "|" + liveVdnServer + "|" +  chatRoomServer + "|" + voipEchoServer);
    }
    /**
     * 设置服务器地址
     * @param loginServer 服务器中转登陆服务器host
     * @param scheduleServer 消息服务器映射表服务器host
     * @param liveSrcScheduleServer 直播上传服务器映射表服务器host
     * @param liveVdnScheduleServer 直播观看服务器映射表服务器host
     * @param chatRoomScheduleServer 直播间服务器映射表服务器host
     * */
    public static void setScheduleHosts(String loginServer, String scheduleServer, String liveSrcScheduleServer, String liveVdnScheduleServer, String chatRoomScheduleServer, String voipEchoServer) {
        // Uses the same "host:port" parsing as setServerHosts. The flag is cleared first, so even
        // if a later parse throws, the schedule runnables will use HTTP schedule servers.
        usingSdkHosts = false;
        String[] loginHosts = loginServer.split(":");
        if (loginHosts.length > 1) {
            loginHost = loginHosts[0];
            loginPort = Integer.parseInt(loginHosts[1]);
        }
        String[] scheHosts = scheduleServer.split(":");
        if (scheHosts.length > 1) {
            scheduleHost = scheHosts[0];
            schedulePort = Integer.parseInt(scheHosts[1]);
        }

        String[] srcScheHosts = liveSrcScheduleServer.split(":");
        if (srcScheHosts.length > 1) {
            liveSrcScheduleHost = srcScheHosts[0];
            liveSrcSchedulePort = Integer.parseInt(srcScheHosts[1]);
        }

        String[] vdnScheHosts = liveVdnScheduleServer.split(":");
        if (vdnScheHosts.length > 1) {
            liveVdnScheduleHost = vdnScheHosts[0];
            liveVdnSchedulePort = Integer.parseInt(vdnScheHosts[1]);
        }

        String[] chatScheHosts = chatRoomScheduleServer.split(":");
        if (chatScheHosts.length > 1) {
            chatRoomScheduleHost = chatScheHosts[0];
            chatRoomSchedulePort = Integer.parseInt(chatScheHosts[1]);
        }

        // The echo address is shared with setServerHosts; whichever setter runs last wins.
        String[] voipEchoHosts = voipEchoServer.split(":");
        if (voipEchoHosts.length > 1) {
            voipEchoHost = voipEchoHosts[0];
            voipEchoPort = Integer.parseInt(voipEchoHosts[1]);
        }

        StarLog.d("after initSDK", "scheduleHOSTs " + loginServer + "|" + scheduleServer + "|" + liveSrcScheduleServer + "|" +  liveVdnScheduleServer + "|" + chatRoomScheduleServer+ "|" + voipEchoServer);
    }

    // JNI
    private native int  msgServerStart(String ip, int port, String appId, String userId, String serverToken);
    /**
     * Called by clearTokenAndStop, reLogin and the fatal branches of starSocketMsgErr.
     */
    private native void msgServerStop();
    /**
     * Given a text value built from a fixed byte array just before each msgServerStart call.
     */
    private native void msgServerEmojiTest(String emojiStr);
    private native void chatroomEmojiTest(String emojiStr);

    /**
     * 配置log等级以及log的路径
     * @param level log的等级
     * @param ctl log的控制
     * @param localLog 是否写入到本地log中
     * @return void
     */
    private native void interface_configLog(int level,int ctl,int localLog);
    private native void interface_setLogFile(String logFile);
    private native void interface_writeLogv(String log);
    private native void interface_writeLogd(String log);
    private native void interface_writeLoge(String log);

    /**
     * The first argument is the request index from requestIndex. The matching *Fin handler echoes
     * it back as roomIndex, so results from requests that are no longer the latest can be ignored.
     */
    public native int  applyCreateGroup(int roomIndex,String userId,String groupName);
    public native int  applyDelGroup(int roomIndex,String groupId);
    public native int  applyAddUserToGroup(int roomIndex,String groupId,String userId,String first);
    public native int  applyRemoveUserToGroup(int roomIndex,String groupId,String userId);
    public native int  applyGetGroupList(int roomIndex);
    public native int  applyGetUserList(int roomIndex,String groupId);
    /**
     * Outcomes are reported through starSocketSetPushIgnoreFin and starSocketUnsetPushIgnoreFin.
     */
    public native int  applySetGroupPushIgnore(String groupId);
    public native int  applyUnsetGroupPushIgnore(String groupId);
    /**
     * sendGroupMessage passes type 0 and sendSystemGroupMessage passes type 1. In both, info is a
     * single space and flags is 0.
     */
    public native int  sendGroupMsg(String groupId, int msgIndex, String targetId, int type, String msg, String info, int flags);
    /**
     * needConfirm is 1 from sendMessage and 0 from sendOnlineMessage. Those callers treat a
     * negative return as immediate failure, and success arrives later through
     * starSocketSendMsgFin.
     */
    public native int  sendMsg(int msgIndex, String targetId, int needConfirm, String msg, String groupId, int groupIndex);
    public native int  sendSystemGroupMsg(int groupIndex, String destGroup, int isPush, String content, String gid);
    public native int  sendSystemMsgToUser(int msgIndex, String destUser, int isPush, String content, String deviceToken);
    public native int  getALiveUserNum();
    public native int  getAllUserList(int page);
    public native int  getPushMode();
    public native int  setPushMode(String set);
    public native int  banToSendMsg(String userId , int time);
    public native int kickOutUser( String userId);
    //-------------------------------from chat socket----------------------------------------------
    public native void createChatRoom();

    public native void   stopChatRoomConnection();
    /**
     * Host and port come from StarChatRoomScheduleConn after resolution, or from
     * startRoomScheduleTask unresolved. The token is the current starToken.
     */
    public native int    joinChatRoom(String ip,int port,String appId,String userId,String token,String rid);
    public native int    createChatRoom(String ip,int port,String appId,String userId,String token,int isLive,int limit,String rid);
    public native int    createAndJoinChatRoom(String ip,int port,String appId,String userId,String token,int isLive,int limit,String rid);
    /**
     * Callers treat a return of 0 as sent and any other value as failed, and report either outcome
     * at once.
     */
    public native int    sendPrivateChat(String targetId,String msgBody);
    public native int    sendChat(String content);
    /**
     * Room list results come back through chatroomQueryAllListOK, save results through
     * saveToChatRoomListOK and saveToChatRoomListFailed, and delete-from-list results through
     * delFromChatRoomListOK and delFromChatRoomListFailed.
     */
    public native int    queryAllChatRoomList(String ip,int port,String appId,String token);
    public native void   queryRoomOnlineNumber(String roomId);
    public native int    saveToChatRoomList(String ip,int port,String token,int isLive,String roomId,String extendsData);
    public native int    delFromChatRoomList(String ip,int port,String token,int isLive,String roomId);
    public native int    deleteChatRoom();

    /**
     * 停止上传
     */
    public native void interface_stopUploadSrcServer();

    /**
     * 获取当前终端的时间
     * @return int 时间戳
     */
    public native int  interface_getRelativeTime();

    /**
     * 发送视频帧数据
     * @param data 视频的数据
     * @param len 数据的长度
     * @param isIFrame 是否是I帧，0：不是；1：是
     * @return void
     */
    public native void interface_insertVideoRaw(byte[] data,int len,int isIFrame,int oid);
    /**
     * pushVideoNalu passes the whole array length as len.
     */
    public native void interface_insertVideoNalu(byte[] data,int len ,int oid);
    /**
     * pushVideoPreview always passes format code 23.
     */
    public native void interface_insertPreviewRawNv12(int isBig,byte[] data,int len,int w,int h,int format,int oid);
    /**
     * 发送音频帧的数据
     * @param data 音频的数据
     * @param len 数据的长度
     * @return void
     */
    public native void interface_insertAudioRaw(byte[] data,int len);

    /**
     * These four native starts share one parameter list. startEncoder chooses among them by pusher
     * type and always passes 16000 Hz and one channel.
     */
    public native int  interface_startVoipEncoder(int audioSampleRateInHz,int audioChannels,int audioBitRate,
                                                    byte[] spsBig, int spsLenBig, byte[] ppsBig, int ppsLenBig,
                                                    byte[] spsSmall, int spsLenSmall, byte[] ppsSmall, int ppsLenSmall,
                                                   int rotation, int oid);
    public native int  interface_initLoopbackEncoder(int audioSampleRateInHz,int audioChannels,int audioBitRate,
                                                      byte[] spsBig, int spsLenBig, byte[] ppsBig, int ppsLenBig,
                                                      byte[] spsSmall, int spsLenSmall, byte[] ppsSmall, int ppsLenSmall,
                                                      int rotation, int oid);
    public native int  interface_startLiveSrcEncoder(int audioSampleRateInHz,int audioChannels,int audioBitRate,
                                                      byte[] spsBig, int spsLenBig, byte[] ppsBig, int ppsLenBig,
                                                      byte[] spsSmall, int spsLenSmall, byte[] ppsSmall, int ppsLenSmall,
                                                      int rotation, int oid);
    public native int  interface_startVoipDirectLinkEncoder(int audioSampleRateInHz,int audioChannels,int audioBitRate,
                                                             byte[] spsBig, int spsLenBig, byte[] ppsBig, int ppsLenBig,
                                                             byte[] spsSmall, int spsLenSmall, byte[] ppsSmall, int ppsLenSmall,
                                                      int rotation, int oid);
    public native void interface_setAudioType(int audioBitRate,int oid);
    public native void interface_stopCodec(int stopDec,int oid);

    /**
     * upId chooses which stream inside session oid is drawn to the surface.
     */
    public native int interface_setSurface(Surface surface, int oid, int upId);
    /**
     * Paired with the viewport and scale-type calls that setGLSurfaceView makes right after it,
     * using the view's current size.
     */
    public native int interface_setOpenGLSurface(int oid,int upId);
    public native void interface_refreshOpenGLSurface(int upId,int oid);
    public native void interface_setOpenGLViewPort(int upId,int w,int h,int oid);
    public native void interface_setOpenGLScaleType(int upId,int scaleType,int oid);

    public native void interface_saveFile(int saveFile);

    /**
     * The big and small preview sets mirror the stream-view calls but are keyed only by oid.
     * PreviewInfo calls the viewport and refresh entries that match its isBig value.
     */
    public native int interface_setPreviewOpenGLSurfaceBig(int oid);
    public native void interface_refreshPreviewOpenGLSurfaceBig(int oid);
    public native void interface_setPreviewOpenGLViewPortBig(int w,int h,int oid);
    public native void interface_setPreviewOpenGLScaleTypeBig(int scaleType,int oid);

    public native int interface_setPreviewOpenGLSurfaceSmall(int oid);
    public native void interface_refreshPreviewOpenGLSurfaceSmall(int oid);
    public native void interface_setPreviewOpenGLViewPortSmall(int w,int h,int oid);
    public native void interface_setPreviewOpenGLScaleTypeSmall(int scaleType,int oid);

    public native int interface_setPreviewSurfaceBig(Surface surface, int oid);
    public native int interface_setPreviewSurfaceSmall(Surface surface, int oid);

    public native void interface_muteUploader(String uploaderId);
    public native void interface_unmuteUploader(String uploaderId);
    public native void interface_unsetUploader(String uploaderId);
    public native void interface_stopVoip(int oid);
    public native void interface_stopLoopback(int oid);
    /**
     * Pixel helpers that take caller-allocated source and destination arrays and return an int
     * status.
     */
    public native int interface_cropSmall(int w,int dw,byte[] sdata,byte[] ddata,int h,int dh,int rotation);
    public native int interface_ARGBToNV21(int src_width,int src_height,byte[] dst,int[] src,int mode);
    public native int interface_NV21ToARGB(int src_width,int src_height,int[] dst,byte[] src,int mode);

    /**
     * Channel-create variants differ in their extra parameters. The Java wrappers here use only
     * the public-channel variant.
     */
    public native int interface_starLiveCreateBroadcastChannel(String host, int port, String appId, String userId, String authToken, String channelName, int numLimit, String extra, int numTemp);
    public native int interface_starLiveCreatePublicChannel(String host, int port, String appId, String userId, String authToken, String channelName, int numLimit, String extra, int numTemp);
    public native int interface_starLiveCreateGroupChannel(String host, int port, String appId, String userId, String authToken, String channelName, String groupId, String extra);
    public native int interface_starLiveCreateLoginChannel(String host, int port, String appId, String userId, String authToken, String channelName, int numLimit, String extra, String sharedKey, int numTemp);
    /**
     * Called with the scheduled upload address. startLiveSrcSchedule passes the caller's upId, and
     * startChannelTask passes upId 0.
     */
    public native int interface_starLiveStartUploadSrcServer(String host, int port, String appId, String userId, String authToken, String channelId, int upId, int rotation);
    /**
     * startLiveVdnSchedule calls this with the scheduled download address and the live id as
     * channelId.
     */
    public native int interface_starLiveApplyDownload(String host, int port, String appId, String userId, String authToken, String channelId, int upId);

    public native void interface_doAndroidConfig(int sdkVersion, int cpuCount, int videoHwEnc, int videoHwDec, int audioHwEnc, int audioHwDec);
    public native void interface_doGlobalSetting(int net, int vcam, int vW, int vH, int v, int wRTT, int readThread, int writeThread, int keepAliveInterval, int keepAliveTimeout, int reConnectFirstTryNum, int reConnectNum, int maxRetry, int audioType, int audioSoftwareEC, int preferFramework, int frameWaterLevel);
    public native void interface_init_log_dir(String log_dir);
    public native void interface_deleteChannel();
    public native void interface_querySrcChannelOnlineNumber(String channelId);
    public native void interface_queryVdnChannelOnlineNumber();

    public native void interface_stopStarVoipDirectLink(int upId);
    public native void interface_stopLiveDownload();

    public native void interface_pushRtmp(String url);
    public native void interface_stopPushRtmp();
    /**
     * Both take the address set by setScheduleConfig. extra2 is the business index that
     * BusinessIndexUtils derives from extra1.
     */
    public native void interface_voipCalling(String host, int port, String appId, String userId, String token, String extra1, int extra2);
    public native void interface_voipResponse(String host, int port, String appId, String userId, String token, String extra1, int extra2);
    public native void interface_sendMsgDataToFar(String extra1, int extra2);
    /**
     * Direct-link setup. Connect outcomes arrive through connectFarVoipOK and
     * connectFarVoipFailed, and messages through voipDirectLinkRecvMsg.
     */
    public native void interface_initStarVoipDirectLink();
    public native void interface_connectFarVoip(String addr);

    public native void interface_closeFarVoip();
    public native void interface_voipSpeedTest(String address, int port);
    public native void interface_voipEchoTest(String address, int port);

    public native void interface_startTransVoipData();

    /**
     * Rotate-and-crop helpers that write NV12 into dst. The caller provides planes, strides and a
     * rotation in degrees.
     */
    public native int interface_rotateAndCropToNV12(int w, int h, byte[] y, int ls_y, byte[] u, int ls_u, byte[] v, int ls_v, byte[] dst, int ls_dst, int crop_width, int crop_height, int dgrees);
    public native int interface_rotateAndCropVideoRawToNV12(int w, int h, byte[] src, byte[] y, int stride_y, byte[] u, int stride_u, byte[] v, int stride_v, byte[] dst, int stride_dst, int crop_width, int crop_height, int dgrees);

    public native void interface_setVdnDownloadStreamConfig(byte[] hd,int hdLen);
    public native void interface_setUploader(String uploaderId);

    public native void interface_setPeerStreamDownloadConfig(byte[] configData, int len);
    public native void interface_setRuntimeAudioEnable(int enable);
    public native void interface_setRuntimeVideoEnable(int enable);
    /**
     * Returns an int status; no Java method here calls it.
     */
    public native int interface_starReportStats(String appId, String userId, String streamId, String json, String extJson);
    public native void interface_insertRealtimeData(int upId, byte[] realtimeData,int dataLen);
    public native void interface_insertProcessedRawAudio(byte[] rawAudio,int dataSize);
// ====================================================================================================
    public void configLog(int verbose){
        // Passes the fixed control mask 0x0000001f and 1 for localLog, so local log writing is
        // always on; only the level is chosen by the caller.
        interface_configLog(verbose, 0x0000001f,1);
    }
    /**
     * These four log helpers forward straight to native logging with no filtering on the Java
     * side.
     */
    public void writeLogVerbose(String log){
        interface_writeLogv(log);
    }
    public void writeLogDebug(String log){
        interface_writeLogd(log);
    }
    public void writeLogError(String log){
        interface_writeLoge(log);
    }
    public void setLogFile(String logFile){
        interface_setLogFile(logFile);
    }


    /**
     * Starts one of four native encoders, chosen by type. Audio is always 16000 Hz mono with the
     * bitrate taken from audioConfig, and the parameter sets for the big and small streams are
     * passed through unchanged. Any type other than the four handled values returns -1 without
     * calling native.
     */
    public int  startEncoder(StarAudioConfig audioConfig,
                              byte[] spsBig, int spsLenBig, byte[] ppsBig, int ppsLenBig,
                              byte[] spsSmall, int spsLenSmall, byte[] ppsSmall, int ppsLenSmall,
                              String type,int rotation, int oid){
        if(type == "PUSHER_TYPE_VOIP") {
            // Used only in the log line below.
            String codecTypeSmall = XHConstants.XHCodecTypeEnum.STAR_VIDEO_ENC_CONFIG_NOT_USE.toString();
            // Sample rate and channel count are fixed constants here; only the bitrate depends on
            // the caller.
            int audioSampleRateInHz = 16000;
            int audioChannels = 1;
            int audioBitRate = audioConfig.audioBitRate;
            StarLog.d("@#@# Setting","initVoipEncoder: " +
                    "|starCodecTypeSmall = "+codecTypeSmall +
                    "|audioSampleRateInHz = "+audioSampleRateInHz +
                    "|audioChannels = "+audioChannels +
                    "|audioBitRate = "+audioBitRate +
                    "|spsBig = "+spsBig +
                    "|spsLenBig = "+spsLenBig +
                    "|ppsBig = "+ppsBig +
                    "|ppsLenBig = "+ppsLenBig +
                    "|spsSmall = "+spsSmall +
                    "|spsLenSmall = "+spsLenSmall +
                    "|ppsSmall = "+ppsSmall +
                    "|ppsLenSmall = "+ppsLenSmall +
                    "|scheduleServer = " + voipServerIp +
                    "|schedulePort = " + voipServerPort +
                    "|agentId = "+appId +
                    "|userid = "+userId +
                    "|rotation = "+rotation +
                    "|oid = "+oid +
                    "");
            int ret = interface_startVoipEncoder(audioSampleRateInHz, audioChannels, audioBitRate,
                    spsBig, spsLenBig, ppsBig, ppsLenBig,
                    spsSmall, spsLenSmall, ppsSmall, ppsLenSmall,
                    rotation, oid);
            StarLog.d("Setting","initVoipEncoder() = "+ret );
            return ret;
        }
        // Loopback uses the same audio settings and parameter sets as VoIP but a separate native
        // init.
        if(type == "PUSHER_TYPE_LOOP") {
            int audioSampleRateInHz = 16000;
            int audioChannels = 1;
            int audioBitRate = audioConfig.audioBitRate;
            StarLog.d("@#@# Setting","interface_initLoopbackEncoder: " +
                    "|audioSampleRateInHz = "+audioSampleRateInHz +
                    "|audioChannels = "+audioChannels +
                    "|audioBitRate = "+audioBitRate +
                    "|spsBig = "+spsBig +
                    "|spsLenBig = "+spsLenBig +
                    "|ppsBig = "+ppsBig +
                    "|ppsLenBig = "+ppsLenBig +
                    "|spsSmall = "+spsSmall +
                    "|spsLenSmall = "+spsLenSmall +
                    "|ppsSmall = "+ppsSmall +
                    "|ppsLenSmall = "+ppsLenSmall +
                    "|rotation = "+rotation +
                    "|oid = "+oid +
                    "");
            int ret =interface_initLoopbackEncoder(audioSampleRateInHz, audioChannels, audioBitRate,
                    spsBig, spsLenBig, ppsBig, ppsLenBig,
                    spsSmall, spsLenSmall, ppsSmall, ppsLenSmall,
                    rotation, oid);
            StarLog.d("","interface_initLoopbackEncoder = "+ret );
            return ret;
        }
        // Live upload encoder start; the return value is passed straight back to the caller.
        if(type == "PUSHER_TYPE_LIVE") {
            int audioSampleRateInHz = 16000;
            int audioChannels = 1;
            int audioBitRate = audioConfig.audioBitRate;
            StarLog.d("@#@# Setting","interface_startLiveSrcEncoder: " +
                    "|audioSampleRateInHz = "+audioSampleRateInHz +
                    "|audioChannels = "+audioChannels +
                    "|audioBitRate = "+audioBitRate +
                    "|spsBig = "+spsBig +
                    "|spsLenBig = "+spsLenBig +
                    "|ppsBig = "+ppsBig +
                    "|ppsLenBig = "+ppsLenBig +
                    "|spsSmall = "+spsSmall +
                    "|spsLenSmall = "+spsLenSmall +
                    "|ppsSmall = "+ppsSmall +
                    "|ppsLenSmall = "+ppsLenSmall +
                    "|rotation = "+rotation +
                    "|oid = "+oid +
                    "");
            int ret = interface_startLiveSrcEncoder(audioSampleRateInHz, audioChannels, audioBitRate,
                    spsBig, spsLenBig, ppsBig, ppsLenBig,
                    spsSmall, spsLenSmall, ppsSmall, ppsLenSmall,
                    rotation, oid);
            StarLog.d("","interface_startLiveSrcEncoder = "+ret );
            return ret;
        }
        // Point-to-point VoIP encoder start.
        if(type == "PUSHER_TYPE_VOIP_P2P") {
            int audioSampleRateInHz = 16000;
            int audioChannels = 1;
            int audioBitRate = audioConfig.audioBitRate;
            StarLog.d("@#@# Setting","interface_startVoipDirectLinkEncoder: " +
                    "|audioSampleRateInHz = "+audioSampleRateInHz +
                    "|audioChannels = "+audioChannels +
                    "|audioBitRate = "+audioBitRate +
                    "|spsBig = "+spsBig +
                    "|spsLenBig = "+spsLenBig +
                    "|ppsBig = "+ppsBig +
                    "|ppsLenBig = "+ppsLenBig +
                    "|spsSmall = "+spsSmall +
                    "|spsLenSmall = "+spsLenSmall +
                    "|ppsSmall = "+ppsSmall +
                    "|ppsLenSmall = "+ppsLenSmall +
                    "|rotation = "+rotation +
                    "|oid = "+oid +
                    "");
            int ret = interface_startVoipDirectLinkEncoder(audioSampleRateInHz, audioChannels, audioBitRate,
                    spsBig, spsLenBig, ppsBig, ppsLenBig,
                    spsSmall, spsLenSmall, ppsSmall, ppsLenSmall,
                    rotation, oid);
            StarLog.d("","interface_startLiveSrcEncoder = "+ret );
            return ret;
        }
        // Reached when type matches none of the four values.
        return -1;
    }
    public void   stopCodec(int type,int oid){
        // type is passed to native as stopDec.
        StarLog.d(TAG,"@#@# stopcodec(stopDec:"+type+" ,oid:"+oid+")");
        interface_stopCodec(type, oid);
    }

    public void pushVideoNalu(byte[] nalu,int oid){
        // A null NAL unit is ignored silently; otherwise the whole array is sent as one unit.
        if(nalu != null) {
            StarLog.v(TAG, ".=====pushVideoNalu=====  dataLen = " + nalu.length  +" oid = "+oid);
            interface_insertVideoNalu(nalu, nalu.length, oid);
        }
    }
    public void pushVideoRaw(Boolean isBigData,byte[] videoRaw,int dataLen,int oid){
        // The frame is dropped unless dataLen equals the array length, so buffers larger than the
        // frame are never sent. isBigData goes to native as 1 or 0 in the third argument.
        if(videoRaw != null && videoRaw.length == dataLen) {
            StarLog.v(TAG, ".=====pushVideoRaw=====  isBig:" + isBigData+" dataLen = "+videoRaw.length  +" oid = "+oid);
            interface_insertVideoRaw(videoRaw, dataLen, isBigData ? 1 : 0,oid);
        }
    }
    public void pushVideoPreview(int isBig,int w,int h,byte[] imageRaw,int oid){
        // A null image is ignored. Width and height come from the caller, and the data length is
        // the full array length.
        if(imageRaw != null) {
            StarLog.v(TAG, ".=====pushVideoPreview=====  isBig:" + isBig + " dataLen = " + imageRaw.length+" oid = "+oid);
            interface_insertPreviewRawNv12(isBig, imageRaw, imageRaw.length, w, h, 23, oid);
        }
    }

    public void setSurfaceView(int oid,int upId, Surface surface){
        StarLog.d(TAG, "=====GL_SetSurfaceView=====upId:"+upId+" oid="+oid );
        // Plain-surface path; no Java view bookkeeping is kept, unlike setGLSurfaceView.
        interface_setSurface(surface,oid,upId);
    }
    /**
     * Registers a GL view for stream upId of session oid, then points native rendering at OpenGL
     * for that stream with the view's current size and scale type. The view info is attached
     * before the native calls, so later size changes and draw callbacks from the view find the
     * right oid and upId. Calling it again for the same pair replaces the earlier entry.
     */
    public void setGLSurfaceView(int oid,int upId, MediaGLSurfaceView glSurfaceView){
        StarLog.d(TAG, "=====GL_setGLSurfaceView=====upId:"+upId + " oid="+oid);
        Map<String,ViewInfo> map;
        if(glViewInfoMap == null){
            glViewInfoMap = new HashMap<>();
        }
        if(!glViewInfoMap.containsKey(oid)){
            map = new HashMap<>();
            glViewInfoMap.put(oid,map);
        }else{
            // Raw cast because the value type is read from the map without generics.
            map = (Map) glViewInfoMap.get(oid);
        }
        ViewInfo viewInfo = new ViewInfo(oid,upId,glSurfaceView);
        glSurfaceView.setViewInfo(viewInfo);
        // The key is the decimal text of upId, so lookups must build it the same way, as
        // starOpenglRefresh does.
        map.put(""+upId,viewInfo);
        glViewInfoMap.put(oid,map);

        interface_setOpenGLSurface(oid,upId);
        StarLog.d(TAG,"viewPortSize upid=" +upId+" w="+ glSurfaceView.getWidth() +" h=" + glSurfaceView.getHeight() +" oid="+oid);
        // Width and height are read at call time. A view that has not been laid out yet reports 0
        // by 0 until its info object pushes a new viewport through setMediaViewport.
        interface_setOpenGLViewPort(upId, glSurfaceView.getWidth(), glSurfaceView.getHeight(),oid);
        interface_setOpenGLScaleType(upId, glSurfaceView.getScaleType(),oid);
    }

    /**
     * Drops only the Java entry. No native call is made, so native rendering for that stream is
     * unchanged; only render requests from starOpenglRefresh stop reaching the view.
     */
    public void removeGLSurfaceView(int oid,int upId){
        StarLog.d(TAG, "=====GL_removeGLSurfaceView=====upId:"+upId + " oid="+oid);
        Map<String,ViewInfo> map;
        if(this.glViewInfoMap != null && this.glViewInfoMap.containsKey(oid)){
            map = (Map) this.glViewInfoMap.get(oid);
            map.remove(""+upId);
            this.glViewInfoMap.put(oid,map);
        }
    }
    /**
     * Clears the stream views of one oid, but empties and nulls both preview maps for every oid,
     * so previews of other sessions must be registered again.
     */
    public void clearGLSurfaceViews(int oid){
        StarLog.d(TAG, "=====xxGL_clearGLSurfaceView=====  oid="+oid );
        if(glViewInfoMap != null && glViewInfoMap.containsKey(oid)) {
            Map<String, ViewInfo> map = (Map) glViewInfoMap.get(oid);
            map.clear();
            glViewInfoMap.remove(oid);
        }
        if(previewBigInfoMap != null) {
            previewBigInfoMap.clear();
        }
        if(previewSmallInfoMap != null) {
            previewSmallInfoMap.clear();
        }
        previewBigInfoMap = null;
        previewSmallInfoMap = null;
    }

    /**
     * isBig equal to 1 selects the big preview surface; any other value selects the small one.
     */
    public void setPreviewSurfaceView(int oid,int isBig,Surface surface){
        StarLog.d(TAG, "=====GL_setPreviewSurfaceView=====isBig:"+isBig +" oid="+oid );
        if(isBig == 1){
            interface_setPreviewSurfaceBig(surface,oid);
        }else{
            interface_setPreviewSurfaceSmall(surface,oid);
        }
    }
    /**
     * Like setGLSurfaceView, but there is one view per oid for each preview size, so a second call
     * for the same oid and size replaces the first. The info is attached to the view before native
     * is told to render to OpenGL.
     */
    public void setPreviewGLSurfaceView(int oid,int isBig,MediaGLSurfaceView glSurfaceView){
        StarLog.d(TAG,"=====GL_setPreviewGLSurfaceView=====isBig:"+isBig +" oid="+oid);
        if(isBig==1){
            if(previewBigInfoMap == null){
                previewBigInfoMap = new HashMap<>();
            }
            PreviewInfo previewInfo = new PreviewInfo(oid,isBig,glSurfaceView);
            previewBigInfoMap.put(oid,previewInfo);
            glSurfaceView.setViewInfo(previewInfo);
            interface_setPreviewOpenGLSurfaceBig(oid);
            StarLog.d("Setting","interface_setPreviewOpenGLViewPortBig  w="+glSurfaceView.getWidth() +" h=" + glSurfaceView.getHeight() +" oid="+oid);
            interface_setPreviewOpenGLViewPortBig(glSurfaceView.getWidth(),glSurfaceView.getHeight(),oid);
            interface_setPreviewOpenGLScaleTypeBig(glSurfaceView.getScaleType(),oid);
        }else{
            if(previewSmallInfoMap == null){
                previewSmallInfoMap = new HashMap<>();
            }
            PreviewInfo previewInfo = new PreviewInfo(oid,isBig,glSurfaceView);
            previewSmallInfoMap.put(oid,previewInfo);
            glSurfaceView.setViewInfo(previewInfo);
            interface_setPreviewOpenGLSurfaceSmall(oid);
            StarLog.d("Setting","interface_setPreviewOpenGLViewPortSmall  w="+glSurfaceView.getWidth() +" h=" + glSurfaceView.getHeight() +" oid="+oid);
            interface_setPreviewOpenGLViewPortSmall(glSurfaceView.getWidth(),glSurfaceView.getHeight(),oid);
            interface_setPreviewOpenGLScaleTypeSmall(glSurfaceView.getScaleType(),oid);
        }
    }
    public void stopStarVoip(int oid){
        StarLog.d(TAG,"stopStarVoip("+oid+")");
        interface_stopVoip(oid);
        StarLog.d(TAG,"stopStarVoip("+oid+")"+"OK");
    }
    public void stopLoopback(int oid){
        interface_stopLoopback(oid);
    }

    /**
     * Resolves the download server on a new thread, then applies for download with live_id as the
     * channel. A failed schedule is reported by the runnable through starLiveVdnError, so the
     * listener here acts only on success.
     */
    public void startLiveVdnSchedule(int upId, String live_id) {
        StarLiveVdnScheduleConn scheduleConn = new StarLiveVdnScheduleConn(live_id, new IStarCallback() {
                    @Override
                    public void onResult(boolean success, String errID, Object data) {
                        if (success) {
                            interface_starLiveApplyDownload(liveVdnServerHost, liveVdnServerPort, appId, userId, starToken, live_id, upId);
                        }
                    }
                }
        );
        new Thread(scheduleConn).start();
    }

    /**
     * Resolves the upload server on a new thread, then starts uploading live_id with the given
     * upId and rotation. Failures surface through starLiveSrcError from the runnable.
     */
    public void startLiveSrcSchedule(int upId, String live_id, int rotation) {
        StarLiveSrcScheduleConn scheduleConn = new StarLiveSrcScheduleConn(new IStarCallback() {
                    @Override
                    public void onResult(boolean success, String errID, Object data) {
                        if (success) {
                            interface_starLiveStartUploadSrcServer(liveSrcServerHost, liveSrcServerPort, appId, userId, starToken, live_id, upId, rotation);
                        }
                    }
                }
        );
        new Thread(scheduleConn).start();
    }

    /**
     * After the upload server is scheduled, creates a public channel. mode fills the numLimit
     * slot, dataString the extra slot and rotation the numTemp slot.
     */
    public void startLiveSrcChannel(String channelName,int mode,StarLiveType liveType,int rotation,String dataString) {
        StarLiveSrcScheduleConn scheduleConn = new StarLiveSrcScheduleConn(new IStarCallback() {
                    @Override
                    public void onResult(boolean success, String errID, Object data) {
                        if (success) {
                            interface_starLiveCreatePublicChannel(liveSrcServerHost, liveSrcServerPort, appId, userId, starToken,
                                    channelName, mode, dataString, rotation);
                        }
                    }
                }
        );
        new Thread(scheduleConn).start();
    }

    /**
     * Starts uploading on a new thread with upId 0 and no scheduling step, so liveSrcServerHost
     * and liveSrcServerPort must already be set by an earlier schedule.
     */
    public void startChannelTask(String liveID,int rotation,String dataString) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                interface_starLiveStartUploadSrcServer(liveSrcServerHost, liveSrcServerPort, appId, userId, starToken, liveID, 0, rotation);
            }
        }).start();
    }
    /**
     * Creates a public channel on a new thread with the already scheduled address. upId fills
     * numLimit, streamIndex fills extra and numTemp is fixed at 1.
     */
    public void startDeferredTask(String liveID,int upId, String publicMessageExtensions, String streamIndex) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                interface_starLiveCreatePublicChannel(liveSrcServerHost, liveSrcServerPort, appId, userId, starToken,
                        liveID, upId, streamIndex, 1);
            }
        }).start();
    }
    public void stopLivePush(){
        StarLog.d(TAG,"====stopStarLivePush==== ");
        // Also called by starLiveApplyUploadChannelFailed after it reports the failure.
        interface_stopUploadSrcServer();
    }
    public void deleteChannel(){
        interface_deleteChannel();
    }
    public void stopLiveDownload(){
        StarLog.d(TAG,"@@@@@====interface_stopLiveDownload()before==== ");
        interface_stopLiveDownload();
        StarLog.d(TAG,"@@@@@====interface_stopLiveDownload()after==== ");
    }
    public void exitChatRoom(){
        stopChatRoomConnection();
    }
    /**
     * Forwards the config text as the OK event's payload.
     */
    public void setVdnDownloadStreamConfigOk(String vdnConfigOk) {
        StarLog.d(TAG,"@@@@@setDownloadStreamConfigOk: "+vdnConfigOk);
        callback.onEvent(StarSocket.STARLIVE_EVENT_STREAM_DOWNLOAD_CONFIG_OK, vdnConfigOk);
    }
    public void setVdnDownloadStreamConfigFailed(String vdnConfigFailed) {
        StarLog.e(TAG,"@@@@@setDownloadStreamConfigFailed");
        // The failure payload is always "", whatever text was given.
        callback.onEvent(StarSocket.STARLIVE_EVENT_STREAM_DOWNLOAD_CONFIG_FAIL, "");
    }
    public void setPeerStreamDownloadConfigOk(String peerConfigOk) {
        StarLog.d(TAG,"@@@@@====setPeerStreamDownloadConfigOk==== "+peerConfigOk);
        callback.onEvent(StarSocket.STARLIVE_EVENT_STREAM_DOWNLOAD_CONFIG_OK, peerConfigOk);
    }
    public void setPeerStreamDownloadConfigFailed(String peerConfigFailed) {
        StarLog.e(TAG,"@@@@@====setPeerStreamDownloadConfigFailed==== "+peerConfigFailed);
        callback.onEvent(StarSocket.STARLIVE_EVENT_STREAM_DOWNLOAD_CONFIG_FAIL, peerConfigFailed);
    }
    /**
     * Expects JSON with VoIP_protocal_type, VoIP_server_IP and VoIP_server_Port, and resolves the
     * IP through DNS. Fields are assigned one by one, so a failure keeps what was set before it:
     * an unknown host leaves voipServerIp holding the unresolved name, and a missing port leaves
     * the old port.
     */
    public void setScheduleConfig(String data){
        StarLog.d(TAG, "=====VOIP:setScheduleConfig====="+data);
        try {
            JSONObject dataJSON = new JSONObject(data);
            voipProtocolType = dataJSON.getString("VoIP_protocal_type");
            voipServerIp  = dataJSON.getString("VoIP_server_IP");
            voipServerIp = InetAddress.getByName(voipServerIp).getHostAddress();
            voipServerPort = dataJSON.getInt("VoIP_server_Port");
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
    }
    /**
     * 推送消息
     * @param message 消息实体
     * */
    public void sendMessage(XHIMMessage message){
        // groupId is a single space and groupIndex 0. Only an immediate negative return is
        // reported here; success is reported later through starSocketSendMsgFin.
        int ret = sendMsg(message.msgIndex, message.targetId, 1, message.toJson(), " ", 0);
        StarLog.d(TAG,"sendMessage:"+ret);
        if(ret < 0 ){
            callback.onEvent(SOCK_SEND_MSG_FAILED,message.msgIndex);
        }
    }
    /**
     * 在线消息
     * @param message 消息实体
     * */
    public void sendOnlineMessage(XHIMMessage message){
        // The same send with needConfirm 0; the failure rule matches sendMessage.
        int ret = sendMsg(message.msgIndex, message.targetId, 0, message.toJson(), " ", 0);
        StarLog.d(TAG, "sendOnlineMessage:"+ret);
        if(ret < 0 ){
            callback.onEvent(SOCK_SEND_MSG_FAILED,message.msgIndex);
        }
    }
    public void sendPrivateMessage(String targetID,XHIMMessage message){
        // Both outcomes are reported at once from the native return, with the message's msgIndex
        // as payload.
        int ret = sendPrivateChat(targetID, message.toJson());
        if(ret == 0 ){
            callback.onEvent(STAR_CHATROOM_EVENT_SEND_MSG_OK, message.msgIndex);
        }else{
            callback.onEvent(STAR_CHATROOM_EVENT_SEND_MSG_FAILED, message.msgIndex);
        }
    }
    public void sendChatMessage(XHIMMessage message){
        // Sends to the joined chat room; the rules for outcome and payload match
        // sendPrivateMessage.
        int ret = sendChat(message.toJson());
        if(ret == 0 ){
            callback.onEvent(STAR_CHATROOM_EVENT_SEND_MSG_OK, message.msgIndex);
        }else{
            callback.onEvent(STAR_CHATROOM_EVENT_SEND_MSG_FAILED, message.msgIndex);
        }
    }
    /**
     * 群消息
     * @param groupId 群组id
     * @param message 消息实体
     * */
    public void sendGroupMessage(String groupId,XHIMMessage message){
        // The native return is ignored. The outcome arrives through starSocketSendGroupMsgFin,
        // keyed by msgIndex.
        sendGroupMsg(groupId, message.msgIndex, message.targetId, 0, message.toJson(), " ", 0);
    }
    public void  sendSystemGroupMessage(String groupId,XHIMMessage message){
        // The only difference from sendGroupMessage is type 1.
        sendGroupMsg(groupId, message.msgIndex, message.targetId, 1, message.toJson(), " ", 0);
    }

    public void exit(){
        // running is cleared before stopping, so a StarConnection thread still in its login or
        // schedule loop returns at its next check instead of starting a new connection.
        running.set(false);
        clearTokenAndStop();
    }
    public void clearTokenAndStop(){
        // Clears the in-memory token, writes an empty preference entry and stops the native
        // message server. It does not touch running, so alone it does not stop a StarConnection
        // thread.
        StarLog.d(TAG, "退出时，清除starToken");
        starToken = "";
        putPreference("", "");
        msgServerStop();
    }

    private void putPreference(String name, String data) {
        // Does nothing before startConnect has received a non-null context.
        if (appContext == null) {
            return;
        }
        SharedPreferences sp = appContext.getSharedPreferences("com.selrobex.sdk", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(name, data);
        // commit writes synchronously, so this blocks the calling thread until the preference file
        // is written.
        editor.commit();
    }

    private String getPreference(String name) {
        // Returns "" both when no context is set and when the key is absent.
        if (appContext == null) {
            return "";
        }
        SharedPreferences sp = appContext.getSharedPreferences("com.selrobex.sdk", Context.MODE_PRIVATE);
        String data = sp.getString(name, "");
        return data;
    }

    /**
     * POSTs a form with userKey and authKey to https on loginHost:loginPort and returns {code,
     * data}. code is 0 with "Login success" only when the response is HTTP 200 and status is 1;
     * the token from data is then stored. Every other outcome gives code -1 and clears starToken,
     * with data holding the server text, "Unknow Error", "NetWork Error" or the exception class
     * name.
     */
    private JSONObject loginToStarServer() {
        JSONObject ret = new JSONObject();
        JSONObject json;
        int resultCode;
        String resultData="";
        StringBuffer jsonString = new StringBuffer();
        try {
            String url = "https://" + loginHost + ":" + loginPort;
            String postFix = "userId=" + this.userKey + "&authKey=" + authKey;

            StarLog.d(TAG, "====== start request url======"+url +"  post:userId="+this.userKey);

            URL obj = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) obj.openConnection();
            // POST请求
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setDoInput(true);
            // The body is written raw as key=value pairs joined by '&'.
            PrintWriter out = new PrintWriter(conn.getOutputStream());
            // 发送请求参数
            out.print(postFix);
            // flush输出流的缓冲
            out.flush();

            //准备读取数据
            if(conn.getResponseCode() == HttpURLConnection.HTTP_OK){
                BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                String lines;
                while ((lines = br.readLine()) != null) {
                    jsonString.append(lines);
                }
                String reGetJson = jsonString.toString();
                StarLog.d(TAG,"=============loginStarServer:"+reGetJson);
                json = new JSONObject(reGetJson);
                // status is read as text and parsed as an integer, so it must be a numeric string.
                if(Integer.parseInt(json.getString("status")) == 1){
                    starToken = json.getString("data");
                    putPreference("starToken", starToken);
                    resultCode = 0;
                    resultData = "Login success";
                }else{
                    starToken = "";
                    resultCode = -1;
                    // On a rejected login the server's data text, when present, becomes the error
                    // message that StarConnection passes to the callback.
                    if(json.has("data")) {
                        resultData = json.getString("data");
                    }else{
                        resultData = "Unknow Error";
                    }
                }
            }else{
                starToken = "";
                resultCode = -1;
                resultData = "NetWork Error";
            }
            ret.put("code", resultCode);
            ret.put("data", resultData);
            return ret;

        } catch (ProtocolException e) {
            e.printStackTrace();
            StarLog.d(TAG, "=============Exception: "+ e.toString());
            starToken = "";
            try {
                ret.put("code", -1);
                ret.put("data", "ProtocolException");
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
            StarLog.d(TAG, "=============Exception: "+ e.toString());
            starToken = "";
            try {
                ret.put("code", -1);
                ret.put("data", "MalformedURLException");
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        } catch (IOException e) {
            e.printStackTrace();
            StarLog.d(TAG, "=============Exception: "+ e.toString());
            starToken = "";
            try {
                ret.put("code", -1);
                ret.put("data", "IOException");
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            StarLog.d(TAG, "=============Exception: "+ e.toString());
            starToken = "";
            try {
                ret.put("code", -1);
                ret.put("data", "JSONException");
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
        // Reached after any caught exception; the catch block has already filled code -1 and the
        // exception name.
        return ret;
    }

    /**
     * POSTs userKey to the HTTP schedule server and expects {status:1, data:"host:port"}. On
     * success it resolves the host to a numeric address, stores both parts and returns true. Any
     * other status, a non-200 response or a caught exception returns false, and StarConnection
     * keeps retrying while running is true.
     */
    private Boolean requestMsgServerSchedule() {
        JSONObject json;
        StringBuffer jsonString = new StringBuffer();
        try {
            String url = "http://" + scheduleHost + ":" + schedulePort;
            String postFix = "userId=" + userKey;

            StarLog.d(TAG, "====== start request url======"+url +"  post:"+postFix);

            URL obj = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) obj.openConnection();
            // POST请求
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setDoInput(true);
            PrintWriter out = new PrintWriter(conn.getOutputStream());
            // 发送请求参数
            out.print(postFix);
            // flush输出流的缓冲
            out.flush();

            //准备读取数据
            if(conn.getResponseCode() == HttpURLConnection.HTTP_OK){
                BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                String lines;
                while ((lines = br.readLine()) != null) {
                    jsonString.append(lines);
                }
                String reGetJson = jsonString.toString();
                json = new JSONObject(reGetJson);
                if(Integer.parseInt(json.getString("status")) == 1){
                    String msgAddr = json.getString("data");
                    // For example data "m:9000" gives host "m", which is resolved by DNS, and port
                    // 9000.
                    String[] arrs = msgAddr.split(":");
                    scheduledMsgHost = InetAddress.getByName(arrs[0]).getHostAddress();
                    scheduledMsgPort = Integer.valueOf(arrs[1]);
                    StarLog.d(TAG,"=============sche success: "+ scheduledMsgHost +":"+scheduledMsgPort);
                    return true;
                }
            }

        } catch (ProtocolException e) {
            e.printStackTrace();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Ties a GL view to one stream (oid, upId). The view calls setMediaViewport and refreshMedia
     * on it, which forward to the native GL entries for that stream.
     */
    class ViewInfo implements IMediaViewInfo {
        int oid;
        int upId;
        MediaGLSurfaceView glSurfaceView;

        public ViewInfo(int oid, int upId, MediaGLSurfaceView glSurfaceView) {
            this.oid = oid;
            this.upId = upId;
            this.glSurfaceView = glSurfaceView;
        }

        @Override
        public void setMediaViewport(int w, int h) {
            StarLog.d(TAG, "=====GL_setOpenGLViewPort=====upId:" + this.upId + "|width:" + w + "|height:" + h);
            // Called with new sizes so native renders at the view's current dimensions.
            interface_setOpenGLViewPort(this.upId, w, h, this.oid);
        }

        @Override
        public void refreshMedia() {
            StarLog.d(TAG, "=====interface_refreshOpenGLSurface=====upId:" + this.upId + " oid=" + this.oid);
            // When this stream is the one being monitored, a shared counter is bumped on each
            // redraw before native draws.
            if (SelroBexCore.monitorUpId == this.upId) {
                SelroBexCore.monitorRefreshCount = SelroBexCore.monitorRefreshCount + 1;
            }
            interface_refreshOpenGLSurface(this.upId, this.oid);
        }

        /**
         * Requests a redraw; the draw itself happens later, when the view calls refreshMedia.
         */
        public void requestRender() {
            this.glSurfaceView.requestRender();
        }
    }

    /**
     * Schedules a redraw of stream upId in session oid. Unknown pairs are ignored, and the actual
     * frame is drawn later through refreshMedia.
     */
    public void starOpenglRefresh(int oid,int upId) {
        StarLog.v(TAG,"=====xxGL_starOpenglRefresh====="+upId +" oid="+oid);
        String keyString = ""+upId;
        Map<String,ViewInfo> map;
        ViewInfo viewInfo;
        if(glViewInfoMap != null && glViewInfoMap.containsKey(oid)){
            map = (Map) glViewInfoMap.get(oid);
            if(map.containsKey(keyString)) {
                viewInfo = (ViewInfo) map.get(keyString);
                viewInfo.requestRender();
            }
        }
    }


    /**
     * The preview counterpart of ViewInfo, keyed by oid and isBig (1 = big, anything else = small)
     * instead of by upId.
     */
    class PreviewInfo implements IMediaViewInfo{

        int oid;
        int isBig;
        MediaGLSurfaceView glSurfaceView;
        public PreviewInfo(int oid,int isBig,MediaGLSurfaceView glSurfaceView){
            this.oid = oid;
            this.isBig = isBig;
            this.glSurfaceView = glSurfaceView;
        }

        @Override
        public void setMediaViewport(int width, int height) {
            // Routes the new size to the big or small preview viewport according to isBig.
            StarLog.d(TAG, "=====GL_setOpenGLViewPortPreview=====isBig:"+isBig+"|width:"+width +"|height:" + height);
            if(isBig == 1){
                interface_setPreviewOpenGLViewPortBig(width,height,oid);
            }else{
                interface_setPreviewOpenGLViewPortSmall(width,height,oid);
            }
        }

        @Override
        public void refreshMedia() {
            if(isBig == 1){
                interface_refreshPreviewOpenGLSurfaceBig(oid);
            }else{
                interface_refreshPreviewOpenGLSurfaceSmall(oid);
            }
        }

        public void requestRender(){
            this.glSurfaceView.requestRender();
        }
    }

    /**
     * Schedules a redraw of the big preview for oid if one is registered; otherwise does nothing.
     */
    public void starOpenglRefreshPreviewBig(int oid) {
        StarLog.v(TAG,"=====xxGL_starOpenglRefreshPreviewBig====="+" oid="+oid);
        if(previewBigInfoMap != null && previewBigInfoMap.containsKey(oid)){
            previewBigInfoMap.get(oid).requestRender();
        }
    }

    /**
     * The small-preview version of starOpenglRefreshPreviewBig.
     */
    public void starOpenglRefreshPreviewSmall(int oid) {
        StarLog.v(TAG,"=====xxGL_starOpenglRefreshPreviewSmall====="+" oid="+oid);
        if(previewSmallInfoMap != null && previewSmallInfoMap.containsKey(oid)){
            previewSmallInfoMap.get(oid).requestRender();
        }
    }



    /**
     * Reports a new big-preview size. upId comes from the core's local upId rather than from a
     * parameter. Nothing is sent when callback is null.
     */
    public void starRenderPreviewBigResize(int oid, int width, int height){
        StarLog.d(TAG,"=====starRenderPreviewBigResize====="+oid+"|"+width+"|"+height);
        if(callback != null){
            JSONObject json = new JSONObject();
            try {
                json.put("oId",oid);
                json.put("upId", SelroBexCore.getInstance().getLocalUpId());
                json.put("isBig",true);
                json.put("videoWidth",width);
                json.put("videoHeight",height);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            callback.onEvent(STARVIDEO_EVENT_VIDEO_RESIZE,json);
        }
    }
    /**
     * Same as the big version but with isBig false.
     */
    public void starRenderPreviewSmallResize(int oid, int width, int height){
        StarLog.d(TAG,"=====starRenderPreviewSmallResize====="+oid+"|"+width+"|"+height);
        if(callback != null){
            JSONObject json = new JSONObject();
            try {
                json.put("oId",oid);
                json.put("upId", SelroBexCore.getInstance().getLocalUpId());
                json.put("isBig",false);
                json.put("videoWidth",width);
                json.put("videoHeight",height);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            callback.onEvent(STARVIDEO_EVENT_VIDEO_RESIZE,json);
        }
    }

    /**
     * Resize for a remote or stream view. The JSON has no isBig key, unlike the preview versions.
     */
    public void starRenderResize(int oid,int upId,int width,int height){
        StarLog.d(TAG,"=====starRenderResize====="+oid+"|"+upId+"|"+width+"|"+height);
        if(callback != null){
            JSONObject json = new JSONObject();
            try {
                json.put("oId",oid);
                json.put("upId",upId);
                json.put("videoWidth",width);
                json.put("videoHeight",height);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            callback.onEvent(STARVIDEO_EVENT_VIDEO_RESIZE,json);
        }

    }

    /**
     * info is the uploader's user id and oid is reported as upId. The event is skipped when the id
     * equals the local userId, so only other uploaders are announced.
     */
    public void liveSrcUploaderAdd(String info, int oid) {
        StarLog.d(TAG,"@@@@@====liveSrcUploaderAdd==== "+info+"|"+oid );
        JSONObject rett = new JSONObject();
        try {
            rett.put("userId",info);
            rett.put("upId",oid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!info.equals(userId)) {
            callback.onEvent(StarSocket.STARLIVE_EVENT_LIVE_ADD_UPLOADER, rett);
        }
    }

    /**
     * Same payload and self filter as liveSrcUploaderAdd.
     */
    public void liveVdnUploaderAdd(String info, int oid) {
        StarLog.d(TAG,"@@@@@liveVdnUploaderAdd: "+info+"|"+oid);
        JSONObject rett = new JSONObject();
        try {
            rett.put("userId",info);
            rett.put("upId",oid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!info.equals(userId)) {
            callback.onEvent(StarSocket.STARLIVE_EVENT_LIVE_ADD_UPLOADER, rett);
        }
    }
    /**
     * Both uploader result methods only log; they raise no event.
     */
    public void setUploaderOk(String uploaderId ,String result) {
        StarLog.d(TAG,"@@@@@setUploaderOk: " + uploaderId + "|" + result);
    }

    public void setUploaderFailed(String uploaderId, String result) {
        StarLog.e(TAG,"@@@@@setUploaderFailed: " + uploaderId + "|" + result);
    }

    /**
     * Reports removal of other uploaders; the local user's id is filtered out.
     */
    public void liveSrcUploaderRemove(String info, int oid) {
        StarLog.d(TAG,"@@@@@====liveSrcUploaderRemove==== "+info+"|"+oid);
        JSONObject rett = new JSONObject();
        try {
            rett.put("userId",info);
            rett.put("upId",oid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!info.equals(userId)) {
            callback.onEvent(StarSocket.STARLIVE_EVENT_LIVE_REMOVE_UPLOADER, rett);
        }
    }

    /**
     * Builds the same payload as the other removal handler but has no self filter, so the local
     * user's removal is also reported.
     */
    public void liveVdnUploaderRemove(String info, int oid) {
        StarLog.d(TAG,"@@@@@liveVdnUploaderRemove: "+info+"|"+oid);
        JSONObject rett = new JSONObject();
        try {
            rett.put("userId",info);
            rett.put("upId",oid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callback.onEvent(StarSocket.STARLIVE_EVENT_LIVE_REMOVE_UPLOADER, rett);
    }

    /**
     * The event payload is oid; info is only logged.
     */
    public void querySrcChannelOnlineNumberFin(String info, int oid) {
        StarLog.d(TAG,"@@@@@querySrcChannelOnlineNumberFin: "+info+"|"+oid);
        callback.onEvent(StarSocket.STARLIVE_EVENT_LIVE_GET_ONLINE_NUMBER, oid);
    }

    /**
     * Same pattern as the source version: the event payload is oid, and info is only logged.
     */
    public void queryVdnChannelOnlineNumberFin(String info, int oid) {
        StarLog.d(TAG,"@@@@@queryVdnChannelOnlineNumberFin: "+info+"|"+oid);
        callback.onEvent(StarSocket.STARLIVE_EVENT_LIVE_VDN_GET_ONLINE_NUMBER, oid);
    }

    /**
     * Channel close outcomes carry the text they were given.
     */
    public void deleteChannelOk(String deleteChannelOk) {
        StarLog.d(TAG,"@@@@@====deleteChannelOk==== " + deleteChannelOk);
        callback.onEvent(StarSocket.STARLIVE_EVENT_LIVE_SRC_CHANNEL_CLOSE_OK, deleteChannelOk);
    }

    public void deleteChannelFailed(String deleteChannelFailed) {
        StarLog.e(TAG, "@@@@@====deleteChannelFailed==== " + deleteChannelFailed);
        callback.onEvent(StarSocket.STARLIVE_EVENT_LIVE_SRC_CHANNEL_CLOSE_FAILED, deleteChannelFailed);
    }

    public void pushRtmpOk(String url) {
        StarLog.d(TAG,"@@@@@===pushRtmpOk==== " + url);
        callback.onEvent(StarSocket.STARLIVE_EVENT_LIVE_SRC_PUSH_RTMP_OK, url);
    }

    /**
     * Only url goes to the callback; msg is only logged.
     */
    public void pushRtmpFailed(String url,String msg) {
        StarLog.d(TAG,"@@@@@===pushRtmpFailed==== " + url +" "+msg);
        callback.onEvent(StarSocket.STARLIVE_EVENT_LIVE_SRC_PUSH_RTMP_FAILED, url);
    }

    public void stopPushRtmpOk(String url) {
        StarLog.d(TAG,"@@@@@===stopPushRtmpOk==== " + url);
        callback.onEvent(StarSocket.STARLIVE_EVENT_LIVE_SRC_STOP_PUSH_RTMP_OK, url);
    }

    /**
     * As with pushRtmpFailed, msg is only logged.
     */
    public void stopPushRtmpFailed(String url,String msg) {
        StarLog.d(TAG,"@@@@@===stopPushRtmpFailed==== " + url +" "+msg);
        callback.onEvent(StarSocket.STARLIVE_EVENT_LIVE_SRC_STOP_PUSH_RTMP_FAILED, url);
    }

    public void starLiveVdnStopOK() {
        StarLog.d(TAG,"@@@@@====starLiveVdnStopOK==== ");
        callback.onEvent(StarSocket.STARLIVE_EVENT_LIVE_VDN_STOP_OK, null);
    }

    /**
     * The event is raised with a null payload.
     */
    public void starLiveSrcStopOK() {
        StarLog.d(TAG,"@@@@@====starLiveSrcStopOK====  ANR");
        callback.onEvent(StarSocket.STARLIVE_EVENT_LIVE_SRC_STOP_OK, null);
        StarLog.d(TAG,"@@@@@====starLiveSrcStopOK==== end  ANR");
    }

    public void starLiveVdnError(String errMsg) {
        StarLog.e(TAG,"@@@@@====starLiveVdnError==== ");
        callback.onEvent(StarSocket.STARLIVE_EVENT_LIVE_VDN_ERROR, errMsg);
    }

    public void starLiveChannelLeave() {
        StarLog.d(TAG,"@@@@@====starLiveChannelLeave==== ");
        callback.onEvent(StarSocket.STARLIVE_EVENT_LIVE_VDN_CHANNEL_LEAVE, null);
    }
    public void starLiveChannelClosed() {
        StarLog.d(TAG,"@@@@@====starLiveChannelClosed==== ");
        callback.onEvent(StarSocket.STARLIVE_EVENT_LIVE_VDN_CHANNEL_CLOSED, null);
    }
    /**
     * The create-failed event carries the message text, and the create-ok event carries the new
     * channel id.
     */
    public void starLiveCreateChannelFailed(String msg) {
        StarLog.e(TAG,"@@@@@====starLiveCreateChannelFailed==== " + msg);
        callback.onEvent(StarSocket.STARLIVE_EVENT_LIVE_SRC_CHANNEL_CREATE_FAILE, msg);
    }

    public void starLiveCreateChannelOk(String channelID) {
        StarLog.d(TAG,"@@@@@====starLiveCreateChannelOk==== " + channelID);
        callback.onEvent(StarSocket.STARLIVE_EVENT_LIVE_SRC_CHANNEL_CREATE_OK, channelID);
    }

    public void starLiveApplyUploadChannelFailed(String msg) {
        StarLog.e(TAG,"@@@@@====starLiveApplyUploadChannelFailed==== " + msg);
        callback.onEvent(StarSocket.STARLIVE_EVENT_LIVE_APPLY_UPLOAD_FAILED, msg);
        // The failure is reported first, then the native upload is stopped.
        stopLivePush();
    }

    public void starLiveApplyUploadChannelOK(String url,String channelID) {
        StarLog.d(TAG,"@@@@@====starLiveApplyUploadChannelOK==== " + url+"||"+channelID);
        // startAudioRecorder only logs, so the only effect here is the OK event carrying the
        // channel id.
        startAudioRecorder();
        callback.onEvent(StarSocket.STARLIVE_EVENT_LIVE_APPLY_UPLOAD_OK, channelID);
    }
    /**
     * The download outcome events carry the error text or the channel id.
     */
    public void starLiveApplyDownloadFailed(String errMessage) {
        StarLog.e(TAG,"@@@@@====starLiveApplyDownloadFailed==== err:"+errMessage);
        callback.onEvent(StarSocket.STARLIVE_EVENT_LIVE_VDN_APPLY_DOWNLOAD_FAILED, errMessage);
    }

    public void starLiveApplyDownloadOk(String channelID) {
        StarLog.d(TAG,"@@@@@====starLiveApplyDownloadOk==== channelId:" + channelID);
        callback.onEvent(StarSocket.STARLIVE_EVENT_LIVE_VDN_APPLY_DOWNLOAD_OK, channelID);
    }

    public  void starLiveSrcError(String data) {
        StarLog.e(TAG,"@@@@@====starLiveSrcError==== " + data);
        callback.onEvent(StarSocket.STARLIVE_EVENT_LIVE_SRC_ERROR, data);

    }

    /**
     * Raised with a null payload.
     */
    public void starLiveNetworkUnnormal(){
        callback.onEvent(StarSocket.STARLIVE_EVENT_LIVE_VDN_NETWORK_BAD,null);
    }

    ////////////////////////////////////////////////////////////////////////////////
    // StarLive Service
    ////////////////////////////////////////////////////////////////////////////////
    private class StarLiveSrcScheduleConn implements Runnable{
        private IStarCallback listener;

        public StarLiveSrcScheduleConn(IStarCallback listener){
            this.listener = listener;
        }

        /**
         * Fills liveSrcServerHost and liveSrcServerPort, then calls listener.onResult(true, ...)
         * on this worker thread. Every failure goes to starLiveSrcError instead, so the listener
         * never sees false.
         */
        @Override
        public void run() {
            // Schedule path: POSTs userId=appId_userId and expects {status:1, data:{ip, port}}.
            if(usingSdkHosts == false) {
                StringBuffer jsonString = new StringBuffer();
                JSONObject json;
                try {
                    String url = "http://" + liveSrcScheduleHost + ":" + liveSrcSchedulePort;
                    String postFix = "userId=" + appId + "_" + userId;

                    StarLog.d(TAG, "====== start request url======" + url + "  post:" + postFix);

                    URL obj = new URL(url);
                    HttpURLConnection conn = (HttpURLConnection) obj.openConnection();
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    conn.setDoInput(true);
                    PrintWriter out = new PrintWriter(conn.getOutputStream());
                    out.print(postFix);
                    out.flush();

                    //准备读取数据
                    if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                        String lines;
                        while ((lines = br.readLine()) != null) {
                            jsonString.append(lines);
                        }
                        String reGetJson = jsonString.toString();
                        StarLog.d(TAG, "=============SRC_SCHEDULE:" + reGetJson);
                        json = new JSONObject(reGetJson);
                        // A missing status counts the same as a status other than 1.
                        if (json.has("status") && json.getInt("status") == 1) {
                            JSONObject dataJSON = json.getJSONObject("data");
                            liveSrcServerHost = dataJSON.getString("ip");
                            // Resolved to a numeric address before native code uses it.
                            liveSrcServerHost = InetAddress.getByName(liveSrcServerHost).getHostAddress();
                            liveSrcServerPort = dataJSON.getInt("port");
                            StarLog.d(TAG, "Get live src server url:" + liveSrcServerHost + ":" + liveSrcServerPort);
                            listener.onResult(true, "", "");
                            return;
                        } else {
                            StarLog.e(TAG, "=============Exception：数据异常 ");
                            // A rejection's data text becomes the error payload; without it a
                            // fixed IO error id is used.
                            if(json.has("data")) {
                                starLiveSrcError(json.getString("data"));
                                return;
                            }else{
                                starLiveSrcError("STAR_LIVE_SRC_SCHEDULE_ERRID_IO_ERR");
                                return;
                            }
                        }
                    } else {
                        starLiveSrcError("STAR_LIVE_SRC_SCHEDULE_ERRID_IO_ERR");
                        return;
                    }
                } catch (ProtocolException e) {
                    e.printStackTrace();
                    StarLog.e(TAG, "=============Exception: " + e.toString());
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    StarLog.e(TAG, "=============Exception: " + e.toString());
                } catch (IOException e) {
                    e.printStackTrace();
                    StarLog.e(TAG, "=============Exception: " + e.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                    StarLog.e(TAG, "=============Exception: " + e.toString());
                }
                // Reached only after a caught exception, because every other branch returns.
                starLiveSrcError("STAR_LIVE_SRC_SCHEDULE_ERRID_IO_ERR");
            }else{
                try {
                    // Fixed-host path: resolves the preset upload host; no HTTP request is made.
                    liveSrcServerHost = InetAddress.getByName(liveSrcHost).getHostAddress();
                    liveSrcServerPort = liveSrcPort;
                    StarLog.d(TAG, "Get live src schedule url:" + liveSrcServerHost + ":" + liveSrcServerPort);
                    listener.onResult(true, "", "");
                    return;
                } catch (UnknownHostException e) {
                    e.printStackTrace();
                    StarLog.e(TAG, "=============Exception: " + e.toString());
                }
                // Reached only when DNS resolution of the fixed host fails.
                starLiveSrcError("STAR_LIVE_SRC_SCHEDULE_ERRID_IO_ERR");
            }
        }
    }
    private class StarLiveVdnScheduleConn implements Runnable{
        private IStarCallback listener;
        private String channelId;
        public StarLiveVdnScheduleConn(String channelId, IStarCallback listener){
            this.listener = listener;
            this.channelId = channelId;
        }

        @Override
        public void run() {
            // Same flow as the upload runnable but for the download server. Failures go to
            // starLiveVdnError.
            if(usingSdkHosts == false) {
                StringBuffer jsonString = new StringBuffer();
                JSONObject json;
                try {
                    String url = "http://" + liveVdnScheduleHost + ":" + liveVdnSchedulePort;
                    // For example channel "c1", app "a1" and user "u9" give
                    // "channelId=c1&userId=a1_u9".
                    String postFix = "channelId=" + channelId + "&userId=" + appId + "_" + userId;

                    StarLog.d(TAG, "====== start request url======" + url + "  post:" + postFix);
                    URL obj = new URL(url);
                    HttpURLConnection conn = (HttpURLConnection) obj.openConnection();
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    conn.setDoInput(true);
                    PrintWriter out = new PrintWriter(conn.getOutputStream());

                    out.print(postFix);
                    out.flush();

                    //准备读取数据
                    if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                        String lines;
                        while ((lines = br.readLine()) != null) {
                            jsonString.append(lines);
                        }
                        String reGetJson = jsonString.toString();
                        StarLog.d(TAG, "=============VDN_SCHEDULE:" + reGetJson);
                        json = new JSONObject(reGetJson);
                        if (json.has("status") && json.getInt("status") == 1) {
                            JSONObject dataJSON = json.getJSONObject("data");
                            liveVdnServerHost = dataJSON.getString("ip");
                            liveVdnServerHost = InetAddress.getByName(liveVdnServerHost).getHostAddress();
                            liveVdnServerPort = dataJSON.getInt("port");
                            StarLog.d(TAG, "Get live vdn server url:" + liveVdnServerHost + ":" + liveVdnServerPort);
                            listener.onResult(true, "", "");
                            return;
                        } else {
                            StarLog.e(TAG, "=============Exception：数据异常 ");
                            if(json.has("data")) {
                                starLiveVdnError(json.getString("data"));
                                return;
                            }else{
                                starLiveVdnError("STAR_LIVE_VDN_SCHEDULE_ERRID_IO_ERR");
                                return;
                            }
                        }
                    } else {
                        starLiveVdnError("STAR_LIVE_VDN_SCHEDULE_ERRID_IO_ERR");
                        return;
                    }
                } catch (ProtocolException e) {
                    e.printStackTrace();
                    StarLog.e(TAG, "=============Exception: " + e.toString());
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    StarLog.e(TAG, "=============Exception: " + e.toString());
                } catch (IOException e) {
                    e.printStackTrace();
                    StarLog.e(TAG, "=============Exception: " + e.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                    StarLog.e(TAG, "=============Exception: " + e.toString());
                }
                starLiveVdnError("STAR_LIVE_VDN_SCHEDULE_ERRID_IO_ERR");
            }else{
                try {
                    // Fixed-host path; an unknown host falls through to the error below.
                    liveVdnServerHost = InetAddress.getByName(liveVdnHost).getHostAddress();
                    liveVdnServerPort = liveVdnPort;
                    StarLog.d(TAG, "Get live vdn server url:" + liveVdnServerHost + ":" + liveVdnServerPort);
                    listener.onResult(true, "", "");
                    return;
                } catch (UnknownHostException e) {
                    e.printStackTrace();
                    StarLog.e(TAG, "=============Exception: " + e.toString());
                }
                starLiveVdnError("STAR_LIVE_VDN_SCHEDULE_ERRID_IO_ERR");
            }
        }
    }

    public void reportInterval(int netIQInterval){
        // Copies the value into a shared static on the core class; no event is raised.
        SelroBexCore.currentNetIQInterval = netIQInterval;
    }
    public void reportSendSpeed(int videoSpeed, int audioSpeed){
        // Both speeds are multiplied by 8 before storing, so 1250 becomes 10000.
        SelroBexCore.currentUploadSpeed = videoSpeed*8;
        SelroBexCore.currentUploadSpeed2 = audioSpeed*8;
    }
    public void reportRecvSpeed(int recvSpeed){
        // Scaled by 8 like the send speeds.
        SelroBexCore.currentDownloadSpeed = recvSpeed*8;
    }

    /**
     * Always records the reported bitrate and FPS. The camera and encoder are updated only when
     * either value differs from the last applied pair, so repeated identical reports do no work.
     */
    public void resetFPS(int bitRate,int FPS){
        StarLog.d(TAG," resetFPS :"+bitRate+" | "+FPS);
        SelroBexCore.currentBitRate = bitRate;
        SelroBexCore.currentFPS = FPS;
        if(lastBitRate != bitRate || lastFPS != FPS) {
            StarCameraManager.getInstance().setFps(FPS);
            SelroBexCore.getInstance().updateBitRateAndFps(bitRate, FPS);
            lastBitRate = bitRate;
            lastFPS = FPS;
        }
    }

    public void getAllUserList2(int page) {
        StarLog.d(TAG,"===getAllUserList===page:"+page);
        // Results arrive through starSocketGetAllUserListOk or starSocketGetAllUserListFailed.
        getAllUserList(page);
    }

    /**
     * Wraps each raw audio buffer with a length and a rising index (0, 1, 2 and so on) and passes
     * it to the video source manager's callback. A dataLen of 0 or less is ignored and does not
     * use up an index.
     */
    public void selroBexGetEncRawAudioData(byte[] data,int dataLen){
        if(dataLen>0) {
            StarAudioData videoSourceData = new StarAudioData();
            videoSourceData.setData(data);
            videoSourceData.setDataLength(dataLen);
            videoSourceData.setIndex(audioDataIndex++);
            XHVideoSourceManager.getInstance().getVideoSourceCallback().onAudioFrame(videoSourceData);
        }
    }

    /**
     * Copies the first dataSize bytes into a new array before raising the event. A dataSize larger
     * than data.length makes System.arraycopy throw.
     */
    public void starLiveSrcGetRealtimeData(int upId,byte[] data,int dataSize) {
        StarLog.d(TAG,"=====starLiveSrcGetRealtimeData=====");
        JSONObject rett = new JSONObject();
        try {
            byte[] putData = new byte[dataSize];
            System.arraycopy(data, 0, putData, 0, dataSize);
            rett.put("data", putData);
            rett.put("dataLength", dataSize);
            rett.put("upId", upId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callback.onEvent(STARVIDEO_EVENT_SRC_GET_REALTIME_DATA, rett);
    }
    public void starLiveVdnGetRealtimeData(int upId,byte[] data,int dataSize) {
        StarLog.d(TAG,"=====starLiveVdnGetRealtimeData=====");
        JSONObject rett = new JSONObject();
        try {
            byte[] putData = new byte[dataSize];
            System.arraycopy(data, 0, putData, 0, dataSize);
            rett.put("data", putData);
            rett.put("dataLength", dataSize);
            rett.put("upId", upId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callback.onEvent(STARVIDEO_EVENT_VDN_GET_REALTIME_DATA, rett);
    }

    /**
     * Same copy as the live versions, with upId fixed at 0.
     */
    public void starVoipGetRealtimeData(byte[] data,int dataSize) {
        StarLog.d(TAG,"=====starVoipGetRealtimeData=====");
        JSONObject rett = new JSONObject();
        try {
            byte[] putData = new byte[dataSize];
            System.arraycopy(data, 0, putData, 0, dataSize);
            rett.put("data", putData);
            rett.put("dataLength", dataSize);
            rett.put("upId", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callback.onEvent(STARVIDEO_EVENT_VOIP_GET_REALTIME_DATA, rett);
    }
    /**
     * Stores the six counters into shared statics on the core class.
     */
    public void reportApplicateDropRate(int videoDropBytes, int videoTotalBytes, int audioDropBytes,int audioTotalBytes,int realTimeDropBytes, int realTimeTotalBytes){
        SelroBexCore.videoDropBytes = videoDropBytes;
        SelroBexCore.videoTotalBytes = videoTotalBytes;
        SelroBexCore.audioDropBytes = audioDropBytes;
        SelroBexCore.audioTotalBytes = audioTotalBytes;
        SelroBexCore.realTimeDropBytes = realTimeDropBytes;
        SelroBexCore.realTimeTotalBytes = realTimeTotalBytes;
    }

    public void starLiveUpdateAecDelay(int delay){
        // Saves the delay as the AECConfigDelay config value; the rest of the method only logs
        // device details.
        SelroBexCore.setIntConfig("AECConfigDelay",delay);
        StarLog.d("reportDelayOnline", "DELAY:" + delay);
        StarLog.d("reportDelayOnline", "DEVICE ID:" + DeviceUtils.getDeviceID(SelroBexCore.getInstance().appContext));
        StarLog.d("reportDelayOnline", "DEVICE Device:" + DeviceUtils.getDevice());
        StarLog.d("reportDelayOnline", "DEVICE Brand:" + DeviceUtils.getBrand());
        StarLog.d("reportDelayOnline", "DEVICE Model:" + DeviceUtils.getModel());
        StarLog.d("reportDelayOnline", "DEVICE SystemVersion:" + DeviceUtils.getSystemVersion());
        StarLog.d("reportDelayOnline", "DEVICE SystemVersionInfo:" + DeviceUtils.getSystemVersionInfo());
        StarLog.d("reportDelayOnline", "==========================================================");
    }

//-----------------
//---- voip ----
//-----------------
    public void closeFarVoip(){
        // Closes the direct link; the test log tag is used for all direct-link entries.
        StarLog.d("RNNoise_TEST","testCloseConnect ");
        interface_closeFarVoip();
    }
    /**
     * Stores the two test callbacks before native setup, so connect results and messages arriving
     * during setup already go to them.
     */
    public void startDirectLinkTest(IXHResultCallback callback,IStarCallback callback2) {
        StarLog.d("RNNoise_TEST","testStartDirectLink");
        testCallback = callback;
        testCallback2 = callback2;
        interface_initStarVoipDirectLink();
    }
    public void sendDataToFar(String msg,int msgtype) {
        StarLog.d("RNNoise_TEST","testSendDataToFar "+msgtype);
        interface_sendMsgDataToFar(msg,msgtype);
    }
    public void connectFarVoip(String token){
        StarLog.d("RNNoise_TEST","testConnectFar");
        interface_connectFarVoip(token);
    }
    public void stopStarVoipDirectLink(){
        // Stops the direct link with upId 0.
        interface_stopStarVoipDirectLink(0);
    }
    public void testStopDirectLink(){
        StarLog.d("RNNoise_TEST","testStopStarDirectLink ");
        stopStarVoipDirectLink();
    }

    public void getAliveUserNum(){
        StarLog.d(TAG,"===getALiveUserNum===");
        getALiveUserNum();
    }

    public void voipEchoTest(){
        // Uses the echo host and port from whichever static setter ran last.
        interface_voipEchoTest(voipEchoHost, voipEchoPort);
    }
    /**
     * Makes no network request. It records targetId as both target and peer, builds schedule info
     * from the echo host with type "TCP" and the current time, and raises SCHEDULE_OK at once.
     */
    public void startVoipSchedule2(String targetId){
        StarLog.d(TAG,"startVoipSchedule();");
        voipTargetId = targetId;
        voipPeerId = targetId;
        StarScheduleInfo scheduleInfo = new StarScheduleInfo();
        scheduleInfo.scheduleTargetId = voipTargetId;
        scheduleInfo.scheduleType = "TCP";
        scheduleInfo.scheduleServer = voipEchoHost;
        scheduleInfo.schedulePort = voipEchoPort;
        scheduleInfo.ts = System.currentTimeMillis();
        callback.onEvent(STAR_EVENT_VOIP_SCHEDULE_OK, scheduleInfo);
    }
    public void startAudioRecorder(){
        StarLog.d(TAG,"startAudioRecorder()");
    }
    public void doVoipCalling(String extraData){
        StarLog.d(TAG, "=====doVoipCalling=====");
        // The business index is derived from the same extraData text that is sent.
        interface_voipCalling(voipServerIp, voipServerPort, appId, userId, starToken, extraData, BusinessIndexUtils.getBusinessIndex(extraData));
    }
    public void voipCallingOk(String targetId) {
        StarLog.d(TAG, "=====VOIP:CallingOK====="+targetId);
        callback.onEvent(STAR_EVENT_VOIP_CALLING_OK, targetId);
    }
    public void voipCallingAck() {
        StarLog.d(TAG, "=====VOIP:CallingAck=====");
        callback.onEvent(STAR_EVENT_VOIP_CALLING_ACK, null);

    }
    public void voipCallingFailed(String errMsg){
        StarLog.e(TAG, "=====VOIP:CallingFailed====="+errMsg);
        callback.onEvent(STAR_EVENT_VOIP_CALLING_FAIL, errMsg);

    }
    public void clearVoipCallback(){

    }
    public void doVoipResponse(String targetId){
        StarLog.d(TAG, "=====VOIP:doVoipResponse=====");
        // Mirrors doVoipCalling; the index is derived from targetId.
        interface_voipResponse(voipServerIp, voipServerPort, appId, userId, starToken, targetId, BusinessIndexUtils.getBusinessIndex(targetId));
    }
    public void voipResponseOk(String type){
        StarLog.d(TAG, "=====VOIP:voipResponseOK====="+type);
        callback.onEvent(STAR_EVENT_VOIP_RESPONSE_OK, type);
    }
    public void voipResponseFailed(String msg) {
        StarLog.e(TAG, "=====VOIP:voipResponseFailed====="+msg);
        callback.onEvent(STAR_EVENT_VOIP_RESPONSE_FAIL, msg);
    }
    public void voipStopOK(int msg){
        StarLog.d(TAG, "=====VOIP:voipStopOk====="+msg);
        callback.onEvent(STAR_EVENT_VOIP_STOP_OK, msg);
    }

    public void voipError(String msg) {
        StarLog.e(TAG, "=====VOIP:voipError====="+msg);
        callback.onEvent(STAR_EVENT_VOIP_ERROR, msg);
    }

    public void voipEchoFin(int av,int uploadSpeed,int delaySpeed){
        // For example av 1, uploadSpeed 300 and delaySpeed 40 give "1 | 300 | 40".
        String transStateStr = av + " | " + uploadSpeed + " | " + delaySpeed;
        StarLog.d(TAG,"voipEchoFin = "+transStateStr);
        if(callback != null) {
            callback.onEvent(STAR_VOIP_ECHO_FIN, transStateStr);
        }
    }
    /**
     * When a test callback is set, the raw text goes there and nothing else happens. Otherwise the
     * text is parsed with the receive time, messages that fail to parse are dropped, and the
     * result goes to onVoipMessage.
     */
    public void voipDirectLinkRecvMsg(String message) {
        StarLog.d(TAG, "=====VOIP P2P:ReceiveMessage=====" + message);
        StarLog.d("RNNoise_TEST","voipDirectLinkRecvMsg "+(testCallback2 == null?"callback2Null":"callback2"));
        if(testCallback2 != null){
            testCallback2.onResult(true,"",message);
            return;
        }
        long receiveTime = System.currentTimeMillis();
        XHIMMessage msgBean = StarIMMessageReader.parse(message, receiveTime);
        if(msgBean == null ){
            StarLog.d(TAG,"消息解析错误："+message);
            return;
        }
        callback.onVoipMessage(msgBean);
    }
    /**
     * A set test callback takes the result instead of the P2P event.
     */
    public void connectFarVoipOK() {
        StarLog.d(TAG, "=====VOIP P2P:connectFarVoipOK=====");
        StarLog.d("RNNoise_TEST","connectFarVoipOK "+(testCallback == null?"callbackNull":"callback"));
        if(testCallback != null){
            StarLog.d("RNNoise_TEST","connectFarVoipOK testCallback success");
            testCallback.success(null);
            return;
        }
        callback.onEvent(STAR_EVENT_VOIP_P2P_CONNECT_OK, null);
    }
    /**
     * A set test callback takes the failure instead of the P2P event.
     */
    public void connectFarVoipFailed() {
        StarLog.e(TAG, "=====VOIP P2P:connectFarVoipFailed=====");
        StarLog.d("RNNoise_TEST","connectFarVoipFailed "+(testCallback == null?"callbackNull":"callback"));
        if(testCallback != null){
            StarLog.d("RNNoise_TEST","connectFarVoipOK testCallback failed");
            testCallback.failed(null);
            return;
        }
        callback.onEvent(STAR_EVENT_VOIP_P2P_CONNECT_FAIL, null);
    }
    public void starVoipDirectLinkError(String err) {
        StarLog.e(TAG, "=====VOIP P2P:starVoipDirectLinkError====="+err);
        callback.onEvent(STAR_EVENT_VOIP_P2P_CONNECT_ERROR, err);
    }
    public void reportVoipTransState(int transstate){
         StarLog.d(TAG,"reportVoipTransstate("+transstate +")");
         callback.onEvent(STAR_EVENT_VOIP_TRANS_STATE,transstate);
     }

    //============================================================
    //=================       Chat Room          =================
    //============================================================
    public void joinChatRoomSchedule(String rid) {
        // -1 is passed as the room limit, but the join path never reads it.
        startChatRoomSchedule(joinRoomAction,rid,-1);
    }

    public void scheduleCreateChatRoom(String rid,int isLive) {
        // isLive becomes roomLimit, which is later passed in createChatRoom's isLive slot.
        startChatRoomSchedule(createRoomAction,rid,isLive);
    }

    /**
     * Runs the schedule runnable on a new thread, so join or create and any error report happen
     * off the calling thread.
     */
    private void startChatRoomSchedule(String action,String chatroomName,int roomLimit) {
        StarChatRoomScheduleConn scheduleConn = new StarChatRoomScheduleConn(action,chatroomName,roomLimit);
        new Thread() {
            @Override
            public void run() {
                scheduleConn.run();
            }
        }.start();
    }

    private class StarChatRoomScheduleConn implements Runnable{
        String action;
        String roomId;
        String roomName;
        int roomLimit;
        /**
         * For a join, rid is the room id and roomName stays null. For any other action, rid is the
         * room name and isLive is stored as roomLimit.
         */
        public StarChatRoomScheduleConn(String action,String rid,int isLive){
            this.action = action;
            if(action.equals(joinRoomAction)){
                roomId = rid;
            }else{
                roomName = rid;
                roomLimit = isLive;
            }
        }
        @Override
        public void run() {
            // Schedule path: POSTs userKey and expects {status:1, data:"host:port"}, resolving the
            // host to a numeric address.
            if(usingSdkHosts == false) {
                StringBuffer jsonString = new StringBuffer();
                JSONObject json;
                try {
                    String url = "http://" + chatRoomScheduleHost + ":" + chatRoomSchedulePort;
                    String postFix = "userId=" + userKey;

                    StarLog.d(TAG, "====== start request url======" + url + "  post:" + postFix);

                    URL obj = new URL(url);
                    HttpURLConnection conn = (HttpURLConnection) obj.openConnection();
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    conn.setDoInput(true);
                    PrintWriter out = new PrintWriter(conn.getOutputStream());
                    out.print(postFix);
                    out.flush();

                    //准备读取数据
                    if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                        String lines;
                        while ((lines = br.readLine()) != null) {
                            jsonString.append(lines);
                        }
                        String reGetJson = jsonString.toString();
                        StarLog.d(TAG, "=============chatroomServer:" + reGetJson);
                        json = new JSONObject(reGetJson);
                        if (json.has("status") && json.getInt("status") == 1) {
                            String msgAddr = json.getString("data");
                            String final_Host = InetAddress.getByName(msgAddr.split(":")[0]).getHostAddress();
                            int final_Port = Integer.valueOf(msgAddr.split(":")[1]);
                            StarLog.d(TAG, "Get liveRoom server url:" + final_Host + ":" + final_Port);

                            // UTF-8 bytes of an emoji, passed to the native layer as an encoding test
                            byte[] emoji = {-16, -97, -104, -127};
                            String emojiStr = new String(emoji);
                            chatroomEmojiTest(emojiStr);

                            // A join returns at once. A create runs only when the action is
                            // exactly createRoomAction; any other action returns without a native
                            // call.
                            if(action.equals(joinRoomAction)){
                                joinChatRoom(final_Host, final_Port, appId,userId, starToken, roomId);
                                return;
                            }
                            if(action.equals(createRoomAction)){
                                createChatRoom(final_Host, final_Port, appId,userId, starToken, roomLimit,CHAT_ROOM_LIMIT, roomName);
                            }
                            return;
                        } else {
                            StarLog.e(TAG, "=============Exception：数据异常 ");
                        }
                    }
                    // Reached on a non-200 response or a status other than 1.
                    starChatRoomError(StarSocket.IO_ERR_CHATROOM_SCHEDULE);
                    return;
                } catch (ProtocolException e) {
                    e.printStackTrace();
                    StarLog.e(TAG, "=============Exception: " + e.toString());
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    StarLog.e(TAG, "=============Exception: " + e.toString());
                } catch (IOException e) {
                    e.printStackTrace();
                    StarLog.e(TAG, "=============Exception: " + e.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                    StarLog.e(TAG, "=============Exception: " + e.toString());
                }
                // Reached only after a caught exception.
                starChatRoomError(StarSocket.IO_ERR_CHATROOM_SCHEDULE);
            }else{
                try {
                    // Fixed-host path: resolves the preset chat-room host and otherwise follows
                    // the same join and create logic.
                    String final_Host = InetAddress.getByName(chatRoomHost).getHostAddress();
                    int final_Port = chatRoomPort;
                    StarLog.d(TAG, "Get liveRoom server url:" + final_Host + ":" + final_Port);

                    // UTF-8 bytes of an emoji, passed to the native layer as an encoding test
                    byte[] emoji = {-16, -97, -104, -127};
                    String emojiStr = new String(emoji);
                    chatroomEmojiTest(emojiStr);

                    if(action.equals(joinRoomAction)){
                        joinChatRoom(final_Host, final_Port, appId,userId, starToken, roomId);
                        return;
                    }
                    if(action.equals(createRoomAction)){
                        createChatRoom(final_Host, final_Port, appId,userId, starToken, roomLimit,CHAT_ROOM_LIMIT, roomName);
                    }
                    return;
                } catch (UnknownHostException e) {
                    e.printStackTrace();
                    StarLog.e(TAG, "=============Exception: " + e.toString());
                }
                starChatRoomError(StarSocket.IO_ERR_CHATROOM_SCHEDULE);
            }
        }
    }

    /**
     * 聊天室模块：连接指定的聊天室服务器，创建并加入聊天室
     * @return void
     * */
    public void startRoomScheduleTask(String roomId,String roomUrl){
        // Uses roomUrl "host:port" directly, with no DNS step, and calls createAndJoinChatRoom
        // with isLive 0. For example "h:9000" gives host "h" and port 9000. A value without ':'
        // throws inside the new thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                StarLog.d(TAG,"@@@@@=====Task.TYPE_CREATE_CHAT_ROOM=====:"+ roomUrl);
                String[] arrs = roomUrl.split(":");
                String final_Host= arrs[0];
                int final_Port = Integer.valueOf(arrs[1]);
                byte[] emoji = {-16, -97, -104, -127};
                String emojiStr = new String(emoji);
                chatroomEmojiTest(emojiStr);
                createAndJoinChatRoom(final_Host, final_Port, appId,userId, starToken, 0,CHAT_ROOM_LIMIT, roomId);
            }
        }).start();
    }

    /**
     * Both chat-room error methods raise the same event with errId.
     */
    public void chatRoomErr(String errId) {
        StarLog.e(TAG,"========chatRoomErr=============");
        if(callback != null){
            callback.onEvent(STAR_CHATROOM_EVENT_ERROR,errId);
        }
    }

    public void starChatRoomError(String errId) {
        StarLog.e(TAG,"========starChatRoomError=============");
        if(callback != null){
            callback.onEvent(STAR_CHATROOM_EVENT_ERROR,errId);
        }
    }

    public void chatroomBanToSendMsgFailed(String targetId, int time, String errId) {
        StarLog.e(TAG,"========chatroomBanToSendMsgFailed=============");
        // Ids containing "APPID-FREE_" are cut to the second '_'-separated part, so
        // "APPID-FREE_bob" becomes "bob". The payload is "bob:time:errId".
        if(targetId.indexOf("APPID-FREE_") != -1){
            targetId = targetId.split("_")[1];
        }
        if(callback != null){
            callback.onEvent(STAR_CHATROOM_EVENT_BAN_USER_FAILED, targetId + ":" + time + ":" + errId);
        }
    }

    public void chatroomBanToSendMsgOK(String targetId, int time) {
        StarLog.d(TAG,"========chatroomBanToSendMsgOK=============");
        // Same id trimming as the failed version; the payload is "targetId:time".
        if(targetId.indexOf("APPID-FREE_") != -1){
            targetId = targetId.split("_")[1];
        }
        if(callback != null){
            callback.onEvent(STAR_CHATROOM_EVENT_BAN_USER_OK, targetId + ":" + time);
        }
    }

    public void chatroomCreateFailed(String errId) {
        StarLog.e(TAG,"========chatroomCreateFailed=============");
        if(callback != null){
            callback.onEvent(STAR_CHATROOM_EVENT_CREATE_FAILED, errId);
        }
    }

    /**
     * The payload joins room id and content length, for example "r1:512".
     */
    public void chatroomCreateOK(String roomId, int maxContentLen) {
        StarLog.d(TAG,"========chatroomCreateOK=============");
        if(callback != null){
            callback.onEvent(STAR_CHATROOM_EVENT_CREATE_OK, roomId + ":" + maxContentLen);
        }
    }

    public void chatroomDeleteFailed(String roomId, String errId) {
        StarLog.e(TAG,"========chatroomDeleteFailed=============");
        if(callback != null){
            callback.onEvent(STAR_CHATROOM_EVENT_DELETE_FAILED, roomId + ":" + errId);
        }
    }

    public void chatroomDeleteOK(String roomId) {
        StarLog.d(TAG,"========chatroomDeleteOK=============");
        if(callback != null){
            callback.onEvent(STAR_CHATROOM_EVENT_DELETE_OK, roomId);
        }
    }

    /**
     * Parses with the receive time and sets fromId. Type 0 goes to onTypeZeroMessage and type 1
     * becomes a room message event; any other type is dropped, as are messages that fail to parse.
     */
    public void chatroomGetNewMsg(String fromId, String msg) {
        StarLog.d(TAG,"=====chatroomGetNewMsg=========");
        XHIMMessage msgBean = StarIMMessageReader.parse(msg, System.currentTimeMillis());
        if(msgBean != null && callback != null){
            msgBean.fromId = fromId;
            switch (msgBean.type){
                case 0:
                    callback.onTypeZeroMessage(msgBean);
                    break;
                case 1:
                    callback.onEvent(STAR_CHATROOM_EVENT_REV_MSG, msgBean);
                    break;
            }
        }
    }

    /**
     * Same routing as chatroomGetNewMsg, but type 1 raises the private-message event.
     */
    public void chatroomGetNewPrivateMsg(String fromId, String msg) {
        StarLog.d(TAG,"========chatroomGetNewPrivateMsg=============");
        XHIMMessage msgBean = StarIMMessageReader.parse(msg, System.currentTimeMillis());
        if(msgBean != null && callback != null){
            msgBean.fromId = fromId;
            switch (msgBean.type){
                case 0:
                    callback.onTypeZeroMessage(msgBean);
                    break;
                case 1:
                    callback.onEvent(STAR_CHATROOM_EVENT_REV_PRIVATE_MSG, msgBean);
                    break;
            }
        }
    }

    public void chatroomJoinFailed(String roomId, String errId) {
        StarLog.e(TAG,"========chatroomJoinFailed=============");
        if(callback != null){
            callback.onEvent(STAR_CHATROOM_EVENT_JOIN_FAILED, roomId + ":" + errId);
        }
    }

    public void chatroomJoinOK(String roomId, int maxContentLen) {
        StarLog.d(TAG,"========chatroomJoinOK=============");
        if(callback != null){
            callback.onEvent(STAR_CHATROOM_EVENT_JION_OK, roomId + ":" + maxContentLen);
        }
    }

    /**
     * Same id trimming as the ban handlers; the payload is "targetId:errId".
     */
    public void chatroomKickOutFailed(String targetId, String errId) {
        StarLog.e(TAG,"========chatroomKickOutFailed=============");
        if(targetId.indexOf("APPID-FREE_") != -1){
            targetId = targetId.split("_")[1];
        }
        if(callback != null){
            callback.onEvent(STAR_CHATROOM_EVENT_KICK_OUT_FAILED, targetId + ":" + errId);
        }
    }

    /**
     * Same id trimming; the payload is only the trimmed id.
     */
    public void chatroomKickOutOK(String targetId) {
        StarLog.d(TAG,"========chatroomKickOutOK=============");
        if(targetId.indexOf("APPID-FREE_") != -1){
            targetId = targetId.split("_")[1];
        }
        if(callback != null){
            callback.onEvent(STAR_CHATROOM_EVENT_KICK_OUT_OK, targetId);
        }
    }

    public void chatroomKickedOut() {
        StarLog.d(TAG,"========chatroomKickedOut=============");
        if(callback != null){
            callback.onEvent(STAR_CHATROOM_EVENT_SELF_KICKED, null);
        }
    }

    /**
     * The literal text "null" counts as failure; any other text, even empty, is reported as the
     * list.
     */
    public void chatroomQueryAllListOK(String listData) {
        StarLog.d(TAG,"========chatroomQueryAllListOK=============");
        if(!listData.equals("null")){
            StarLog.d(TAG, listData);
            if(callback != null){
                callback.onEvent(STAR_CHATROOM_EVENT_QUERY_ALL_LIST_OK, listData);
            }
        }else{
            StarLog.d(TAG, "null");
            if(callback != null){
                callback.onEvent(STAR_CHATROOM_EVENT_QUERY_ALL_LIST_FAILED, "null");
            }
        }
    }

    /**
     * The payload is the remaining ban time as an int.
     */
    public void chatroomSendMsgBanned(int remainTime) {
        StarLog.d(TAG,"========chatroomSendMsgBanned=============");
        if(callback != null){
            callback.onEvent(STAR_CHATROOM_EVENT_SELF_BANNED, remainTime);
        }
    }

    public void chatroomSendMsgNoFee() {
        StarLog.d(TAG,"========chatroomSendMsgNoFee=============");
        if(callback != null){
            callback.onEvent(STAR_CHATROOM_EVENT_SEND_MSG_NO_FEE, null);
        }
    }

    public void chatroomStopOK() {
        StarLog.d(TAG,"========chatroomStopOK=============");
        if(callback != null){
            callback.onEvent(STAR_CHATROOM_EVENT_STOP_OK, null);
        }
    }

    /**
     * The list add and delete outcomes each forward the data text unchanged.
     */
    public void delFromChatRoomListFailed(String data) {
        StarLog.d(TAG,"========deleteFromChatroomListOK============="+data);
        if(callback != null){
            callback.onEvent(STAR_CHATROOM_EVENT_DELETE_FROM_LIST_FAILED, data);
        }
    }

    public void delFromChatRoomListOK(String data) {
        StarLog.d(TAG,"========deleteFromChatroomListOK============="+data);
        if(callback != null){
            callback.onEvent(STAR_CHATROOM_EVENT_DELETE_FROM_LIST_OK, data);
        }
    }

    public void saveToChatRoomListFailed(String data) {
        StarLog.d(TAG,"========saveToChatRoomListFailed============="+data);
        if(callback != null){
            callback.onEvent(STAR_CHATROOM_EVENT_SAVE_TO_LIST_FAILED, data);
        }
    }

    public void saveToChatRoomListOK(String data) {
        StarLog.d(TAG,"========saveToChatroomListOK============="+data);
        if(callback != null){
            callback.onEvent(STAR_CHATROOM_EVENT_SAVE_TO_LIST_OK, data);
        }
    }

    /**
     * The payload joins room id and count, for example "r1:25".
     */
    public void getRoomOnlineNumber(String roomId, int number) {
        StarLog.d(TAG,"========getRoomOnlineNumber=============");
        StarLog.d(TAG, roomId + ":" + number);
        if(callback != null){
            callback.onEvent(STAR_CHATROOM_EVENT_GET_ONLINE_NUMBER, roomId + ":" + number);
        }
    }

    /**
     * Creates each platform effect (AEC, AGC, NS) only when its config flag is 1 and the platform
     * is Jelly Bean or newer. create returns null when an effect is unavailable, which is only
     * logged. Failures are logged per effect, so one failing effect does not stop the others.
     */
    public void startAudioEffect(int streamType){
        StarLog.d(TAG,"start AudioEffect !");

        int aecFlag = SelroBexCore.getIntConfig("AECNativeSuport",0);
        int agcFlag = SelroBexCore.getIntConfig("AGCNativeSuport",0);
        int nsFlag = SelroBexCore.getIntConfig("NSNativeSuport",0);
        if(aecFlag == 1 ) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                try {
                    aecEffect = AcousticEchoCanceler.create(streamType);
                    if (aecEffect != null) {
                        aecEffect.setEnabled(true);
                        StarLog.d(TAG, "AudioEffect AEC success!");
                    } else {
                        StarLog.d(TAG, "AudioEffect AEC failed!");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    StarLog.e(TAG, "AudioEffect AEC Exception!" + e.getMessage());
                }
            } else {
                StarLog.d(TAG, "AudioEffect AEC failed ! android sdk version low!");
            }
        }else{
            StarLog.d(TAG,"AudioEffect AEC not support!");
        }
        if(agcFlag == 1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                try {
                    agcEffect = AutomaticGainControl.create(streamType);
                    if (agcEffect != null) {
                        agcEffect.setEnabled(true);
                        StarLog.d(TAG,"AudioEffect AGC success!");
                    } else {
                        StarLog.d(TAG, "AudioEffect AGC failed!");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    StarLog.e(TAG,"AudioEffect AGC Exception!" + e.getMessage());
                }
            } else {
                StarLog.d(TAG,"AudioEffect AGC failed ! android sdk version low!");
            }
        }else{
            StarLog.d(TAG,"AudioEffect AGC not support!");
        }
        if(nsFlag == 1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                try {
                    nsEffect = NoiseSuppressor.create(streamType);
                    if (nsEffect != null) {
                        nsEffect.setEnabled(true);
                        StarLog.d(TAG,"AudioEffect NS success!");
                    } else {
                        StarLog.d(TAG, "AudioEffect NS failed!");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    StarLog.e(TAG,"AudioEffect NS Exception!" + e.getMessage());
                }
            } else {
                StarLog.d(TAG,"AudioEffect NS failed ! android sdk version low!");
            }
        }else{
            StarLog.d(TAG,"AudioEffect NS not support!");
        }
    }

    public void stopAudioEffect() {
        // Disabling sits in try and releasing in finally, so all three effects are released and
        // nulled even if setEnabled throws IllegalStateException. A second call then only logs.
        try{
            if (aecEffect != null) {
                aecEffect.setEnabled(false);
                StarLog.d(TAG,"stop AudioEffect AEC OK!");
            } else {
                StarLog.d(TAG,"stop AudioEffect AEC not support!");
            }
            if (agcEffect != null) {
                agcEffect.setEnabled(false);
                StarLog.d(TAG,"stop AudioEffect AGC OK!");
            } else {
                StarLog.d(TAG,"stop AudioEffect AGC not support!");
            }
            if (nsEffect != null) {
                nsEffect.setEnabled(false);
                StarLog.d(TAG,"stop AudioEffect NS OK!");
            } else {
                StarLog.d(TAG,"stop AudioEffect NS not support!");
            }
        }catch (IllegalStateException e){
            StarLog.e(TAG,"AudioEffect setEnabled() in wrong state");
        } finally {
            if(aecEffect != null) {
                aecEffect.release();
                aecEffect = null;
            }
            if(agcEffect != null) {
                agcEffect.release();
                agcEffect = null;
            }
            if(nsEffect != null) {
                nsEffect.release();
                nsEffect = null;
            }
        }
    }

    //============================================================
    //=================     IM MSG callbacks     =================
    //============================================================
    public void starSocketGetPushMode(String res) {
        // Forwards the native push-mode text unchanged.
        StarLog.d(TAG,"=========starSocketGetPushMode========="+res);
        callback.onEvent(SOCK_GET_PUSH_MODE_SUCCESS,res);
    }
    /**
     * Packs the user count and page count into JSON for the event.
     */
    public void starSocketGetAliveNumFin(int res,int res2) {
        StarLog.d(TAG,"=========starSocketGetAliveNumFin=========userCount:"+res+"||totalPageNum:"+res2);
        JSONObject ret = new JSONObject();
        try {
            ret.put("userCount",res);
            ret.put("totalPageNum",res2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callback.onEvent(SOCK_GET_ALIVE_USER_NUM_SUCCESS,ret);
    }
    /**
     * data is a comma list of appId_userId entries; the prefix is removed from each. For example
     * "a_u1,a_u2" gives "u1,u2". Entries that do not split into exactly two parts on '_' are left
     * out.
     */
    public void starSocketGetAllUserListOk(int totalPageNum,int reqPageNum,String data) {
        StarLog.d(TAG,"=========starSocketGetAllUserListOk=========");
        StarLog.d(TAG,"totalPageNum:"+totalPageNum+"||reqPageNum:"+reqPageNum + "||userIdList:"+data);
        try {
            String[] userIdListTemp = data.split(",");
            String userIdList = "";
            if(userIdListTemp.length > 0){
                for(int i=0;i<userIdListTemp.length;i++){
                    String[] strs = userIdListTemp[i].split("_");
                    if(strs.length == 2){
                        userIdList += strs[1];
                        if(i<userIdListTemp.length-1){
                            userIdList +=  ",";
                        }
                    }
                }
            }
            JSONObject ret = new JSONObject();
            ret.put("totalPageNum",totalPageNum);
            ret.put("reqPageNum",reqPageNum);
            ret.put("userIdList",userIdList);
            callback.onEvent(SOCK_GET_ALIVE_USER_LIST_SUCCESS,ret);
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onEvent(SOCK_GET_ALIVE_USER_LIST_FAILED,e.getMessage());
        }
    }

    /**
     * Reports the page numbers of the failed request as JSON.
     */
    public void starSocketGetAllUserListFailed(int totalPageNum,int reqPageNum) {
        StarLog.d(TAG,"=========starSocketGetAllUserListOk=========");
        StarLog.d(TAG,"totalPageNum:"+totalPageNum+"||reqPageNum:"+reqPageNum);
        JSONObject ret = new JSONObject();
        try {
            ret.put("totalPageNum",totalPageNum);
            ret.put("reqPageNum",reqPageNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callback.onEvent(SOCK_GET_ALIVE_USER_LIST_FAILED,ret);
    }

    /**
     * Parses with the sender's timestamp, then sets fromId to id and targetId to the group ids.
     * Type 0 goes to onTypeZeroMessage and type 1 to onGroupMessage; other types and messages that
     * fail to parse are dropped.
     */
    public void starSocketGetNewGroupMsg(String mToIds,String id,String sendTime,String msg){
        StarLog.d(TAG,"starSocketGetNewGroupMsg!");
        StarLog.d(TAG,"收到群消息："+msg);
        if(msg == null){
            StarLog.e(TAG,"消息解析错误：msgData = null");
            return;
        }
        XHIMMessage msgBean = StarIMMessageReader.parseWithSendTime(msg, sendTime);
        if(msgBean == null ){
            StarLog.e(TAG,"消息解析错误："+msg );
        }else{
            msgBean.fromId = id;
            msgBean.targetId = mToIds;
            switch (msgBean.type){
                case 0:
                    callback.onTypeZeroMessage(msgBean);
                    break;
                case 1:
                    callback.onGroupMessage(msgBean);
                    break;
            }
        }
    }
    /**
     * One-to-one message: only fromId is set. Type 1 goes to onNewMessage.
     */
    public void starSocketGetNewMsg(String id,String sendTime,String msg){
        StarLog.d(TAG,"starSocketGetNewMsg!");
        StarLog.d(TAG,"收到消息："+id+"_"+msg);
        if(msg == null){
            StarLog.e(TAG,"消息解析错误：msgData = null");
            return;
        }
        XHIMMessage msgBean = StarIMMessageReader.parseWithSendTime(msg,sendTime);
        if(msgBean == null ){
            StarLog.d(TAG,"消息解析错误："+msg );
        }else{
            msgBean.fromId = id;
            switch (msgBean.type){
                case 0:
                    callback.onTypeZeroMessage(msgBean);
                    break;
                case 1:
                    callback.onNewMessage(msgBean);
                    break;
            }
        }
    }
    /**
     * Group system message: targetId is set but fromId is not. Type 1 goes to onGroupMessage.
     */
    public void starSocketGetGroupSystemMsg(String mToIds,String sendTime,String msg){
        StarLog.d(TAG,"starSocketGetGroupSystemMsg!");
        StarLog.d(TAG,"收到群系统消息："+msg);
        if(msg == null){
            StarLog.e(TAG,"消息解析错误：msgData = null");
            return;
        }
        XHIMMessage msgBean = StarIMMessageReader.parseWithSendTime(msg, sendTime);
        if(msgBean == null ){
            StarLog.e(TAG,"消息解析错误："+msg );
        }else{
            msgBean.targetId = mToIds;
            switch (msgBean.type){
                case 0:
                    callback.onTypeZeroMessage(msgBean);
                    break;
                case 1:
                    callback.onGroupMessage(msgBean);
                    break;
            }
        }
    }
    /**
     * System message with neither id set. Type 1 goes to onSystemMessage.
     */
    public void starSocketGetSysteMsg(String sendTime,String msg){
        StarLog.d(TAG,"starSocketGetSysteMsg!");
        StarLog.d(TAG,"收到系统消息："+msg);
        if(msg == null){
            StarLog.e(TAG,"消息解析错误：msgData = null");
            return;
        }
        XHIMMessage msgBean = StarIMMessageReader.parseWithSendTime(msg, sendTime);
        if(msgBean == null ){
            StarLog.e(TAG,"消息解析错误："+msg );
        }else{
            switch (msgBean.type){
                case 0:
                    callback.onTypeZeroMessage(msgBean);
                    break;
                case 1:
                    callback.onSystemMessage(msgBean);
                    break;
            }
        }
    }

    /**
     * Results for any request other than the latest delete are ignored. Success carries the
     * groupId and failure carries the errId.
     */
    public void starSocketApplyDelGroupFin(String errId,int roomIndex,String groupId) {
        StarLog.d(TAG,"starSocketApplyDelGroupFin:status = "+errId+" reqIndex = "+roomIndex+" groupId="+groupId);
        if(delGroupIndex == roomIndex){
            if(errId.equals(successStatus)) {
                callback.onEvent(SOCK_DELETE_GROUP_SUCCESS,groupId);
            }else{
                callback.onEvent(SOCK_DELETE_GROUP_FAILED,errId);
            }
        }
    }
    /**
     * Three comma lists are joined by position, so ids "g1,g2", names "A,B" and creators "u1,u2"
     * give [{creator:u1, groupId:g1, groupName:A}, ...]. The loop follows the id list's length, so
     * the name and creator lists must have at least as many items.
     */
    public void starSocketApplyGetGroupListFin(String errId,int roomIndex,String groupList,String groupNameList,String groupCreaterList) {
        StarLog.d(TAG,"starSocektApplyQueryGroupListFin:status = "+errId+" reqIndex = "+roomIndex+" groupIdList="+groupList+" groupNameList="+groupNameList+" creatorList="+groupCreaterList);
        if(groupListIndex == roomIndex){
            if(errId.equals(successStatus)) {
                String[] groupIdListTemp = groupList.split(",");
                String[] groupNameListTemp = groupNameList.split(",");
                String[] groupCreaterListTemp = groupCreaterList.split(",");
                JSONArray ret = new JSONArray();
                for(int i=0;i<groupIdListTemp.length;i++){
                    try {
                        JSONObject item = new JSONObject();
                        item.put("creator",groupCreaterListTemp[i]);
                        item.put("groupId",groupIdListTemp[i]);
                        item.put("groupName",groupNameListTemp[i]);
                        ret.put(item);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                callback.onEvent(SOCK_QUERY_GROUP_LIST_SUCCESS,ret);
            }else{
                callback.onEvent(SOCK_QUERY_GROUP_LIST_FAILED,errId);
            }
        }
    }
    /**
     * Each comma-separated id becomes {userId}. onlineState is reported under "ignore". Only the
     * latest member-list request is answered.
     */
    public void starSocketApplyGetUserListFin(String errId,int roomIndex,int onlineState,String userIdList) {
        StarLog.d(TAG,"starSocektQueryGroupMemberListFin:status = "+errId+" reqIndex = "+roomIndex+" data="+userIdList);
        if(userListIndex == roomIndex){
            if(errId.equals(successStatus)) {
                JSONObject ret = new JSONObject();
                try {
                    String[] userIdListTemp = userIdList.split(",");
                    JSONArray list = new JSONArray();
                    for(int i=0;i<userIdListTemp.length;i++){
                        JSONObject item = new JSONObject();
                        item.put("userId",userIdListTemp[i]);
                        list.put(item);
                    }
                    ret.put("data",list);
                    ret.put("ignore",onlineState);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callback.onEvent(SOCK_QUERY_GROUP_MEMBER_LIST_SUCCESS,ret);
            }else{
                callback.onEvent(SOCK_QUERY_GROUP_MEMBER_LIST_FAILED,errId);
            }
        }
    }

    /**
     * The success payload is msgIndex, matching the index that sendMessage reports on failure.
     */
    public void starSocketSendMsgFin(int msgIndex,String targetId,String timestramp){
        StarLog.d(TAG,"Send msg success:"+msgIndex+ " timestamp:"+timestramp);
        callback.onEvent(SOCK_SEND_MSG_SUCESS,msgIndex);
    }
    /**
     * Group message outcomes are matched by roomIndex, which is the msgIndex given to
     * sendGroupMsg.
     */
    public void starSocketSendGroupMsgFin(String errId,int roomIndex,String groupId,String timestramp){
        StarLog.d(TAG,"starSocketSendGroupMsgFin:status = "+errId+" groupMsgIndex = "+roomIndex+" groupId="+groupId);
        if(errId.equals(successStatus)) {
            callback.onEvent(SOCK_SEND_GROUP_MSG_SUCESS,roomIndex);
        }else{
            callback.onEvent(SOCK_SEND_GROUP_MSG_FAILED,roomIndex);
        }
    }
    /**
     * Both system-message result methods only log.
     */
    public void starSocketSendSystemGroupMsgFin(String errId,int upId,String groupId){
        StarLog.d(TAG,"starSocketSendSystemGroupMsgFin!");
    }
    public void starSocketSendSystemMsgToUserFin(String errId,int upId){
        StarLog.d(TAG,"starSocketSendSystemMsgToUserFin!");
    }
    /**
     * Login failure, protocol or address errors, send-list retry exhaustion and duplicate login
     * stop the message server and raise an event. NO_AUTH calls reLogin, which blocks this thread
     * for 3 s. Unknown ids are only logged.
     */
    public void starSocketMsgErr(String errId){
        StarLog.e(TAG,"msgServer socket err "+errId);
        if(errId.equals(MSGSERVER_ERRID_LOGIN_FAILED)) {
            msgServerStop();
            callback.onEvent(SOCK_AGENT_LOGIN_FAILED,null);
        }else if(errId.equals(MSGSERVER_ERRID_NO_AUTH)) {
            reLogin();
        }else if(errId.equals(MSGSERVER_ERRID_ACTION_PROTOCAL_ERR)) {
            msgServerStop();
            callback.onEvent(SOCK_FATAL_ERROR,null);
        }else if(errId.equals(MSGSERVER_ERRID_INCORRECT_SERVICE_ADDR)) {
            msgServerStop();
            callback.onEvent(SOCK_FATAL_ERROR,null);
        }else if(errId.equals(MSGSERVER_ERRID_NEEDSENDLIST_MAX_RETRY)) {
            msgServerStop();
            callback.onEvent(SOCK_FATAL_ERROR,null);
        }else if(errId.equals(MSGSERVER_ERRID_DUPLICATE_LOGIN)) {
            msgServerStop();
            callback.onEvent(SOCK_DUPLICATE_LOGIN,null);
        }
    }
    /**
     * Same latest-index rule as the other group handlers.
     */
    public void starSocketApplyRemoveUserFromGroupFin(String errId,int roomIndex,String groupId) {
        StarLog.d(TAG,"starSocketApplyRemoveUserFromGroupFin:status = "+errId+" reqIndex = "+roomIndex+" groupId="+groupId);
        if(removeUserIndex == roomIndex){
            if(errId.equals(successStatus)) {
                callback.onEvent(SOCK_DELUSER_TO_GROUP_SUCCESS,groupId);
            }else{
                callback.onEvent(SOCK_DELUSER_TO_GROUP_FAILED,errId);
            }
        }
    }
    /**
     * Success carries the groupId and failure the errId, only for the latest add request.
     */
    public void starSocketApplyAddUserToGroupFin(String errId,int roomIndex,String groupId) {
        StarLog.d(TAG,"starSocketApplyAddUserToGroupFin:status = "+errId+" reqIndex = "+roomIndex+" groupId="+groupId);
        if(addUserIndex == roomIndex){
            if(errId.equals(successStatus)) {
                callback.onEvent(SOCK_ADDUSER_TO_GROUP_SUCCESS,groupId);
            }else{
                callback.onEvent(SOCK_ADDUSER_TO_GROUP_FAILED,errId);
            }
        }
    }
    /**
     * Only the latest create request reports.
     */
    public void starSocketApplyCreateGroupFin(String errId,int roomIndex,String groupId) {
        StarLog.d(TAG,"starSocketApplyCreateGroupFin:status = "+errId+" reqIndex = "+roomIndex+" groupId="+groupId);
        if(createGroupIndex == roomIndex){
            if(errId.equals(successStatus)) {
                callback.onEvent(StarSocket.SOCK_CREATE_GROUP_SUCCESS,groupId);
            }else{
                callback.onEvent(SOCK_CREATE_GROUP_FAILED,errId);
            }
        }
    }
    //SET IGNORE
    public void starSocketSetPushModeFailed(){
        // Both plain set-mode outcomes raise their event with a null payload.
        StarLog.e(TAG,"=========starSocketSetPushModeFailed=========");
        callback.onEvent(SOCK_SET_PUSH_MODE_FAILED,null);
    }
    public void starSocketSetPushModeOK(){
        StarLog.d(TAG,"=========starSocketSetPushModeOK=========");
        callback.onEvent(SOCK_SET_PUSH_MODE_SUCCESS,null);
    }
    /**
     * results decides the outcome: res is the success payload, and results is the failure payload.
     */
    public void starSocketSetPushIgnoreFin(String results,String res) {
        StarLog.d(TAG,"=========starSocketSetPushIgnoreFin========="+results+"|"+res);
        if(results.equals(successStatus)) {
            callback.onEvent(SOCK_SET_PUSH_MODE_SUCCESS,res);
        }else{
            callback.onEvent(SOCK_SET_PUSH_MODE_FAILED,results);
        }
    }
    /**
     * Uses the same events as the set case, so listeners cannot tell set and unset apart by event
     * name.
     */
    public void starSocketUnsetPushIgnoreFin(String results,String res) {
        StarLog.d(TAG,"=========starSocketUnsetPushIgnoreFin========="+results+"|"+res);
        if(results.equals(successStatus)) {
            callback.onEvent(SOCK_SET_PUSH_MODE_SUCCESS,res);
        }else{
            callback.onEvent(SOCK_SET_PUSH_MODE_FAILED,results);
        }
    }

    /**
     * The int argument is forwarded as the payload.
     */
    public void starSocketOnline(int token) {
        callback.onEvent(SOCK_CONN_IS_ONLINE,token);
    }
    public void starSocketOffline() {
        callback.onEvent(SOCK_CONN_IS_OFFLINE,null);
    }

    public void starSocketStop() {
        StarLog.d(TAG,"=========starSocketStop=========");
        callback.onEvent(SOCK_SOCKET_DISCONNECT,null);
    }

    /**
     * 查询群组列表
     ***/
    public void queryGroupList() {
        // The index is stored before the native call, so a result that arrives during the call
        // already matches. If requestIndex is 5, this request uses 5 and the next one gets 6.
        this.groupListIndex = this.requestIndex;
        applyGetGroupList(this.groupListIndex);
        this.requestIndex++;
    }

    /**
     * 查询群组用户列表
     * @param groupId 群组id
     * */
    public void getGroupUserList(String groupId) {
        // Only the latest member-list request's result is reported.
        this.userListIndex = this.requestIndex;
        applyGetUserList(this.userListIndex, groupId);
        this.requestIndex++;
    }
    /**
     * 创建群组
     * @param groupName 群组名称
     * */
    public void createGroup(String groupName) {
        this.createGroupIndex = this.requestIndex;
        // userId is passed as null; only the group name is given.
        applyCreateGroup(this.createGroupIndex, null, groupName);
        this.requestIndex++;
    }
    /**
     * 删除群组
     * @param groupId 群组id
     * */
    public void deleteGroup(String groupId) {
        this.delGroupIndex = this.requestIndex;
        applyDelGroup(this.delGroupIndex, groupId);
        this.requestIndex++;
    }
    /**
     * 拉用户入群
     * @param groupId 群组id
     * @param userId 用户id
     * */
    public void addUserToGroup(String groupId, String userId) {
        this.addUserIndex = this.requestIndex;
        // The first argument is passed as null.
        applyAddUserToGroup(this.addUserIndex, groupId, userId, null);
        this.requestIndex++;
    }
    /**
     * 群组用户删除
     * @param groupId 群组id
     * @param userId 用户id
     * */
    public void removeUserFromGroup(String groupId, String userId) {
        this.removeUserIndex = this.requestIndex;
        // Follows the same store, call, increment order as the other group methods.
        applyRemoveUserToGroup(this.removeUserIndex, groupId, userId);
        this.requestIndex++;
    }
    public void setGroupPushIgnore(String groupId) {
        // The push-ignore wrappers keep no index; their results go through the *PushIgnoreFin
        // handlers.
        applySetGroupPushIgnore(groupId);
    }
    public void unsetGroupPushIgnore(String groupId) {
        applyUnsetGroupPushIgnore(groupId);
    }

    /**
     * Stores the credentials, builds userKey, clears the token, sets running and starts a new
     * StarConnection thread. A null context keeps the earlier appContext, which is how reLogin
     * restarts without one.
     */
    public void startConnect(Context context ,
                             String agentId, String id ,String auth) {
        StarLog.d(TAG,"===startConnect===");
        if(context != null) {
            this.appContext = context.getApplicationContext();
        }
        this.appId = agentId;
        this.userId = id;
        this.userKey = this.appId + "_" + this.userId;
        this.authKey = auth;
        starToken = "";
        // the stored token is read but not used
        getPreference("starToken");
        running.set(true);
        connectThread = new Thread(new StarConnection(authKey));
        connectThread.start();
    }

    /**
     * Connection sequence run on its own thread. Normally it logs in, finds a message server
     * through the schedule server and starts native. With "AUTHKEY-FREE" it connects straight to
     * the fixed initMsgServer address. running is checked between steps so exit can stop it.
     */
    private class StarConnection implements Runnable {
        private String authKey;

        public StarConnection(String authKey) {
            this.authKey = authKey;
        }

        @Override
        public void run() {
            // The free path skips both HTTP steps and the login event.
            if (!this.authKey.equals("AUTHKEY-FREE")) {
                String errorMsg="";
                int code = -1;
                JSONObject retJson;
                // startConnect resets the token just before starting this thread, so the login
                // loop is the normal path.
                if(starToken == ""){
                    int trys = 0;
                    while (true) {
                        retJson = loginToStarServer();
                        try{
                            // A JSONException leaves code at -1 or its previous value, which
                            // counts as failure.
                            code = retJson.has("code") ? retJson.getInt("code") : -1;
                            errorMsg = retJson.has("data") ? retJson.getString("data") : "Login Failed";
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if(code == 0){
                            callback.onEvent(SOCK_AGENT_LOGIN_SUCCESS,"");
                            StarLog.d(TAG,"Login starConnect server success");
                            break;
                        }else if(code == -1){//failed
                            callback.onEvent(SOCK_AGENT_LOGIN_FAILED, errorMsg);
                            return ;
                        }else if(code == -2){
                            if(!running.get()){
                                return ;
                            }
                            if (trys == maxRetry) {
                                callback.onEvent(SOCK_AGENT_LOGIN_FAILED, errorMsg);
                                return ;
                            }
                            trys++;
                            StarLog.d(TAG,"Login starConnect server failed retry="+trys);
                            try {
                                Thread.sleep(timeoutMs);
                            } catch (Exception e) {
                                e.printStackTrace();
                                StarLog.e("Exception",e.getMessage());
                                callback.onEvent(SOCK_AGENT_LOGIN_FAILED, errorMsg);
                                return ;
                            }
                        }
                    }
                }else{
                    StarLog.d(TAG,"Has been logined before");
                    callback.onEvent(SOCK_AGENT_LOGIN_SUCCESS, "");
                }
                StarLog.d(TAG,"msgServer..isRunningAtom="+running);
                if(!running.get()){
                    return ;
                }

                int trys = 0;
                // Retries with no limit while running is true, raising SOCK_CONN_IS_OFFLINE and
                // waiting timeoutMs after each failure.
                while (!requestMsgServerSchedule()) {
                    if(!running.get()){
                        return ;
                    }

                    trys++;
                    callback.onEvent(SOCK_CONN_IS_OFFLINE,null);
                    StarLog.e(TAG,"Request schedule server failed retry="+trys);
                    try {
                        Thread.sleep(timeoutMs);
                    } catch (Exception e) {
                        e.printStackTrace();
                        StarLog.e("Exception",e.getMessage());
                        callback.onEvent(SOCK_AGENT_LOGIN_FAILED, null);
                        return ;
                    }
                }
                StarLog.d(TAG,"Req shedule server success,msgServer add = " + scheduledMsgHost+ ":"+scheduledMsgPort);

                // Checked again so an exit during the last schedule request does not start native.
                if(!running.get()){
                    return ;
                }
                StarLog.d(TAG,"start connect to msgServer...");

                StarLog.d(TAG,"msgServerStart("+scheduledMsgHost+","+scheduledMsgPort+","+appId+","+userId+")");

                // UTF-8 bytes of an emoji, passed to the native layer as an encoding test
                byte[] emoji = {-16, -97, -104, -127};
                String emojiStr = new String(emoji);
                msgServerEmojiTest(emojiStr);
                // A result other than -1 raises SOCK_AGENT_LOGIN_SUCCESS again, after the one
                // raised at login, so listeners receive two on the normal path. -1 starts reLogin
                // on this thread.
                int error = msgServerStart(scheduledMsgHost,scheduledMsgPort,appId,userId,starToken);
                if(error != -1){
                    StarLog.d(TAG,"msgServer..starSocketLoginSuccess.");
                    callback.onEvent(SOCK_AGENT_LOGIN_SUCCESS,"");
                }else{
                    StarLog.d(TAG,"msgServer..starSocketReLogin.");
                    reLogin();
                }
            } else {

                // The free path reads static fixed hosts set by setServerHosts.
                if(!running.get()){
                    return ;
                }
                starToken = "AUTHKEY-FREE";
                StarLog.d(TAG,"start connect to msgServer...");
                try {
                    // Resolved in place, replacing the static host with its numeric form. An
                    // unknown host keeps the name and still tries to connect.
                    initMsgServerHost = InetAddress.getByName(initMsgServerHost).getHostAddress();
                } catch (UnknownHostException e) {
                    e.printStackTrace();
                }
                StarLog.d(TAG,"msgServerStart("+initMsgServerHost+","+initMsgServerPort+","+appId+","+userId+","+starToken+")");

                byte[] emoji = {-16, -97, -104, -127};
                String emojiStr = new String(emoji);
                msgServerEmojiTest(emojiStr);
                int error = msgServerStart(initMsgServerHost,initMsgServerPort,appId,userId,starToken);
                // On success nothing is sent to the callback here, unlike the normal path.
                if(error != -1){
                    StarLog.d(TAG,"msgServer..starSocketLogin.");
                } else{
                    StarLog.d(TAG,"msgServer..starSocketReLogin.");
                    reLogin();
                }
            }
        }
    }

    /**
     * Clears the token and stops native, waits 3 s on the calling thread, then calls startConnect
     * with the saved credentials. An interrupted wait reports SOCK_AGENT_LOGIN_FAILED instead of
     * reconnecting.
     */
    public void reLogin(){
        StarLog.d(TAG, "starSock need reLogin!");
        starToken = "";
        putPreference("", "");
        msgServerStop();
        try {
            Thread.sleep(3000);
        } catch (Exception e) {
            e.printStackTrace();
            StarLog.e("Exception",e.getMessage());
            callback.onEvent(SOCK_AGENT_LOGIN_FAILED,null);
            return;
        }
        // The null context keeps appContext, and running is set true again, so a reLogin after
        // exit restarts the connection.
        startConnect(null, this.appId, this.userId, this.authKey);
    }
}
