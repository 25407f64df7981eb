/*
 * Draws a ring filling the largest centred square, with a 100-degree arc on top of it. A repeating
 * ValueAnimator turns the arc's start angle once per second and redraws the view on every frame.
 * startAnim and stopAnim share the single animator field, and detaching from the window also stops
 * it, so no update listener keeps invalidating a view that is gone.
 */
package com.eltetix.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Loading indicator: a faint ring with a bright arc running round it while animated.
 */
public class LVCircularRing extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private ValueAnimator animator;
    /**
     * Degrees where the bright arc begins. It is written by the animator and read by onDraw, so it
     * keeps its last value, 0 before the first start, once the animation stops.
     */
    private float startAngle;

    public LVCircularRing(Context context) {
        this(context, null);
    }

    public LVCircularRing(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 4 dp in pixels, e.g. 4 * 3.0 density = 12 px, shared by both paints so the arc lies
        // exactly over the ring.
        float stroke = 4 * getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(stroke);
        // An alpha of 100 out of 255 keeps the base ring translucent under the opaque arc.
        ringPaint.setColor(Color.argb(100, 255, 255, 255));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by half the stroke keeps the whole stroke inside the view: for a 100x60 view
        // with a 12 px stroke, size is 60, left is 20 + 6 = 26, top is 0 + 6 = 6, and the oval is
        // 48 px square.
        float half = ringPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + half;
        float top = (getHeight() - size) / 2 + half;
        bounds.set(left, top, left + size - 2 * half, top + size - 2 * half);
        canvas.drawArc(bounds, 0, 360, false, ringPaint);
        canvas.drawArc(bounds, startAngle, 100, false, arcPaint);
    }

    public void startAnim() {
        // Cancelling first stops an earlier animator from running and invalidating alongside the
        // new one when startAnim is called twice.
        stopAnim();
        animator = ValueAnimator.ofFloat(0, 360);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            startAngle = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopAnim() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnim();
        super.onDetachedFromWindow();
    }
}
