package com.eltetix.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * Full-screen feed player: no title bar, bottom bar or progress line, only the centre start button and loading.
 */
public class JzvdStdTikTok extends JzvdStd {

    /**
     * Player used for the full-screen video feed.
     */
    public JzvdStdTikTok(Context context) {
        super(context);
    }

    public JzvdStdTikTok(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Forces the title bar, bottom bar and bottom progress line hidden in every player state. The
     * other controls keep whatever the player asks for.
     */
    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro, int posterImg, int bottomPro, int retryLayout) {
        super.setAllControlsVisiblity(INVISIBLE, INVISIBLE, startBtn, loadingPro, posterImg, INVISIBLE, retryLayout);
    }
}
