/*
 * Mutable holder for one audio frame: a byte buffer, a separately stored length and a frame index.
 * Accessors store and return values as given, with no check tying dataLength to data.length.
 */
package com.selrobex.starrtcsdk.core.videosrc;

public class StarAudioData {
    private byte[] data;            // 音频数据流
    private long   dataLength;      // 音频数据流的长度
    private long   index;           // 第index帧

    public byte[] getData() {
        return data;
    }

    public long getDataLength() {
        return dataLength;
    }

    public long getIndex() {
        return index;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setDataLength(long dataLength) {
        this.dataLength = dataLength;
    }

    public void setIndex(long index) {
        this.index = index;
    }
}
