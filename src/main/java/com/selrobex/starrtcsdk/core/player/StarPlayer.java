/*
 * A layout that hosts one video view and applies a scale type and video size to it. The view is
 * built in init as an OpenGL surface or a texture view, depending on a global flag. Size and scale
 * changes are posted to the UI thread, which stores them and forwards them only once the surface
 * exists. The wrapper callback from addCallback signals that by setting initOk, then applies the
 * stored values. Z-order and keepWatchId calls go straight to the video view.
 */
package com.selrobex.starrtcsdk.core.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.selrobex.starrtcsdk.core.SelroBexCore;
import com.selrobex.starrtcsdk.core.player.gl_video.MediaGLSurfaceView;
import com.selrobex.starrtcsdk.core.player.texture_video.TextureVideoView;
import com.selrobex.starrtcsdk.core.utils.StarLog;

import java.util.concurrent.atomic.AtomicInteger;

public class StarPlayer extends RelativeLayout {

    /**
     * Left null when the layout is built in edit mode, since init is skipped there; the
     * pass-through methods then have no view to call.
     */
    public IStarVideoView videoView;
    private int keepWatchId;
    /**
     * Written by posted VideoSizeChange runs and read when the surface is created; both start at 0
     * until setVideoSize runs.
     */
    AtomicInteger videoWidth;//视频宽度
    AtomicInteger videoHeight;//视频高度
    /**
     * Set true only in the surface-created callback; until then size and scale changes are stored
     * but not applied.
     */
    boolean initOk;
    StarPlayerScaleType scaleType;

    public StarPlayer(Context context) {
        this(context, null);
    }

    public StarPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (isInEditMode()) {
            return;
        }
        init(context, attrs);
    }

    public StarPlayer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (isInEditMode()) {
            return;
        }
        init(context, attrs);
    }

    public void setZOrderMediaOverlay(boolean isMediaOverlay) {
        videoView.setZOrderMediaOverlay(isMediaOverlay);
    }

    public void setZOrderOnTop(boolean onTop) {
        videoView.setZOrderOnTop(onTop);
    }

    /**
     * Wraps the caller's callback, which may be null. Unless this is called, initOk never becomes
     * true and setVideoSize or setScalType only record their values.
     */
    public void addCallback(IStarVideoCallback callback) {
        StarLog.d("StarPlayer","addCallback!!!!!!!!!!!!");
        videoView.addCallback(new IStarVideoCallback() {
            @Override
            public void surfaceCreated() {
                StarLog.d("StarPlayer","videoView.a videoView.a videoView.a");
                if(callback != null){
                    callback.surfaceCreated();
                }
                // The caller hears of the new surface first, then the stored size and scale are
                // applied to it.
                initOk = true;
                videoView.setScaleType(videoWidth.get(), videoHeight.get(), scaleType);
            }

            @Override
            public void surfaceDestroyed() {
                if(callback != null){
                    callback.surfaceDestroyed();
                }
            }
        });
    }

    /**
     * Resets state to defaults and picks the view type; the video view is given the application
     * context, not the one passed in.
     */
    public void init(Context context, AttributeSet attrs) {
        keepWatchId = -1;
        initOk = false;
        videoWidth = new AtomicInteger(0);
        videoHeight = new AtomicInteger(0);
        scaleType = StarPlayerScaleType.DRAW_TYPE_CENTER;

        if (SelroBexCore.openGLESEnable) {
            if (attrs == null) {
                videoView = new MediaGLSurfaceView(context.getApplicationContext());
            } else {
                videoView = new MediaGLSurfaceView(context.getApplicationContext(), attrs);
            }
        } else {
            if (attrs == null) {
                videoView = new TextureVideoView(context.getApplicationContext());
            } else {
                videoView = new TextureVideoView(context.getApplicationContext(), attrs);
            }
        }
        RelativeLayout.LayoutParams videoViewLP = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The cast needs whichever IStarVideoView was built to be a View; it fills the whole
        // layout.
        addView((View) videoView, videoViewLP);
        ViewTreeObserver vto = getViewTreeObserver();
        // The listener only unregisters itself on the first layout pass; the older branch uses the
        // pre-Jelly Bean name of the same method.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    public void setKeepWatchId(int stateCode) {
        this.keepWatchId = stateCode;
        videoView.setKeepWatchId(keepWatchId);
    }

    /**
     * Posted, so the change runs on the UI thread; the type is stored even before the surface
     * exists and is applied later by the surface-created callback.
     */
    public void setScalType(StarPlayerScaleType sct) {
        post(new ScaleTypeChange(this, sct));
    }

    /**
     * For example, setVideoSize(640, 360) before the surface exists stores 640 and 360; when the
     * surface is created, setScaleType(640, 360, scaleType) is called with them.
     */
    public void setVideoSize(int width, int height) {
        post(new VideoSizeChange(this, width, height));
    }

    static class ScaleTypeChange implements Runnable {
        final StarPlayer player;
        final StarPlayerScaleType sct;

        ScaleTypeChange(StarPlayer starplayer, StarPlayerScaleType starplayerscaletype) {
            player = starplayer;
            sct = starplayerscaletype;
        }

        @Override
        public void run() {
            player.scaleType = sct;
            // Before the surface exists, only the stored type changes.
            if(player.initOk)
                player.videoView.setScaleType(player.videoWidth.get(), player.videoHeight.get(), sct);
        }
    }

    static class VideoSizeChange implements Runnable {
        final int height;
        final StarPlayer player;
        final int width;

        VideoSizeChange(StarPlayer starplayer, int width, int height) {
            player = starplayer;
            this.width = width;
            this.height = height;
        }

        @Override
        public void run() {
            player.videoWidth.set(width);
            player.videoHeight.set(height);
            // Applies the new size with the current scale type, but only after the surface exists.
            if(player.initOk)
                player.videoView.setScaleType(player.videoWidth.get(), player.videoHeight.get(), player.scaleType);
        }
    }
}
