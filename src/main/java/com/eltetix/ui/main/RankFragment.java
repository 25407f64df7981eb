/*
 * Hosts a two-page pager of CharmRankFragment pages, created with arguments 0 and 1, under a pair
 * of left and right tabs. initUI builds the page list, attaches RankPagerAdapter and listens for
 * page changes, and the adapter reads the same fragment list held by the outer class. Tab styling
 * follows the pager from both sides: a swipe restyles through onPageSelected, and a tab click
 * restyles directly and then moves the pager.
 */
package com.eltetix.ui.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.eltetix.R;
import com.eltetix.ui.BaseFragment;

import java.util.ArrayList;

public class RankFragment extends BaseFragment {
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.view_left)
    View viewLeft;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.view_right)
    View viewRight;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @BindColor(R.color.white)
    int white;
    @BindColor(R.color.color_9999999)
    int color_999999;

    /**
     * Filled in initUI and indexed by RankPagerAdapter, so its order sets the page order: index 0
     * belongs to the left tab and index 1 to the right.
     */
    private ArrayList<Fragment> fragments;

    public static RankFragment newInstance() {
        return new RankFragment();
    }

    @Override
    protected void initUI() {
        fragments = new ArrayList<>();
        fragments.add(CharmRankFragment.newInstance(0));
        fragments.add(CharmRankFragment.newInstance(1));
        // The child fragment manager is used because the pages live inside this fragment rather
        // than the activity.
        RankPagerAdapter adapter = new RankPagerAdapter(getChildFragmentManager());

        viewpager.setAdapter(adapter);
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Every position other than 0 counts as the right tab, which only holds while the
                // list has exactly two pages.
                if (position == 0) {
                    showLeftTab();
                } else {
                    showRightTab();
                }
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_rank;
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.ll_left, R.id.ll_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                // Styling is applied here as well as in the listener because ViewPager does not
                // call onPageSelected when the tapped tab's page is already current.
                showLeftTab();
                viewpager.setCurrentItem(0);
                break;
            case R.id.ll_right:
                showRightTab();
                viewpager.setCurrentItem(1);
                break;
        }
    }

    /**
     * The chosen tab gets white text and a visible indicator view, and the other goes grey with
     * its indicator INVISIBLE, not GONE, so the layout keeps its space.
     */
    private void showLeftTab() {
        tvLeft.setTextColor(white);
        viewLeft.setVisibility(View.VISIBLE);
        tvRight.setTextColor(color_999999);
        viewRight.setVisibility(View.INVISIBLE);
    }

    private void showRightTab() {
        tvRight.setTextColor(white);
        viewRight.setVisibility(View.VISIBLE);
        tvLeft.setTextColor(color_999999);
        viewLeft.setVisibility(View.INVISIBLE);
    }

    public class RankPagerAdapter extends FragmentPagerAdapter {
        public RankPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The pager passes positions from 0 to getCount() minus 1, so with two pages this is
            // always index 0 or 1.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
