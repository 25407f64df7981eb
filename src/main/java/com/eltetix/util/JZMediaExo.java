package com.eltetix.util;

import android.media.MediaPlayer;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

/**
 * Player engine of the video list, on android.media.MediaPlayer; it also honours JZDataSource.looping.
 */
public class JZMediaExo extends JZMediaSystem {

    public JZMediaExo(Jzvd jzvd) {
        super(jzvd);
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // Set before passing on, so the base class gets a player already set to loop or not.
        mediaPlayer.setLooping(jzvd.jzDataSource.looping);
        super.onPrepared(mediaPlayer);
    }
}
