/*
 * Builds a tabbed record screen. initUI fills the parallel fragments and title lists, and
 * BillAdapter serves both lists to the ViewPager. setupWithViewPager then takes the tab labels
 * from getPageTitle. The income tab is inserted only when the open config's off_income() returns
 * false, so there are two or three tabs.
 */
package com.eltetix.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.eltetix.MyApplication;
import com.eltetix.R;
import com.eltetix.ui.BaseActivity;

import java.util.ArrayList;

public class BillDetailActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    View ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Pages in tab order. Index i here pairs with index i of title, and both lists must stay in
     * step when a tab is added or removed.
     */
    private ArrayList<Fragment> fragments;

    public static void start(Context context) {
        context.startActivity(new Intent(context, BillDetailActivity.class));
    }

    private ArrayList<String> title;

    @Override
    public int getLayout() {
        return R.layout.activity_bill_detail;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void initUI() {
        tvTitle.setText("记录");
        fragments = new ArrayList<Fragment>();
        title = new ArrayList<String>();
        fragments.add(ChargeHistoryFragment.newInstance());
        title.add("充值记录");
        // When off_income() is true the income page is skipped, giving charge at 0 and consumption
        // at 1. Otherwise income sits at 1 and consumption at 2.
        boolean open = MyApplication.getOpenConfig().off_income();
        if (!open) {
            fragments.add(InComHistoryFragment.newInstance());
            title.add("收益明细");
        }
        fragments.add(OutComHistoryFragment.newInstance());
        title.add("消耗明细");
        BillAdapter adapter = new BillAdapter(getSupportFragmentManager());
        viewpager.setAdapter(adapter);
        // Runs after setAdapter, so TabLayout builds its tabs from the adapter's page count and
        // titles.
        tablayout.setupWithViewPager(viewpager);

    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }


    /**
     * Reads the outer lists directly, so they must be filled before the adapter is attached.
     * getCount uses fragments.size(), so title must hold at least as many entries or getPageTitle
     * goes out of range.
     */
    class BillAdapter extends FragmentPagerAdapter {

        public BillAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return title.get(position);
        }
    }
}
