/*
 * Supplies the guide library's Component: a hint view inflated from layer_frends with no parent,
 * anchored below the target and fitted to its start edge.
 */
package com.eltetix.widget;

import android.view.LayoutInflater;
import android.view.View;

import com.binioter.guideview.Component;
import com.eltetix.R;

/**
 * The first-run guide's hint, shown below the highlighted target, aligned to its start.
 */
public class SimpleComponent implements Component {

    @Override
    public View getView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.layer_frends, null);
    }

    @Override
    public int getAnchor() {
        return Component.ANCHOR_BOTTOM;
    }

    @Override
    public int getFitPosition() {
        return Component.FIT_START;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        // Moves the hint 10 units further down from its anchor point; no horizontal offset is
        // applied.
        return 10;
    }
}
