/*
 * Holds one OpenConfig in the field list, through plain accessors.
 */
package com.example.net.bean;

public class SwitchConfig {

    private OpenConfig list;

    public OpenConfig getList() {
        return list;
    }

    public void setList(OpenConfig list) {
        this.list = list;
    }
}
