/*
 * Shows a play/pause control with a title for one audio clip and drives playback through the
 * AudioPlayManager instance. A tap on the control stops playback if the manager reports it
 * playing, otherwise plays the stored URL. Playback is started on a single background thread. The
 * manager's start and stop callbacks post messages to the handler, which swaps the icon on the
 * thread that created the view.
 */
package com.eltetix.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltetix.R;
import com.eltetix.cache.PreloadManager;
import com.eltetix.util.AudioPlayManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AudioPlayView extends FrameLayout {

    private ExecutorService executorService;

    private ImageView ivPlay;

    private View llPlay;
    private TextView tvName;

    private boolean flag;

    private String audioUrl;
    /**
     * Message 100 means playback started and shows the pause icon; 200 means it stopped and shows
     * the play icon.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    //播放
                    if (ivPlay != null) {
                        ivPlay.setImageResource(R.drawable.icon_dynamic_pause);
                    }
                    break;
                case 200://暂停
                    if (ivPlay != null) {
                        ivPlay.setImageResource(R.drawable.iocn_dynamic_play);
                    }
                    break;
            }
        }
    };

    public AudioPlayView(Context context) {
        this(context, null);
    }

    public AudioPlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.audio_play_view, this, true);
        ivPlay = view.findViewById(R.id.iv_play);
        llPlay = view.findViewById(R.id.ll_play);
        tvName = view.findViewById(R.id.tv_name);

        llPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The playing state is asked of the manager instance, not tracked by this view.
                if (AudioPlayManager.getInstance().isPlaying()) {
                    //停止播放
                    AudioPlayManager.getInstance().stop();
                } else {
                    //开始播放
                    play(audioUrl);
                }
            }
        });
    }

    public void setAudioUrl(String audioUrl, String name) {
        // Remote http(s) URLs are swapped for the play URL that PreloadManager returns; local
        // paths and null are stored as given.
        if (audioUrl != null && audioUrl.startsWith("http")) {
            audioUrl = PreloadManager.getInstance(getContext()).getPlayUrl(audioUrl);
        }
        this.audioUrl = audioUrl;
        tvName.setText(name);
    }

    public void play(final String finalAudioUrl) {
        this.audioUrl = finalAudioUrl;
        // The executor is created lazily on the first play and then reused, so plays run one after
        // another in call order.
        if (null == executorService) {
            executorService = Executors.newSingleThreadExecutor();
        }
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                AudioPlayManager.getInstance().play(finalAudioUrl, true, new AudioPlayManager.SimplePlayCallback() {

                    @Override
                    public void onStopPlay() {
                        handler.sendEmptyMessage(200);

                    }

                    @Override
                    public void onStarPlay() {
                        handler.sendEmptyMessage(100);
                    }
                });
            }
        });
    }

    /**
     * Stops playback only when the manager reports it playing.
     */
    public void release() {
        if (AudioPlayManager.getInstance().isPlaying()) {
            //停止播放
            AudioPlayManager.getInstance().stop();
        }
    }

    public void setAudioName(String audioUrl, String bgm_name) {
        // Unlike setAudioUrl, this keeps the previous URL when the new one is empty and does not
        // route http URLs through PreloadManager; an empty name shows the default label.
        if (!TextUtils.isEmpty(audioUrl)) {
            this.audioUrl = audioUrl;
        }
        if (!TextUtils.isEmpty(bgm_name)) {
            tvName.setText(bgm_name);
        } else {
            tvName.setText("语音动态");
        }
    }
}
