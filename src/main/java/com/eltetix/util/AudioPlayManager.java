/*
 * Plays one audio URI at a time through a single lazily created MediaPlayer held by the shared
 * instance. play resets the player, sets the source and prepares it asynchronously, and the
 * prepared listener then starts playback. Start, stop, completion and error are reported through
 * whichever callback was passed last. If a URL is already playing, it is stopped and its stop goes
 * to the old callback before the callback field is replaced.
 */
package com.eltetix.util;

import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.eltetix.MyApplication;

public class AudioPlayManager {

  /**
   * Created on the first getInstance call and never cleared here.
   */
  private static AudioPlayManager playManager;
  private MediaPlayer mediaPlayer;
  private String playUrl;
  private SimplePlayCallback playCallback;

  public static AudioPlayManager getInstance() {
    if (playManager == null) {
      playManager = new AudioPlayManager();
    }
    return playManager;
  }

  public boolean isPlaying(){
    return mediaPlayer != null && mediaPlayer.isPlaying();
  }

  public void play(String url, SimplePlayCallback callback) {
    play(url,false,callback);
  }

  public void play(String url,boolean isLoop, SimplePlayCallback callback) {
    if (TextUtils.isEmpty(url)) {
      return;
    }
    if (mediaPlayer == null) {
      mediaPlayer = new MediaPlayer();
    }
    if (mediaPlayer.isPlaying()) {
      mediaPlayer.stop();
      stopCallback();
    }
    playUrl = url;
    playCallback = callback;
    playAudio(url,isLoop);
    // Listeners are set again on each call, replacing the earlier ones; they read playCallback
    // when the event fires, so they reach the latest caller.
    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
      @Override
      public void onCompletion(MediaPlayer mediaPlayer) {
        Log.d("lhq", "onCompletion");
        stopCallback();
      }
    });
    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
      @Override
      public void onPrepared(MediaPlayer mp) {
        Log.d("lhq", "onPrepared");
        if (mediaPlayer != null){
          mediaPlayer.start();
          startCallback();
        }
      }
    });

    mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
      @Override
      public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
        Log.d("lhq", "onError");
        errorCallback();
        // Returning false lets MediaPlayer also run the completion listener, so an error is
        // followed by onStopPlay.
        return false;
      }
    });
  }

  private void playAudio(String url,boolean isLoop) {
    try {
      // 重置
      mediaPlayer.reset();
      mediaPlayer.setDataSource(MyApplication.mInstance, Uri.parse(url));
      mediaPlayer.prepareAsync();
      mediaPlayer.setLooping(isLoop);

    } catch (Exception e) {
      e.printStackTrace();
      // A failed reset, source or prepare reports a stop and then an error to the current
      // callback.
      stopCallback();
      errorCallback();
    }
  }

  private void errorCallback() {
    if (playCallback != null) playCallback.onError();
  }

  private void startCallback() {
    if (playCallback != null) playCallback.onStarPlay();
  }

  private void stopCallback() {
    if (playCallback != null) playCallback.onStopPlay();
  }

  public void stop() {
    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
      mediaPlayer.stop();
      stopCallback();
    }
  }

  /**
   * Same as stop, but the callback is not told about the stop.
   */
  public void stopNotCallback() {
    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
      mediaPlayer.stop();
    }
  }

  public static abstract class SimplePlayCallback {
    public abstract void onStarPlay();
    public abstract void onStopPlay();
    public void onError(){};
  }
}
