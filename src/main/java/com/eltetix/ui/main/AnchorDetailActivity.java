/*
 * Shows one anchor's profile page: a header filled from a getAnchorInfo request, a two-tab pager
 * of dynamics and received gifts, and action views for follow, chat, postcard, gifts, ranks and
 * guard. initUI reads the anchor id from the launching Intent, builds the pager and wires
 * pull-to-refresh. initData then fetches the profile, and on success initHeadView fills the header
 * and stores anchorBean, and the same data goes to the gift tab. The bound click handler ignores
 * every tap until that first successful load has set anchorBean. Follow and unfollow reload the
 * profile when they get a response, and onDestroy cancels the last stored profile and follow
 * calls.
 */
package com.eltetix.ui.main;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.example.chatmodel.ui.ChatActivity;
import com.example.chatmodel.ui.VoiceCallActivity;
import com.example.net.bean.AnchorBean;
import com.example.net.bean.BaseModel;
import com.example.net.net.HttpCallback;
import com.example.net.net.HttpManager;
import com.example.net.widget.TipDialog;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.eltetix.MyApplication;
import com.eltetix.R;
import com.eltetix.ui.BaseActivity;
import com.eltetix.ui.dialog.PostCardDialog;
import com.eltetix.ui.setting.RankActivity;
import com.eltetix.util.AudioPlayManager;
import com.eltetix.util.CommonUtil;
import com.eltetix.util.GlideUtil;
import com.eltetix.util.SoundType;
import com.eltetix.util.XClickUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registered with ARouter under this path; a caller that opens it by path must still put the
 * anchor id under the "anchorId" extra, because initUI reads only that key.
 */
@Route(path = "/app/AnchorDetailActivity")
public class AnchorDetailActivity extends BaseActivity {
    /**
     * Intent extra keys shared by the start helpers and initUI; both sides must use the same
     * strings or the id and flag are lost.
     */
    private static final String ANCHOR_ID = "anchorId";
    private static final String SHOW = "show_guard";

    /**
     * Opens the profile for uid without the guard flag, so initUI reads the default false and
     * stays on this page.
     */
    public static void start(Context mContext, String uid) {
        Intent intent = new Intent(mContext, AnchorDetailActivity.class);
        intent.putExtra(ANCHOR_ID, uid);
        mContext.startActivity(intent);
    }

    /**
     * Like the two-argument start, but when showGuard is true initUI opens GuardActivity on top of
     * this page right away.
     */
    public static void start(Context mContext, String uid, boolean showGuard) {
        Intent intent = new Intent(mContext, AnchorDetailActivity.class);
        intent.putExtra(ANCHOR_ID, uid);
        intent.putExtra(SHOW, showGuard);
        mContext.startActivity(intent);
    }

