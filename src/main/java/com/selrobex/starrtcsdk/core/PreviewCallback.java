/*
 * Waits for playerCount StarPlayer creation callbacks, then attaches the optional player as a
 * local view with type 1 on the preview business index. It then starts a video-only preview pusher
 * stored in core.previewPusher. A player error releases the preview through core.releasePreview.
 */
package com.selrobex.starrtcsdk.core;

import android.content.Context;

import com.selrobex.starrtcsdk.api.XHConstants;
import com.selrobex.starrtcsdk.core.live.StarAudioConfig;
import com.selrobex.starrtcsdk.core.player.IStarVideoCallback;
import com.selrobex.starrtcsdk.core.player.StarPlayer;
import com.selrobex.starrtcsdk.core.pusher.StarVideoPusher;
import com.selrobex.starrtcsdk.core.pusher.XHCameraRecorder;
import com.selrobex.starrtcsdk.core.utils.StarLog;

class PreviewCallback implements IStarVideoCallback {
    final SelroBexCore core;
    final int playerCount;
    final StarPlayer player;
    final Context context;
    final StarAudioConfig audioConfig;
    /**
     * The start runs once, when the count reaches playerCount; with playerCount 1, the first
     * callback triggers it.
     */
    int createdCount;

    PreviewCallback(SelroBexCore core, int playerCount, StarPlayer player, Context context, StarAudioConfig audioConfig) {
        this.core = core;
        this.playerCount = playerCount;
        this.player = player;
        this.context = context;
        this.audioConfig = audioConfig;
        createdCount = 0;
    }

    @Override
    public void onPlayerCreated() {
        StarLog.d("", "StarPlayer " + createdCount + " created!!!!!!!!!!!!!!!!!!!");
        createdCount++;
        // Start the preview pusher once every player has been created
        if (createdCount == playerCount) {
            if (player != null)
                core.attachLocalPlayer(BusinessIndexUtils.getIndex("preview"), 1, player);
            // The pusher gets the application context rather than the passed context. Unlike the
            // loopback callbacks, it is video only, skips applyRtcMediaType, and is started
            // without the rtcEngine prepareStart and finishStart bracket.
            core.previewPusher = new StarVideoPusher(context.getApplicationContext(), audioConfig, core.cropTypeEnum, "PUSHER_TYPE_PREVIEW",
                    XHConstants.XHRtcMediaTypeEnum.STAR_RTC_MEDIA_TYPE_VIDEO_ONLY, BusinessIndexUtils.getIndex("preview"));
            SelroBexCore.access$4800(core, core.previewPusher);
            core.previewPusher.setRecorder(new XHCameraRecorder());
            core.previewPusher.start();
        }
    }

    @Override
    public void onPlayerError(int errorType) {
        StarLog.e("", "StarPlayer " + createdCount + " Error!!!!!!!!!!!!!!!!!!!");
        core.releasePreview();
    }
}
