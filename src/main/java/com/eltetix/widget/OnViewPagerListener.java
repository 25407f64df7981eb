package com.eltetix.widget;

/**
 * Page callbacks; isNext tells the scroll direction, isBottom whether the last page is selected.
 */
@Deprecated
public interface OnViewPagerListener{

    //刚好初始化完成
    void onInitComplete();

    //释放了上一个
    void onPageRelease(boolean isNext, int position);

    //选中了当前
    void onPageSelected(int position, boolean isBottom);

}
