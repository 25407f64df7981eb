/*
 * Holds a DataSetObservable. notifyDataSetChanged tells every observer added through the
 * package-private register method, which is how CardSlidePanel learns to rebuild its stack.
 * getCount bounds the positions passed to bindView, and each position is bound into a fresh view
 * inflated from getLayoutId.
 */
package com.eltetix.widget.cardview;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;

/**
 * Supplies the cards of a CardSlidePanel: one layout for every card, bound per position.
 */
public abstract class CardAdapter {

    private final DataSetObservable observable = new DataSetObservable();

    public abstract int getCount();

    public abstract int getLayoutId();

    public abstract Object getItem(int position);

    public abstract void bindView(View view, int position);

    public void notifyDataSetChanged() {
        observable.notifyChanged();
    }

    void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
}
