/*
 * A settings tab that only inflates fragment_order_setting; it sets up no views and loads no data.
 */
package com.eltetix.ui.setting;

import com.eltetix.R;
import com.eltetix.ui.BaseFragment;

/**
 * 接单设置页签（布局中没有可设置项）。
 */
public class OrderSettingFragment extends BaseFragment {

    @Override
    protected int getLayout() {
        return R.layout.fragment_order_setting;
    }

    @Override
    protected void initUI() {
    }

    @Override
    protected void initData() {
    }
}
