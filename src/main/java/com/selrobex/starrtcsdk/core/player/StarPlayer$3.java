package com.selrobex.starrtcsdk.core.player;

/**
 * Runs on the UI thread: stores the scale type, then applies it only if the surface is ready.
 */
class StarPlayer$3 implements Runnable {
    final StarPlayer player;
    final StarPlayerScaleType sct;

    StarPlayer$3(StarPlayer starplayer, StarPlayerScaleType starplayerscaletype) {
        player = starplayer;
        sct = starplayerscaletype;
    }

    @Override
    public void run() {
        // Stored even when the surface is not ready, so surfaceCreated applies it later.
        player.scaleType = sct;
        if(player.initOk)
            player.videoView.setScaleType(player.videoWidth.get(), player.videoHeight.get(), sct);
    }
}
