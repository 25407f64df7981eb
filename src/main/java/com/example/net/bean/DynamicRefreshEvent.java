/*
 * Event wrapping one dynamic item; the no-argument constructor leaves the item null until setItem
 * is called.
 */
package com.example.net.bean;

public class DynamicRefreshEvent {

    DynamicBean.DynamicItem item;

    public DynamicRefreshEvent() {
    }

    public DynamicRefreshEvent(DynamicBean.DynamicItem item) {
        this.item = item;
    }

    public DynamicBean.DynamicItem getItem() {
        return item;
    }

    public void setItem(DynamicBean.DynamicItem item) {
        this.item = item;
    }
}
