/*
 * Enumerates three message kinds, each carrying a fixed public integer code from 1 to 3.
 */
package com.example.net.bean;

public enum CMessageType {
    //剪刀
    TYPE_SHEARS(1),
    //石头
    TYPE_STONE(2),
    //布
    TYPE_CLOTH(3);



    public int type;

    CMessageType(int type){
        this.type=type;
    }
}
