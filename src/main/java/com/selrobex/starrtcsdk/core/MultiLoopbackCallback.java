/*
 * Uses the single loopback counting scheme for up to four players. Once createdCount reaches
 * playerCount, it attaches two remote players and two local players to the loopback business
 * index, then builds and starts a video-and-audio loopback pusher on SelroBexCore. A player error
 * calls core.stopLoopTest.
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

class MultiLoopbackCallback implements IStarVideoCallback {
    final SelroBexCore core;
    final int playerCount;
    final StarPlayer player;
    final int playerType;
    final StarPlayer secondPlayer;
    /**
     * The type used when attaching secondPlayer as a remote player; thirdPlayer is attached as a
     * local player with type 1.
     */
    final int thirdPlayerType;
    final StarPlayer thirdPlayer;
    final StarPlayer fourthPlayer;
    final Activity activity;
    final StarAudioConfig audioConfig;
    /**
     * Incremented on each creation callback, and the pusher starts only when it equals
     * playerCount. If fewer players report creation, nothing is attached and the pusher never
     * starts. Null players are simply skipped when attaching.
     */
    int createdCount;

    MultiLoopbackCallback(SelroBexCore core, int playerCount, StarPlayer player, int playerType, StarPlayer secondPlayer, int thirdPlayerType, StarPlayer thirdPlayer, StarPlayer fourthPlayer, Activity activity, StarAudioConfig audioConfig) {
        this.core = core;
        this.playerCount = playerCount;
        this.player = player;
        this.playerType = playerType;
        this.secondPlayer = secondPlayer;
        this.thirdPlayerType = thirdPlayerType;
        this.thirdPlayer = thirdPlayer;
        this.fourthPlayer = fourthPlayer;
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
                core.attachRemotePlayer(BusinessIndexUtils.getIndex("loopback"), thirdPlayerType, secondPlayer);
            if (thirdPlayer != null)
                core.attachLocalPlayer(BusinessIndexUtils.getIndex("loopback"), 1, thirdPlayer);
            // The local players use fixed types 1 and 0, while the remote players use the
            // caller-supplied types.
            if (fourthPlayer != null)
                core.attachLocalPlayer(BusinessIndexUtils.getIndex("loopback"), 0, fourthPlayer);
            core.applyRtcMediaType(XHConstants.XHRtcMediaTypeEnum.STAR_RTC_MEDIA_TYPE_VIDEO_AND_AUDIO);
            core.loopPusher = new StarVideoPusher(activity, audioConfig, core.cropTypeEnum, "PUSHER_TYPE_LOOP",
                    XHConstants.XHRtcMediaTypeEnum.STAR_RTC_MEDIA_TYPE_VIDEO_AND_AUDIO, BusinessIndexUtils.getIndex("loopback"));
            SelroBexCore.access$4800(core, core.loopPusher);
            core.loopPusher.setRecorder(new XHCameraRecorder());
            // Keeps the same order as the single loopback case: prepareStart, then the pusher
            // start, then finishStart.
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
