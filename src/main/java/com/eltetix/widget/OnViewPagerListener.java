package com.eltetix.widget;

/**
 * Page callbacks; isBottom tells the direction.
 */
@Deprecated
public interface OnViewPagerListener{

    //刚好初始化完成
    void onInitComplete();

    //释放了上一个
    void onPageRelease(boolean isBottom, int position);

    //选中了当前
    void onPageSelected(int position, boolean isBottom);

}
