/* Stand-in for BRVAH's (BaseRecyclerViewAdapterHelper) MultiItemEntity: a list item that names its view type. */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
