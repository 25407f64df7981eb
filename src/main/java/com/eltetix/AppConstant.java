/*
 * Shared request code and intent-extra key for picking audio.
 */
package com.eltetix;

public class AppConstant {

    public static final int REQUEST_PICK_RESOURCE = 100;//选择音频请求码
    public final static String PICK_RESOURCE = "AUDIO_FILE_PATH";//选中的音频路径

}
