/*
 * Keeps one shared MediaPlayer for voice messages. play stops anything playing, remembers the path
 * and listener, then prepares and starts the file. stop releases the player and fires the saved
 * listener once, whether playback finished, was replaced or failed. The playing id is not cleared
 * by stop, so it keeps the last path passed to play.
 */
package com.example.chatmodel.widget;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;

import com.example.net.util.MyToast;

/**
 * Plays one voice message at a time; the playing id is the file path of the message.
 */
public class EaseChatRowVoicePlayer {
    /**
     * Created on first request and shared by every caller.
     */
    private static EaseChatRowVoicePlayer instance;

    private MediaPlayer mediaPlayer;
    private String playingId;
    private MediaPlayer.OnCompletionListener onCompletionListener;

    public static EaseChatRowVoicePlayer getInstance(Context context) {
        if (instance == null) {
            instance = new EaseChatRowVoicePlayer();
        }
        return instance;
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public String getCurrentPlayingId() {
        return playingId;
    }

    public void play(String path, MediaPlayer.OnCompletionListener listener) {
        if (isPlaying()) {
            stop();
        }
        playingId = path;
        onCompletionListener = listener;
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build());
            mediaPlayer.setDataSource(path);
            // Completion is routed through stop, so the player is released and the caller's
            // listener is notified.
            mediaPlayer.setOnCompletionListener(mp -> stop());
            // Synchronous prepare blocks the calling thread until the file is ready.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            MyToast.show("语音播放失败");
            // A failed start still notifies the listener through stop.
            stop();
        }
    }

    public void stop() {
        if (mediaPlayer != null) {
            // The callback is removed before stopping, so it cannot re-enter stop.
            mediaPlayer.setOnCompletionListener(null);
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // The listener is taken and cleared before it is called, so it fires at most once. A
        // listener that calls play again keeps its new listener.
        MediaPlayer.OnCompletionListener listener = onCompletionListener;
        onCompletionListener = null;
        if (listener != null) {
            // The listener receives null rather than the player, so it must not use its argument.
            listener.onCompletion(null);
        }
    }
}
