package com.example.net.bean;

/**
 * Result of a like or voice reply: is_touch 1 is a match, num the likes left today.
 */
public class Match {

    /**
     * An int flag from JSON: compare is_touch with 1, not as a boolean.
     */
    private int is_touch;
    private int num;

    public int getIs_touch() {
        return is_touch;
    }

    public int getNum() {
        return num;
    }
}
