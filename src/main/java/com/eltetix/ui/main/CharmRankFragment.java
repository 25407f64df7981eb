/*
 * Shows a leaderboard of users: the first three entries fill fixed podium slots with avatar, name,
 * age, area, score and a gender-based badge background, and any further entries go to a
 * RecyclerView. The `type` argument, carried in the Bundle built by newInstance, decides which
 * list of the shared rank response is shown and which score label is used. initData fetches the
 * rank response, updaUI splits it between podium and list, and pull-to-refresh reruns initData.
 * charm_rank keeps the list last shown, so taps on the three podium avatars can open the matching
 * user's detail page.
 */
package com.eltetix.ui.main;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.net.bean.RankBean;
import com.example.net.net.HttpCallback;
import com.example.net.net.HttpManager;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.eltetix.R;
import com.eltetix.adapter.RankAdapter;
import com.eltetix.ui.BaseFragment;

import java.util.List;

/**
 * <br> 类描述：魅力排行
 */
public class CharmRankFragment extends BaseFragment {
    @BindView(R.id.iv_avatar1)
    RoundedImageView ivAvatar1;
    @BindView(R.id.iv_avatar2)
    RoundedImageView ivAvatar2;
    @BindView(R.id.iv_avatar3)
    RoundedImageView ivAvatar3;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.tv_age2)
    TextView tvAge2;
    @BindView(R.id.tv_area2)
    TextView tvArea2;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.tv_age1)
    TextView tvAge1;
    @BindView(R.id.tv_area1)
    TextView tvArea1;
    @BindView(R.id.rel_bg2)
    FrameLayout relBg2;
    @BindView(R.id.tv_name3)
    TextView tvName3;
    @BindView(R.id.tv_age3)
    TextView tvAge3;
    @BindView(R.id.tv_area3)
    TextView tvArea3;
    @BindView(R.id.rel_bg1)
    FrameLayout relBg1;
    @BindView(R.id.rel_bg3)
    FrameLayout relBg3;
    @BindView(R.id.tv_value3)
    TextView tvValue3;
    @BindView(R.id.tv_value1)
    TextView tvValue1;
    @BindView(R.id.tv_value2)
    TextView tvValue2;
    @BindView(R.id.tv_meili2)
    TextView tvMeili2;
    @BindView(R.id.tv_meili1)
    TextView tvMeili1;
    @BindView(R.id.tv_meili3)
    TextView tvMeili3;

    /**
     * Built in initUI with the same type value; it only ever receives entries from the fourth one
     * onward.
     */
    private RankAdapter rankAdapter;
    /**
     * Holds whichever list type selected, charm or wealth. It stays null until the first
     * successful response, and onViewClicked checks for that.
     */
    List<RankBean.CharmRankBean> charm_rank;
    private int type;//0表示魅力榜，1表示财富榜

    /**
     * Passes type through fragment arguments instead of a constructor, so the value comes back
     * with the arguments when the system recreates the fragment.
     */
    public static Fragment newInstance(int type) {
        CharmRankFragment rankFragment = new CharmRankFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        rankFragment.setArguments(bundle);
        return rankFragment;
    }

    @Override
    protected void initUI() {
        // Requires creation through newInstance: without arguments, getArguments() returns null
        // and this line throws.
        type = getArguments().getInt("type");
        rankAdapter = new RankAdapter(type);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setAdapter(rankAdapter);
        // Leaves scrolling to the enclosing layout instead of letting the RecyclerView scroll on
        // its own.
        recyclerview.setNestedScrollingEnabled(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh repeats the same request, and the result overwrites the podium
                // and the list.
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        // The same endpoint is called for both types, because the response carries both lists and
        // updaUI picks one.
        HttpManager.getInstance().getCharmRank().enqueue(new HttpCallback<RankBean>() {
            @Override
            public void onSuccess(RankBean rankBean) {
                updaUI(rankBean);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Stops the pull-to-refresh indicator. onFail below does nothing, so after a
                // failure the podium and list keep what they showed before.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });

    }

    /**
     * Each podium slot is written only when the list reaches it. With 2 entries, slots 1 and 2 are
     * set, slot 3 keeps its earlier content and the adapter is left unchanged; with 0 entries
     * nothing on screen changes.
     */
    private void updaUI(RankBean rankBean) {
        // Type 0 selects the charm list; any other value selects the wealth list.
        if (type == 0) {
            charm_rank = rankBean.getCharm_rank();
        } else {
            charm_rank = rankBean.getWealth_rank();
        }
        if (charm_rank.size() >= 1) {
            RankBean.CharmRankBean charmRankBean1 = charm_rank.get(0);
            Glide.with(mContext).load(charmRankBean1.getThead()).into(ivAvatar1);
            tvName1.setText(charmRankBean1.getNick());
            // Concatenating with an empty string yields a String, so setText takes its text
            // overload and not the int overload that looks up a string resource.
            tvAge1.setText(charmRankBean1.getAge() + "");
            tvArea1.setText(charmRankBean1.getArea());
            tvValue1.setText(charmRankBean1.getVal() + "");
            // The score label and badge background become visible only once an entry exists for
            // this slot.
            tvMeili1.setVisibility(View.VISIBLE);
            if (type == 0) {//魅力值
                tvMeili1.setText("魅力值");
            } else {//财富值
                tvMeili1.setText("财富值");
            }
            relBg1.setVisibility(View.VISIBLE);
            // Gender 1 gets the boy background, 2 gets the girl background, and any other value
            // gets the neutral one.
            if (charmRankBean1.getGender() == 1) {
                relBg1.setBackgroundResource(R.drawable.age_bg_boy);
            } else if (charmRankBean1.getGender() == 2) {
                relBg1.setBackgroundResource(R.drawable.age_bg_girl);
            } else {
                relBg1.setBackgroundResource(R.drawable.age_bg_no);
            }
        }
        if (charm_rank.size() >= 2) {
            RankBean.CharmRankBean charmRankBean2 = charm_rank.get(1);
            Glide.with(mContext).load(charmRankBean2.getThead()).into(ivAvatar2);

            tvName2.setText(charmRankBean2.getNick());
            tvAge2.setText(charmRankBean2.getAge() + "");
            tvArea2.setText(charmRankBean2.getArea());
            tvValue2.setText(charmRankBean2.getVal() + "");
            tvMeili2.setVisibility(View.VISIBLE);
            if (type == 0) {//魅力值
                tvMeili2.setText("魅力值");
            } else {//财富值
                tvMeili2.setText("财富值");
            }
            relBg2.setVisibility(View.VISIBLE);
            if (charmRankBean2.getGender() == 1) {
                relBg2.setBackgroundResource(R.drawable.age_bg_boy);
            } else if (charmRankBean2.getGender() == 2) {
                relBg2.setBackgroundResource(R.drawable.age_bg_girl);
            } else {
                relBg2.setBackgroundResource(R.drawable.age_bg_no);
            }
        }
        if (charm_rank.size() >= 3) {
            RankBean.CharmRankBean charmRankBean3 = charm_rank.get(2);
            Glide.with(mContext).load(charmRankBean3.getThead()).into(ivAvatar3);
            tvName3.setText(charmRankBean3.getNick());
            tvAge3.setText(charmRankBean3.getAge() + "");
            tvArea3.setText(charmRankBean3.getArea());
            tvValue3.setText(charmRankBean3.getVal() + "");

            tvMeili3.setVisibility(View.VISIBLE);
            if (type == 0) {//魅力值
                tvMeili3.setText("魅力值");
            } else {//财富值
                tvMeili3.setText("财富值");
            }
            relBg3.setVisibility(View.VISIBLE);
            if (charmRankBean3.getGender() == 1) {
                relBg3.setBackgroundResource(R.drawable.age_bg_boy);
            } else if (charmRankBean3.getGender() == 2) {
                relBg3.setBackgroundResource(R.drawable.age_bg_girl);
            } else {
                relBg3.setBackgroundResource(R.drawable.age_bg_no);
            }
        }
        if (charm_rank.size() >= 4) {
            // Takes index 3 to the end. For example, 10 entries give 7 list rows, taken from
            // positions 3 to 9. subList is a view backed by charm_rank, not a copy.
            List<RankBean.CharmRankBean> charmRankBeans = charm_rank.subList(3, charm_rank.size());
            rankAdapter.setNewData(charmRankBeans);
        }

    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_charm_rank;
    }

    @OnClick({R.id.avator_rank1, R.id.avator_rank2, R.id.avator_rank3})
    public void onViewClicked(View view) {
        // If the tapped slot has no entry, because the list is null or too short, uid stays 0 and
        // the detail page opens with "0".
        int uid = 0;
        switch (view.getId()) {
            case R.id.avator_rank1:
                if (charm_rank != null && charm_rank.size() > 0) {
                    uid = charm_rank.get(0).getUid();
                }
                break;
            case R.id.avator_rank2:
                if (charm_rank != null && charm_rank.size() > 1) {
                    uid = charm_rank.get(1).getUid();
                }
                break;
            case R.id.avator_rank3:
                if (charm_rank != null && charm_rank.size() > 2) {
                    uid = charm_rank.get(2).getUid();
                }
                break;

        }
        AnchorDetailActivity.start(mContext, String.valueOf(uid));
    }
}
