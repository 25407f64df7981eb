package com.example.net.bean;

public enum  MsgStatus {
    //消息状态，已发送 已接收
    SEND,RECIVIE
}
