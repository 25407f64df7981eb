/*
 * Integer codes for instant messages: two message kinds, control codes for multi-party co-hosting
 * and for one-to-one calls, and four send modes that pair online delivery with push. They are
 * plain ints, so senders and receivers must use these exact values.
 */
package com.selrobex.starrtcsdk.core.im.message;

public class StarIMMessageType {
    public static final int MSG_TYPE_CONTROL = 0;// 控制反馈类
    public static final int MSG_TYPE_CUSTOMER = 1;

    //################## 多人房间控制信令  ####################
    public static final int CONTROL_CODE_LIVE_APPLY_LINK = 2000;  // 申请连麦
    public static final int CONTROL_CODE_LIVE_APPLY_LINK_AGREE = 2002; //主播同意连麦
    public static final int CONTROL_CODE_LIVE_APPLY_LINK_DISAGREE = 2004; //主播拒绝连麦

    public static final int CONTROL_CODE_LIVE_INVITE_LINK = 2100;  // 主播主动邀请连麦
    public static final int CONTROL_CODE_LIVE_INVITE_LINK_AGREE = 2102; //用户同意主播连麦邀请
    public static final int CONTROL_CODE_LIVE_INVITE_START_LINK = 2104; //用户开始连麦
    public static final int CONTROL_CODE_LIVE_INVITE_LINK_DISAGREE = 2106; //用户不同意主播连麦邀请

    public static final int CONTROL_CODE_LIVE_LINK_STOP = 2200; //连麦结束



    //################## 通话控制信令  ####################
    public static final int CONTROL_CODE_VOIP_CALL = 1000; // 发送呼叫控制码
    public static final int CONTROL_CODE_VOIP_REFUSE = 1001; // 发送拒绝的控制码
    public static final int CONTROL_CODE_VOIP_HANGUP = 1002; // 发送挂断的控制码
    public static final int CONTROL_CODE_VOIP_BUSY = 1003; // 发送忙的控制码
    public static final int CONTROL_CODE_VOIP_CONNECT = 1004; // 发送连接成功的控制码

    public static final int CONTROL_CODE_VOIP_CALL_AUDIO = 1100; // 音频通话



    //################## 消息发送类型  ####################
    public static final int MSG_SEND_TYPE_ON_LINE_NO_PUSH = 0; //在线 且 不推送
    public static final int MSG_SEND_TYPE_OFF_LINE_NO_PUSH = 1;   //非在线 且 不推送
    public static final int MSG_SEND_TYPE_OFF_LINE_PUSH = 2;   //非在线时才推送
    public static final int MSG_SEND_TYPE_ON_LINE_PUSH = 3;    //在线推送
}
