/*
 * Holds a single int msgTotal, read and written through accessors.
 */
package com.example.net.bean;

public class UnRead {
    private int msgTotal;

    public int getMsgTotal() {
        return msgTotal;
    }

    public void setMsgTotal(int msgTotal) {
        this.msgTotal = msgTotal;
    }
}
