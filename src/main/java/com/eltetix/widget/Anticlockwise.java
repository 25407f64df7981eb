package com.eltetix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Chronometer;

/**
 * A Chronometer that counts down towards its base time.
 */
public class Anticlockwise extends Chronometer {

    public Anticlockwise(Context context) {
        this(context, null);
    }

    public Anticlockwise(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The shown time counts down to the base, so the base must be set in the future.
        setCountDown(true);
    }
}
