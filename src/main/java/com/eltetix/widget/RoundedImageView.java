package com.eltetix.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's name for the rounded (oval by default) avatar view.
 */
public class RoundedImageView extends com.makeramen.roundedimageview.RoundedImageView {

    public RoundedImageView(Context context) {
        this(context, null);
    }

    /**
     * Oval is the default only when the layout leaves riv_oval unset. An explicit value, even
     * false, is kept, and views built in code are always oval.
     */
    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "riv_oval") == null) {
            setOval(true);
        }
    }
}
