/*
 * Builds the emoji panel's list once, when the class loads, by turning each code point in CODES
 * into an EaseEmojicon that holds its text.
 */
package com.example.chatmodel.emoji;

import java.util.ArrayList;
import java.util.List;

public class EaseDefaultEmojiconDatas {

    /**
     * Unicode code points. Those above 0xFFFF become two-char surrogate pairs through
     * Character.toChars; the rest become a single char.
     */
    private static final int[] CODES = {
            0x1F600, 0x1F601, 0x1F602, 0x1F603, 0x1F604, 0x1F605, 0x1F606, 0x1F609, 0x1F60A, 0x1F60B,
            0x1F60D, 0x1F618, 0x1F617, 0x1F61A, 0x1F60E, 0x1F60F, 0x1F612, 0x1F613, 0x1F614, 0x1F61E,
            0x1F622, 0x1F62D, 0x1F621, 0x1F620, 0x1F631, 0x1F633, 0x1F634, 0x1F637, 0x1F644, 0x1F917,
            0x1F914, 0x1F44D, 0x1F44E, 0x1F44F, 0x1F64F, 0x1F4AA, 0x1F339, 0x1F494, 0x2764, 0x1F389,
            0x1F381, 0x1F388
    };

    private static final List<EaseEmojicon> DATA = new ArrayList<>();

    static {
        for (int code : CODES) {
            DATA.add(new EaseEmojicon(new String(Character.toChars(code))));
        }
    }

    /**
     * Returns the shared list itself, in CODES order, not a copy.
     */
    public static List<EaseEmojicon> getData() {
        return DATA;
    }
}
