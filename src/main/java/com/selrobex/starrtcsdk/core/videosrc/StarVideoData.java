/*
 * Mutable holder for one video frame: a byte buffer, a stored length, a frame index and the
 * frame's width and height. Each setter stores its argument as given, and setData keeps a
 * reference to the caller's array, so later writes to that array show through getData. Nothing
 * checks that dataLength matches data.length or that width and height are positive.
 */
package com.selrobex.starrtcsdk.core.videosrc;

public class StarVideoData {
    private byte[] data;            // 视频数据流
    private long   dataLength;      // 视频数据流的长度
    private long   index;           // 第index帧
    private int    height;          // 本帧的分辨率高
    private int    width;           // 本帧的分辨率宽

    public byte[] getData() {
        return data;
    }

    public long getDataLength() {
        return dataLength;
    }

    public int getHeight() {
        return height;
    }

    public long getIndex() {
        return index;
    }

    public int getWidth() {
        return width;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setDataLength(long dataLength) {
        this.dataLength = dataLength;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setIndex(long index) {
        this.index = index;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
