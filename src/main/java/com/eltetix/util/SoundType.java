/*
 * Maps voice-type codes 1 to 9 to fixed display labels.
 */
package com.eltetix.util;

import android.text.TextUtils;

import java.util.HashMap;

public class SoundType {
    static HashMap<Integer,String> typeMap = new HashMap<>();

    static {
        typeMap.put(1,"元气音");
        typeMap.put(2,"御姐音");
        typeMap.put(3,"萝莉音");
        typeMap.put(4,"妖孽音");
        typeMap.put(5,"女王音");
        typeMap.put(6,"正太音");
        typeMap.put(7,"青年音");
        typeMap.put(8,"大叔音");
        typeMap.put(9,"帝王音");
    }

    /**
     * Any code outside 1 to 9 gives an empty string instead of null.
     */
    public static String getSoundType(int type){
        String str = typeMap.get(type);
       return TextUtils.isEmpty(str) ? "" :str;
    }

}
