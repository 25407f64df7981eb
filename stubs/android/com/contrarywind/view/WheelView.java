// Stand-in for Android-PickerView's wheelview (com.contrarywind:wheelview, not served here):
// shows the current entry of its adapter; dragging up or down steps through the entries,
// wrapping around when cyclic.
package com.contrarywind.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import com.contrarywind.adapter.WheelAdapter;

/**
 * Unlike the library's WheelView, which draws neighbouring entries around a highlighted centre,
 * this shows only the current entry as text.
 */
public class WheelView extends AppCompatTextView {

    private WheelAdapter<?> adapter;
    private int currentItem;
    private boolean cyclic = true;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        setCurrentItem(0);
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count == 0) {
            currentItem = 0;
            setText("");
            return;
        }
        currentItem = cyclic ? ((index % count) + count) % count : Math.max(0, Math.min(index, count - 1));
        setText(String.valueOf(adapter.getItem(currentItem)));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float step = getLineHeight() * 1.5f;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Every 1.5 line heights of drag moves one entry, with no fling afterwards.
            int steps = (int) ((lastY - event.getY()) / step);
            if (steps != 0) {
                lastY -= steps * step;
                setCurrentItem(currentItem + steps);
            }
        }
        return true;
    }
}
