// Stand-in for Android-PickerView's wheelview (com.contrarywind:wheelview, not served here):
// the entries a WheelView scrolls through.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
