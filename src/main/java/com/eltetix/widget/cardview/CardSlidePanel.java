/*
 * Keeps topIndex, the adapter position of the front card, and layoutCards rebuilds the children
 * from it: up to three cards, added back to front so the last child is on top, each lower card
 * scaled down and shifted down. A touch is intercepted once it moves mostly sideways past the
 * touch slop; onTouchEvent then drags and tilts the top card and, on release, either calls flyOut
 * or springs the card back. During flyOut's 250 ms animation, animating blocks touches and button
 * calls; at the end, topIndex advances, the listener is told and the stack is rebuilt.
 */
package com.eltetix.widget.cardview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A stack of cards: the top one is dragged sideways and flies out left (type 0, unlike) or right (type 1, like)
 * when released past a third of the width, or from the buttons through vanishOnBtnClick. Each new top card is
 * reported with onShow, the one after it with nextIndex, and an emptied stack with onLoadMore. New adapter data
 * restarts the stack at its first card.
 */
public class CardSlidePanel extends FrameLayout {

    public static final int VANISH_TYPE_LEFT = 0;
    public static final int VANISH_TYPE_RIGHT = 1;
    /**
     * At most this many adapter items have views at a time; later cards are inflated only when the
     * stack is rebuilt.
     */
    private static final int VISIBLE_CARDS = 3;

    private CardAdapter adapter;
    private CardSwitchListener listener;
    private boolean canSlide = true;
    private int topIndex;
    private final int touchSlop;
    private float downX, downY;
    /**
     * Set once a drag is under way; with sliding off, it makes onFlingNoSlide fire once per
     * gesture.
     */
    private boolean dragging;
    /**
     * True while a card flies out, so each card advances topIndex exactly once.
     */
    private boolean animating;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Any data change goes back to the first card, even after some cards were swiped.
            topIndex = 0;
            layoutCards();
        }
    };

    public CardSlidePanel(Context context) {
        this(context, null);
    }

    public CardSlidePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(CardAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        topIndex = 0;
        layoutCards();
    }

    public void setCardSwitchListener(CardSwitchListener listener) {
        this.listener = listener;
    }

    public void setCanSlide(boolean canSlide) {
        this.canSlide = canSlide;
    }

    public void vanishOnBtnClick(int type) {
        vanishOnBtnClick(type, true);
    }

    /**
     * @param notify false keeps onCardVanish from being called for this card
     */
    public void vanishOnBtnClick(int type, boolean notify) {
        View top = topCard();
        if (top != null && !animating) {
            flyOut(top, type, notify);
        }
    }

    private View topCard() {
        // The deepest card is added first, so the last child is the front card.
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private void layoutCards() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        int end = Math.min(adapter.getCount(), topIndex + VISIBLE_CARDS);
        // Looping from the deepest card adds the front card last so it draws on top; e.g. topIndex
        // 4 with 6 items gives end 6, building card 5 and then card 4.
        for (int i = end - 1; i >= topIndex; i--) {
            View card = LayoutInflater.from(getContext()).inflate(adapter.getLayoutId(), this, false);
            adapter.bindView(card, i);
            // Depth 0 is the front card; depth 2 is drawn at 90% scale and 60 px lower.
            float depth = i - topIndex;
            card.setScaleX(1 - 0.05f * depth);
            card.setScaleY(1 - 0.05f * depth);
            card.setTranslationY(30 * depth);
            addView(card);
        }
        // Once topIndex is past the last item the stack is empty and no onShow is sent; onLoadMore
        // comes from flyOut instead.
        if (listener != null && topIndex < adapter.getCount()) {
            listener.onShow(topIndex, topCard());
            if (topIndex + 1 < adapter.getCount()) {
                listener.nextIndex(topIndex + 1);
            }
        }
    }

    private void flyOut(View card, int type, boolean notify) {
        animating = true;
        // The index is captured now because topIndex has already moved on when the end action
        // runs.
        int index = topIndex;
        // 1.5 widths carries the card fully off screen, e.g. -1620 px when flinging left on a 1080
        // px wide panel.
        float targetX = (type == VANISH_TYPE_RIGHT ? 1 : -1) * getWidth() * 1.5f;
        card.animate().translationX(targetX).rotation(type == VANISH_TYPE_RIGHT ? 20 : -20).setDuration(250)
                .withEndAction(() -> {
                    animating = false;
                    topIndex++;
                    if (notify && listener != null) {
                        listener.onCardVanish(index, type);
                    }
                    layoutCards();
                    // onLoadMore fires only after the stack has been rebuilt empty, once topIndex
                    // has passed the last item.
                    if (listener != null && adapter != null && topIndex >= adapter.getCount()) {
                        listener.onLoadMore();
                    }
                }).start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                // Returning false on a down leaves taps to the card's own views; the down point is
                // still stored for the later direction test.
                return false;
            case MotionEvent.ACTION_MOVE:
                // Horizontal travel must exceed both the slop and the vertical travel, so vertical
                // drags are not taken.
                return Math.abs(ev.getX() - downX) > touchSlop && Math.abs(ev.getX() - downX) > Math.abs(ev.getY() - downY);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View top = topCard();
        if (top == null || animating) {
            return false;
        }
        // dx is measured from the down point stored here or in onInterceptTouchEvent, whichever
        // saw ACTION_DOWN.
        float dx = ev.getX() - downX;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // With sliding off, the card stays put, and the listener hears once per gesture,
                // after the slop, that a swipe was refused.
                if (!canSlide) {
                    if (!dragging && Math.abs(dx) > touchSlop) {
                        dragging = true;
                        if (listener != null) {
                            listener.onFlingNoSlide();
                        }
                    }
                    return true;
                }
                dragging = true;
                top.setTranslationX(dx);
                // Tilt follows the drag: half the width gives 10 degrees, and a full width gives
                // 20.
                top.setRotation(dx / getWidth() * 20);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The release threshold is a third of the width, e.g. more than 360 px on a 1080
                // px panel; the sign of dx picks the direction.
                if (canSlide && Math.abs(dx) > getWidth() / 3f) {
                    flyOut(top, dx > 0 ? VANISH_TYPE_RIGHT : VANISH_TYPE_LEFT, true);
                } else {
                    top.animate().translationX(0).rotation(0).setDuration(200).start();
                }
                dragging = false;
                return true;
            default:
                return false;
        }
    }

    public interface CardSwitchListener {
        void onShow(int index, View view);

        /**
         * @param type VANISH_TYPE_LEFT or VANISH_TYPE_RIGHT
         */
        void onCardVanish(int index, int type);

        void nextIndex(int index);

        void onLoadMore();

        void onFlingNoSlide();
    }
}
