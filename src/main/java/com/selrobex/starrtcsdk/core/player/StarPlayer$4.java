package com.selrobex.starrtcsdk.core.player;

/**
 * Runs on the UI thread: stores the video size and applies it only if the surface is ready.
 */
class StarPlayer$4 implements Runnable {
    final int height;
    final StarPlayer player;
    final int width;

    StarPlayer$4(StarPlayer starplayer, int i, int j) {
        player = starplayer;
        width = i;
        height = j;
    }

    @Override
    public void run() {
        // Width and height are set one after the other, so another thread may read them as a mixed
        // pair.
        player.videoWidth.set(width);
        player.videoHeight.set(height);
        if(player.initOk)
            player.videoView.setScaleType(player.videoWidth.get(), player.videoHeight.get(), player.scaleType);
    }
}
