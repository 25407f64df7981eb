/*
 * Holds a background string and an integer apply switch, read and written through plain getters
 * and setters; fields start as null and 0.
 */
package com.example.net.bean;

public class ApplyInfo {


    /**
     * background : string
     * apply_switch : 1
     */

    private String background;
    private int apply_switch;

    public int getApply_switch() {
        return apply_switch;
    }

    public void setApply_switch(int apply_switch) {
        this.apply_switch = apply_switch;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }
}
