/*
 * Waits for a set number of StarPlayer creation callbacks, then wires the players to the loopback
 * business index and starts a video-and-audio loopback pusher on the shared SelroBexCore. The
 * first player is attached as remote with the caller's type, and the second is attached as local
 * with type 1. A player error stops the whole loop test through core.stopLoopTest.
 */
package com.selrobex.starrtcsdk.core;

import android.app.Activity;

import com.selrobex.starrtcsdk.api.XHConstants;
import com.selrobex.starrtcsdk.core.live.StarAudioConfig;
import com.selrobex.starrtcsdk.core.player.IStarVideoCallback;
import com.selrobex.starrtcsdk.core.player.StarPlayer;
import com.selrobex.starrtcsdk.core.pusher.StarVideoPusher;
import com.selrobex.starrtcsdk.core.pusher.XHCameraRecorder;
import com.selrobex.starrtcsdk.core.utils.StarLog;

class LoopbackCallback implements IStarVideoCallback {
    final SelroBexCore core;
    final int playerCount;
    final StarPlayer player;
    final int playerType;
    final StarPlayer secondPlayer;
    final Activity activity;
    final StarAudioConfig audioConfig;
    /**
     * Counts onPlayerCreated calls, and the start runs only when the count equals playerCount.
     * With playerCount 2, the second callback starts the pusher; any further callback pushes the
     * count past playerCount and does nothing.
     */
    int createdCount;

    LoopbackCallback(SelroBexCore core, int playerCount, StarPlayer player, int playerType, StarPlayer secondPlayer, Activity activity, StarAudioConfig audioConfig) {
        this.core = core;
        this.playerCount = playerCount;
        this.player = player;
        this.playerType = playerType;
        this.secondPlayer = secondPlayer;
        this.activity = activity;
        this.audioConfig = audioConfig;
        createdCount = 0;
    }

    @Override
    public void onPlayerCreated() {
        StarLog.d("", "StarPlayer " + createdCount + " created!!!!!!!!!!!!!!!!!!!");
        createdCount++;
        // Start the loopback pusher once every player has been created
        if (createdCount == playerCount) {
            if (player != null)
                core.attachRemotePlayer(BusinessIndexUtils.getIndex("loopback"), playerType, player);
            if (secondPlayer != null)
                core.attachLocalPlayer(BusinessIndexUtils.getIndex("loopback"), 1, secondPlayer);
            // The media type is applied before the pusher is built, and the pusher is stored in
            // core.loopPusher before the start sequence.
            core.applyRtcMediaType(XHConstants.XHRtcMediaTypeEnum.STAR_RTC_MEDIA_TYPE_VIDEO_AND_AUDIO);
            core.loopPusher = new StarVideoPusher(activity, audioConfig, core.cropTypeEnum, "PUSHER_TYPE_LOOP",
                    XHConstants.XHRtcMediaTypeEnum.STAR_RTC_MEDIA_TYPE_VIDEO_AND_AUDIO, BusinessIndexUtils.getIndex("loopback"));
            SelroBexCore.access$4800(core, core.loopPusher);
            core.loopPusher.setRecorder(new XHCameraRecorder());
            // The pusher start is bracketed by rtcEngine.prepareStart and then finishStart, in
            // that order.
            core.rtcEngine.prepareStart();
            core.loopPusher.start();
            core.rtcEngine.finishStart();
        }
    }

    @Override
    public void onPlayerError(int errorType) {
        StarLog.e("", "StarPlayer " + createdCount + " Error!!!!!!!!!!!!!!!!!!!");
        core.stopLoopTest();
    }
}
