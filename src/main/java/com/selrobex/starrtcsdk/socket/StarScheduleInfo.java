/*
 * Public-field record of one scheduling result: proxy address and port, a timestamp, and the type
 * and target ID being scheduled.
 */
package com.selrobex.starrtcsdk.socket;

public class StarScheduleInfo {
    public int schedulePort;                 // 调度proxy端口
    public long ts;                          // 时间戳
    public String scheduleServer;            // 调度proxy地址
    public String scheduleType;              // 调度类型，chatroom、live、voip、group等
    public String scheduleTargetId;          // 调度ID，对应scheduleType，如果是chatroom就是roomid，如果是live类就是channelid
}