    @BindView(R.id.iv_back)
    FrameLayout ivBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_avatar)
    RoundedImageView ivAvatar;
    @BindView(R.id.iv_renzhen)
    View ivRenzhen;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_guard)
    TextView tvGuard;
    @BindView(R.id.tv_soundType)
    TextView tvSoundType;
    @BindView(R.id.tv_follow_num)
    TextView tvFollowNum;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.ll_chat)
    LinearLayout llChat;
    @BindView(R.id.ll_voice)
    LinearLayout llVoice;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_meili)
    TextView tvMeili;
    @BindView(R.id.tv_caifu)
    TextView tvCaifu;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    @BindView(R.id.ll_me)
    View llME;
    @BindView(R.id.iv_audio)
    ImageView ivAudio;
    @BindView(R.id.fl_guard)
    View flGuardLayout;

    /**
     * Tab labels by pager position, read by getPageTitle: index 0 is the dynamics tab and index 1
     * the gifts tab.
     */
    String[] title = {"Ta的动态", "Ta的礼物"};
    private AnchorDynamicFragment dynamicFragment;
    private ReceivedGiftFragment receivedGiftFragment;
    /**
     * Current user's id, taken once in initUI; follow() uses this copy, while the other requests
     * read MyApplication.getUserId_2() again each time.
     */
    private String userId;
    private String anchorId;
    /**
     * Kept so onDestroy can cancel the profile request; each initData call overwrites it, so only
     * the most recent request is held.
     */
    private Call<BaseModel<AnchorBean>> call;
    private Call<BaseModel> followCall;
    /**
     * Set only by initHeadView after a successful load; it stays null until then, and the click
     * guard in onViewClicked depends on that.
     */
    AnchorBean anchorBean;

    @Override
    protected void initUI() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_574E6B)
                .init();
        anchorId = getIntent().getStringExtra(ANCHOR_ID);
        userId = MyApplication.getUserId_2();
        llME.setVisibility(View.GONE);
        dynamicFragment = AnchorDynamicFragment.newInstance(anchorId);
        receivedGiftFragment = ReceivedGiftFragment.newInstance(anchorId);
        // Both fragments are created once and handed back for their fixed positions. When the pager
        // restores existing fragments instead, the fields are pointed at those. The count of 2 must
        // match the two entries in title.
        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Any position other than 0 maps to the gift fragment; with getCount returning 2,
                // that is only position 1.
                return position == 0 ? dynamicFragment : receivedGiftFragment;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                if (position == 0) dynamicFragment = (AnchorDynamicFragment) fragment;
                else receivedGiftFragment = (ReceivedGiftFragment) fragment;
                return fragment;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return title[position];
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        // The tabs take their labels from the adapter's getPageTitle, so this call must come after
        // setAdapter.
        tablayout.setupWithViewPager(viewpager);

        // On the user's own profile the follow button and the whole bottom action bar are hidden.
        if (MyApplication.getUserId_2().equals(anchorId)) {
            tvFollow.setVisibility(View.GONE);
            bottom.setVisibility(View.GONE);
        }

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Pull-to-refresh reloads the header and restarts the dynamics list at page 1; the gift
        // tab is updated only through initData's success path, and initData's onFinish ends the
        // spinner.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
                dynamicFragment.refresh();
            }
        });

        // Started with showGuard true, the page opens the guard screen on top of itself at once.
        if(getIntent().getBooleanExtra(SHOW, false)){
            GuardActivity.start(mContext,anchorId);
        }
    }

    @Override
    protected void initData() {
        String userId = MyApplication.getUserId_2();
        // The new call replaces the stored one so that onDestroy can cancel this request.
        call = HttpManager.getInstance().getAnchorInfo(userId, anchorId);
        call.enqueue(new HttpCallback<AnchorBean>(mContext) {
            @Override
            public void onSuccess(AnchorBean anchorBean) {
                // A null body leaves the header and gift tab unchanged, but onFinish still stops
                // the refresh spinner.
                if (anchorBean != null) {
                    initHeadView(anchorBean);
                    receivedGiftFragment.initView(anchorBean);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Null-checked because the response can arrive when the view is no longer
                // available.
                if (refreshLayout != null)
                    refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * One handler for all bound action views: taps are dropped until anchorBean is loaded, and
     * XClickUtil filters quick repeat taps on the view.
     */
    @OnClick({R.id.tv_follow, R.id.ll_wechat, R.id.ll_chat, R.id.ll_caifu, R.id.ll_send_gif, R.id.ll_meili,R.id.fl_guard})
    public void onViewClicked(View view) {
        if (anchorBean == null) return;
        if (!XClickUtil.isFastDoubleClick(view))
            onViewClick(view);
    }


    private void onViewClick(View view) {
        // Maps each view id to its action; ll_meili and ll_caifu open RankActivity with 0 and 1
        // respectively.
        switch (view.getId()) {
            case R.id.tv_follow:
                follow();
                break;
            case R.id.ll_wechat:

                getWechat();
                break;
            case R.id.ll_chat:
                startChat();
                break;

            case R.id.ll_meili:
                RankActivity.start(mContext, 0);
                break;
            case R.id.ll_caifu:
                RankActivity.start(mContext, 1);
                break;

            case R.id.ll_send_gif:
                SendGiftActivity.start(mContext, anchorId, anchorBean.getNick_name(), anchorBean.getAvatar());
                break;
            case R.id.fl_guard:
                GuardActivity.start(mContext,anchorId);
                break;
            default:
                break;

        }
    }

    /**
     * Asks the server whether the user may see the anchor's postcard. Success shows it. Failure
     * code 600 offers to buy it for 500 diamonds and calls buyCard on confirm. This override does
     * nothing for any other code.
     */
    private void getWechat() {
        String userId = MyApplication.getUserId_2();
        HttpManager.getInstance().getWechat(userId, anchorId)
                .enqueue(new HttpCallback<Object>(mContext) {

                    @Override
                    public void onSuccess(Object o) {
                        showCard();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if(code == 600) {
                            TipDialog dialog = new TipDialog(mContext, "你还未购买对方明信片，是否花费500钻石购买？", true);
                            dialog.show();
                            dialog.setListener(new TipDialog.ConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    buyCard();
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Buys the postcard and shows it on success; a failed purchase shows nothing here.
     */
    private void buyCard() {
        String userId = MyApplication.getUserId_2();
        HttpManager.getInstance().buyCard(userId, anchorId)
                .enqueue(new HttpCallback<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        showCard();
                    }
                });
    }

    /**
     * Uses the cached anchorBean, which is non-null here because every path to this method passes
     * the click guard.
     */
    private void showCard(){
        new PostCardDialog(mContext, anchorBean).show();
    }
    /**
     * Fills the header views from the bean and stores it in the field, which unlocks the click
     * handler. It runs again on each reload, so the voice listener is replaced every time.
     */
    private void initHeadView(AnchorBean anchorBean) {
        this.anchorBean = anchorBean;
        Glide.with(this).load(anchorBean.getAvatar()).apply(GlideUtil.getOptions()).into(ivAvatar);
        tvName.setText(anchorBean.getNick_name());
        // Appending "" gives setText a String, so the number is shown as text and not read as a
        // resource id.
        tvAge.setText(anchorBean.getAge() + "");
        tvArea.setText(anchorBean.getArea());
        // For example, anchorId "1024" is shown as "ID:1024".
        tvId.setText(String.format("ID:%s", anchorId));
        tvSoundType.setText(SoundType.getSoundType(anchorBean.getSound_type()));
        // A null or empty signature shows the fixed placeholder line.
        if (TextUtils.isEmpty(anchorBean.getSignature())) {
            tvSign.setText("没有个性签名，不代表我没有性格噢");
        } else {
            tvSign.setText(anchorBean.getSignature());
        }

        // An is_see of 1 shows the followed label; any other value shows the follow label.
        if (anchorBean.getIs_see() == 1) {
            tvFollow.setText("已关注");
        } else {
            tvFollow.setText("关注");
        }
        if (anchorBean.getIs_auth() == 1) {//是否认证
            ivRenzhen.setVisibility(View.VISIBLE);
        } else {
            ivRenzhen.setVisibility(View.GONE);
        }

        int guard_num = anchorBean.getGuard_num();
        tvGuard.setText(guard_num + "人");

        // Sex 1 and 2 get their own age backgrounds; any other value gets the neutral one.
        if (anchorBean.getSex() == 1) {
            tvAge.setBackgroundResource(R.drawable.age_bg_boy);
        } else if (anchorBean.getSex() == 2) {
            tvAge.setBackgroundResource(R.drawable.age_bg_girl);
        } else {
            tvAge.setBackgroundResource(R.drawable.age_bg_no);
        }
        tvFans.setText(anchorBean.getVal3() + "");
        tvFollowNum.setText(anchorBean.getVal4() + "");
        tvMeili.setText(anchorBean.getVal1() + "");
        tvCaifu.setText(anchorBean.getVal2() + "");

        // The duration label is updated only when there is an audio intro; otherwise it keeps its
        // earlier text.
        if (!TextUtils.isEmpty(anchorBean.getAudio())) {
            CommonUtil.setVoiceLength(tvDuration, anchorBean.getAudio());
        }

        llVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at click time, so the audio from the latest reload is the one
                // played.
                if (anchorBean == null) return;
                String audio = anchorBean.getAudio();
                if (TextUtils.isEmpty(audio)) {
                    ToastUtils.showShortToast(mContext, "暂无语音简介");
                    return;
                }

                // The audio icon follows the playback callbacks; ivAudio is null-checked in case
                // the callback fires when the view is no longer available.
                AudioPlayManager.getInstance().play(audio, new AudioPlayManager.SimplePlayCallback() {
                    @Override
                    public void onStopPlay() {
                        if (ivAudio != null)
                            ivAudio.setImageResource(R.drawable.icon_voice_stop);
                    }

                    @Override
                    public void onStarPlay() {
                        if (ivAudio != null)
                            ivAudio.setImageResource(R.drawable.icon_voice_play);
                    }
                });
            }
        });
    }

    private void startChat() {
        // Relies on anchorBean being non-null, which the click guard ensures.
        ChatActivity.start(mContext, anchorId, anchorBean.getNick_name(), anchorBean.getAvatar());
    }


    /**
     * Picks unfollow or follow from is_see in the last loaded bean. anchorId must parse as an
     * integer, or Integer.valueOf throws NumberFormatException. The reload after the response
     * resets the label from the server.
     */
    private void follow() {
        if (anchorBean.getIs_see() == 1) {
            tvFollow.setText("已关注");
            cancelFollow(userId, Integer.valueOf(anchorId));
        } else {
            tvFollow.setText("关注");
            doFollow(userId, Integer.valueOf(anchorId));
        }
    }


    /**
     * onResponse does not look at response, so any HTTP reply, an error status included, shows the
     * success toast; only transport failures reach onFailure.
     */
    private void cancelFollow(String userId, int anchorId) {
        showLoadingDialog();
        followCall = HttpManager.getInstance().cancelFollow(userId, anchorId);
        followCall.enqueue(new Callback<BaseModel>() {
            @Override
            public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                ToastUtils.showShortToast(mContext, "取消关注成功");
                // The reload reads is_see again, so the next tap on the button takes the opposite
                // action.
                initData();
                closeLoadingDialog();
            }

            @Override
            public void onFailure(Call<BaseModel> call, Throwable t) {
                ToastUtils.showShortToast(mContext, "取消关注失败");
                closeLoadingDialog();
            }
        });
    }

    /**
     * Mirrors cancelFollow: any HTTP response counts as success and triggers a profile reload.
     */
    private void doFollow(String userId, int anchorId) {
        showLoadingDialog();
        followCall = HttpManager.getInstance().follow(userId, anchorId);
        followCall.enqueue(new Callback<BaseModel>() {
            @Override
            public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                ToastUtils.showShortToast(mContext, "关注成功");
                initData();
                closeLoadingDialog();
            }

            @Override
            public void onFailure(Call<BaseModel> call, Throwable t) {
                ToastUtils.showShortToast(mContext, "关注失败");
                closeLoadingDialog();
            }
        });
    }

    /**
     * Checks whether a voice call is allowed. Success opens VoiceCallActivity with the anchor's
     * transfer id. Failure code 500 opens the guard page by ARouter path, with the anchor as
     * targetId.
     */
    private void check() {
        String userId = MyApplication.getUserId_2();
        HttpManager.getInstance().callCheck(userId, anchorId)
                .enqueue(new HttpCallback<Object>(mContext) {
                    @Override
                    public void onSuccess(Object o) {
                        VoiceCallActivity.start(mContext, anchorId, anchorBean.getTransfer_id() + "");
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        if (code == 500) {
                            ARouter.getInstance().build("/app/GuardActivity").withString("targetId", anchorId).navigation();
                        }
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any voice intro when the page leaves the foreground, so playback does not go on
        // behind another screen.
        AudioPlayManager.getInstance().stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels only the calls last stored in these fields; requests started without storing
        // them are not cancelled.
        if (call != null) call.cancel();
        if (followCall != null) followCall.cancel();
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_anchor_detail;
    }
}
