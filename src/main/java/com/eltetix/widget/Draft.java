/*
 * Adds a round floating button to an activity's content frame that can be dragged or tapped. On
 * down the touch listener records the raw touch point and the view's translation. On move, once
 * the finger has passed the system touch slop, it shifts the view by the finger's offset. On up it
 * opens GetCodeActivity only if no drag happened. The four coordinates and the dragging flag are
 * fields of the Draft instance, so each instance should drive only one button.
 */
package com.eltetix.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.eltetix.ui.setting.GetCodeActivity;

/**
 * Draggable floating "赚钱" button over an activity's content; a tap (not a drag) opens the invite/earn screen.
 */
public class Draft {

    /**
     * Raw screen position of the finger at ACTION_DOWN, and the button's translation at that
     * moment; each move is applied relative to both.
     */
    private float downX, downY, startX, startY;
    private boolean dragging;

    @SuppressLint("ClickableViewAccessibility")
    public void attach(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        float density = activity.getResources().getDisplayMetrics().density;
        // 56 dp in pixels, e.g. 168 px at density 3.
        int size = (int) (56 * density);
        TextView button = new TextView(activity);
        button.setText("赚钱");
        button.setTextColor(Color.WHITE);
        button.setGravity(Gravity.CENTER);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(0xffff5c8d);
        button.setBackground(background);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size, Gravity.END | Gravity.BOTTOM);
        // Anchored 16 dp from the end edge and 120 dp above the bottom of the content frame.
        // Dragging changes the translation, not these margins.
        params.setMargins(0, 0, (int) (16 * density), (int) (120 * density));
        // The system slop in pixels; a smaller movement still counts as a tap.
        int touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
        // Returning true for down claims the gesture, so the following move and up events reach
        // this listener.
        button.setOnTouchListener((v, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    startX = v.getTranslationX();
                    startY = v.getTranslationY();
                    dragging = false;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - downX;
                    float dy = event.getRawY() - downY;
                    // The |= latches: once the finger has passed the slop, moving back near the
                    // start does not turn the gesture into a tap.
                    dragging |= Math.hypot(dx, dy) > touchSlop;
                    if (dragging) {
                        // The new translation is the start translation plus the finger's offset.
                        // Raw coordinates keep this offset steady while the view itself moves.
                        v.setTranslationX(startX + dx);
                        v.setTranslationY(startY + dy);
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    // A drag ends without opening anything.
                    if (!dragging) {
                        GetCodeActivity.start(activity);
                    }
                    return true;
                default:
                    // Other actions, such as cancel, are not handled and return false.
                    return false;
            }
        });
        content.addView(button, params);
    }
}
