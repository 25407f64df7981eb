/*
 * A RelativeLayout whose height is measured from its width, making it square whenever the width is
 * fixed.
 */
package com.hyphenate.chatuidemo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareRelativeLayout extends RelativeLayout {

    public SquareRelativeLayout(Context context) {
        super(context);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec for both axes gives an exact 300 px width a 300 px height; the
        // real height spec is ignored.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
