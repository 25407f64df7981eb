/*
 * Shows the signed-in user's profile header and three tabbed pages, filling the header from a
 * user-info request. initData sends the request, and setInfo copies the result into the views,
 * caches the avatar and nickname in preferences, and keeps the UserInfo that gates profile
 * editing. initData runs again on pull-to-refresh, on a "success" pay event and on a
 * ChangeInfoSuccess event, and each run replaces the shared call field. initUI registers the
 * activity with EventBus, and onDestroy unregisters it and cancels the latest request.
 */
package com.eltetix.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.net.PreferenceManager;
import com.example.net.bean.BaseModel;
import com.example.net.bean.OpenConfig;
import com.example.net.bean.PayStatusEvent;
import com.example.net.bean.UserInfo;
import com.example.net.bean.event.ChangeInfoSuccess;
import com.example.net.net.HttpCallback;
import com.example.net.net.HttpManager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.eltetix.MyApplication;
import com.eltetix.R;
import com.eltetix.ui.BaseActivity;
import com.eltetix.util.AudioPlayManager;
import com.eltetix.util.GlideUtil;
import com.eltetix.util.SoundType;
import com.eltetix.util.XClickUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

/**
 * 设置中心
 */
public class SettingCenterActivity extends BaseActivity {

    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.iv_avatar)
    RoundedImageView ivAvatar;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.iv_renzhen)
    View ivRenzhen;
    @BindView(R.id.tv_guard)
    TextView tvGuard;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_follow_num)
    TextView tvFollow;
    @BindView(R.id.tv_dimond)
    TextView tvDimond;
    @BindView(R.id.tv_gift)
    TextView tvGift;//礼物数量
    @BindView(R.id.tv_caifu)
    TextView tvCaifu;
    @BindView(R.id.tv_meili)
    TextView tvMeili;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.fl_guard)
    View flGuard;
    @BindView(R.id.iv_back)
    View ivBack;
    @BindView(R.id.tv_soundType)
    TextView tvSoundType;
    @BindView(R.id.ll_diamond)
    LinearLayout llDiamond;
    @BindView(R.id.ll_gift)
    LinearLayout llGift;
    @BindView(R.id.ll_anchor)
    View llAnchor;
    @BindView(R.id.tv_setting)
    View tvSetting;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Set by setInfo on each successful load and null until the first one, which keeps the
     * edit-profile tap inert.
     */
    private UserInfo userInfo;
    /**
     * Holds only the most recent user-info request because each initData run overwrites it, so
     * onDestroy cancels just that one.
     */
    private Call<BaseModel<UserInfo>> call;
    /**
     * Read from MyApplication in initUI; viewClick checks it to decide whether the diamond row
     * opens the wallet.
     */
    private OpenConfig openConfig;

    public static void start(Context mContext) {
        mContext.startActivity(new Intent(mContext, SettingCenterActivity.class));
    }

    @Override
    protected void initData() {
        call = HttpManager.getInstance().getUserInfo(MyApplication.getUserId_2());
        call.enqueue(new HttpCallback<UserInfo>(mContext) {
            @Override
            public void onSuccess(UserInfo data) {
                // A null body leaves the header showing whatever values it already had.
                if (data != null) {
                    setInfo(data);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Stops the pull-to-refresh indicator once the request completes, even when no
                // data came back; the null check skips this when the view field is not set.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }

            }
        });
    }

    /**
     * Tab titles indexed by page position; getPageTitle reads this array directly, so its length
     * must match the 3 returned by getCount.
     */
    String[] title = new String[]{"常用设置", "我的动态", "我的守护"};

    @Override
    protected void initUI() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.color_574E6B).init();

        EventBus.getDefault().register(this);
        // The three fragments are created once here and captured by both the adapter and the
        // refresh listener, so both act on the same instances.
        NoramlSettingFragment noramlSettingFragment = NoramlSettingFragment.newInstance();
        MyDynamicFragment myDynamicFragment = MyDynamicFragment.newInstance();
        MyGuardedFragment guardedFragment = MyGuardedFragment.newInstance();
        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Positions 0 and 1 map to the first two fragments, and every other position,
                // including 2, returns the guard fragment.
                if (position == 0) {
                    return noramlSettingFragment;
                } else if (position == 1) {
                    return myDynamicFragment;
                } else {
                    return guardedFragment;
                }
            }


            @Override
            public CharSequence getPageTitle(int position) {
                return title[position];
            }

            @Override
            public int getCount() {
                return 3;
            }
        });
        // With a limit of 3 and only 3 pages, every page stays within the limit while swiping.
        viewpager.setOffscreenPageLimit(3);//保留三个页面
        // Tab labels come from the adapter's getPageTitle.
        tablayout.setupWithViewPager(viewpager);
        openConfig = MyApplication.getOpenConfig();
        ivBack.setOnClickListener((v) -> onBackPressed());
        llAnchor.setVisibility(View.GONE);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reloads the header and asks each tab fragment to reload; the indicator is
                // stopped only by the header request's onFinish.
                initData();
                noramlSettingFragment.refresh();
                myDynamicFragment.refresh();
                guardedFragment.refresh();
            }
        });
    }

    @OnClick({R.id.fl_guard, R.id.ll_caifu, R.id.ll_diamond, R.id.ll_gift, R.id.ll_meili, R.id.tv_setting})
    public void onViewClicked(View view) {
        // Debounces taps: the click reaches viewClick only when XClickUtil.isFastDoubleClick
        // returns false for this view.
        if (!XClickUtil.isFastDoubleClick(view)) {
            viewClick(view);
        }
    }

    private void viewClick(View view) {
        switch (view.getId()) {
            case R.id.fl_guard:
                GuardListActivity.start(mContext);
                break;
            case R.id.ll_caifu:
                // The wealth row opens RankActivity with 1, while the charm row below passes 0.
                RankActivity.start(mContext, 1);
                break;
            case R.id.ll_diamond:
                // The wallet opens only when offRecharge() is false; otherwise the tap does
                // nothing.
                if (!openConfig.offRecharge()){
                    MyWallActivity.start(mContext);
                }
                break;
            case R.id.ll_gift:
                ReceivedGiftActivity.start(mContext);
                break;
            case R.id.ll_meili:
                RankActivity.start(mContext, 0);
                break;
            case R.id.tv_setting://编辑资料
                // Editing opens only after setInfo has stored a UserInfo.
                if (userInfo != null) {
                    EditUserInfoActivity.start(mContext);
                }
                break;
            default:
                break;

        }
    }

    private void setInfo(UserInfo data) {
        userInfo = data;
        // Example: a uid of 1024 is shown as ID:1024.
        tvId.setText("ID:" + data.getUid());
        Glide.with(mContext).load(data.getAvatar()).apply(GlideUtil.getOptions()).into(ivAvatar);
        tvName.setText(data.getNick_name());
        tvArea.setText(data.getArea());
        // The "" prefix turns the value into a String, so setText shows it as text.
        tvAge.setText("" + data.getAge());//年龄
        String soundType = SoundType.getSoundType(data.getSound_type());//音色
        // The label is made visible only when SoundType maps the code to a non-empty name.
        if (!TextUtils.isEmpty(soundType)) {
            tvSoundType.setVisibility(View.VISIBLE);
            tvSoundType.setText(soundType);
        }
        //年龄
        int sex = data.getSex();
        // Sex picks the age badge: 0 uses age_bg_no, 1 uses age_bg_boy, and any other value uses
        // age_bg_girl.
        if (sex == 0) {
            tvAge.setBackgroundResource(R.drawable.age_bg_no);
        } else if (sex == 1) {
            tvAge.setBackgroundResource(R.drawable.age_bg_boy);
        } else {
            tvAge.setBackgroundResource(R.drawable.age_bg_girl);
        }
        // Only an is_auth of exactly 1 shows the verification mark; every other value hides it.
        if (data.getIs_auth() == 1) {//认证
            ivRenzhen.setVisibility(View.VISIBLE);
        } else {
            ivRenzhen.setVisibility(View.GONE);
        }
        // Example: a guard_num of 5 is shown as 5人.
        tvGuard.setText(data.getGuard_num() + "人");//守护
        tvFans.setText("" + data.getVal3());//粉丝
        tvFollow.setText("" + data.getVal4());//关注
        //魅力榜、财富榜
        tvMeili.setText("" + data.getVal1()); //魅力
        tvCaifu.setText("" + data.getVal2());//财富
        //钻石、礼物
        tvDimond.setText("" + data.getItem());
        tvGift.setText("" + data.getGifnum());

        // The avatar and nickname are cached only when non-empty, so a blank field keeps the value
        // stored earlier.
        if (!TextUtils.isEmpty(data.getAvatar())) {
            PreferenceManager.getInstance().setUserAvatar(data.getAvatar());
        }
        if (!TextUtils.isEmpty(data.getNick_name())){
            PreferenceManager.getInstance().setNickName(data.getNick_name());
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected int getTitleBarId() {
        // Passes 0 as the title bar id; the back button is wired to onBackPressed in initUI
        // instead.
        return 0;
    }

    @Subscribe
    public void payResult(PayStatusEvent event) {
        // Ignores null events and empty results; only the exact string "success" reloads the
        // header, and every other result falls through.
        if (event == null || TextUtils.isEmpty(event.getPayResult())) return;
        String payResult = event.getPayResult();
        switch (payResult) {
            case "success":
                initData();

                break;
        }
    }


    @Subscribe
    public void ChangeInfo(ChangeInfoSuccess event) {
        // Any ChangeInfoSuccess event reloads the header, so edits made on another screen appear
        // here.
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops playback on the AudioPlayManager singleton when this screen is destroyed.
        AudioPlayManager.getInstance().stop();
        EventBus.getDefault().unregister(this);
        // Cancels only the latest request; earlier requests replaced in call are not tracked.
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Applies the close animation on every finish, including the one triggered by the back
        // view.
        overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_close_exit);
    }
}
