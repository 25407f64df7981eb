/*
 * Builds file paths in app-specific external storage, creating the folder first: one voice file
 * per user id, and a new timestamped recording file on every call.
 */
package com.eltetix.util;

import android.content.Context;

import com.eltetix.MyApplication;

import java.io.File;

public class FileUtils {

    public static String getMyVoicePath(Context mContext) {
        File recordDir = new File(mContext.getExternalFilesDir("voiceCache").getAbsolutePath() + "");
        if (!recordDir.exists()) {
            recordDir.mkdirs();
        }
        return new File(recordDir, MyApplication.getUserId_2()+"_voice.mp4").getAbsolutePath();
    }

    public static File getRecorderFile(Context context) {
        File audioDir = new File(context.getExternalFilesDir("audio").getAbsolutePath());
        if (!audioDir.exists()) {
            audioDir.mkdirs();
        }

        return new File(audioDir, "audio_" + System.currentTimeMillis() + ".mp3");
    }
}
