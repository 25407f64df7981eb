// Stand-in for PhotoView 2.x (com.github.chrisbanes:PhotoView, JitPack-only, not served here):
// callers only load images into it and listen for clicks, so it is a plain ImageView that fits
// the whole image inside its bounds.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Unlike PhotoView, this never zooms.
        setScaleType(ScaleType.FIT_CENTER);
    }
}
