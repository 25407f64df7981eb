package com.eltetix.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Gives every item `space` px on its left, right and bottom, and the first row `top` px above it.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final int top;

    public SpacesItemDecoration(int space, int top) {
        this.space = space;
        this.top = top;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = space;
        outRect.right = space;
        outRect.bottom = space;
        // Only adapter position 0 gets the top gap. Other items in a multi-column first row do
        // not, and a view with no adapter position (-1) gets none.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = top;
        }
    }
}
