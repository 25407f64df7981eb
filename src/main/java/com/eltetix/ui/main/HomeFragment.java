/*
 * Shows a paged, pull-to-refresh list of users under a header with a banner, recommendations and a
 * mode switch, and lets the user start a voice call from a list item, with a price confirmation
 * when the callee charges. UserListPresenter loads the data and answers through the UserListView
 * methods, which fill the adapter and stop the refresh spinners. page and mCheckType are the state
 * each load request and each result reads. The mode picks a one-column list or a two-column grid
 * and rebuilds the adapter each time. homeAdapter and homeHeaderView are built in initUI and used
 * by the results of the loads that initData starts, so initUI must run first. EventBus events
 * refetch the user's own info to update the do-not-disturb labels, and each location received
 * after permission is granted is reported to the server.
 */
package com.eltetix.ui.main;

import android.Manifest;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.location.Address;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.chatmodel.ui.VoiceCallActivity;
import com.example.net.PreferenceManager;
import com.example.net.bean.BannerBean;
import com.example.net.bean.BaseModel;
import com.example.net.bean.ChangeCallSettingEvent;
import com.example.net.bean.OpenConfig;
import com.example.net.bean.Recommond;
import com.example.net.bean.User;
import com.example.net.bean.UserInfo;
import com.example.net.bean.event.ChangeInfoSuccess;
import com.example.net.net.HttpCallback;
import com.example.net.net.HttpManager;
import com.example.net.net.HttpObserver;
import com.example.net.net.SchedulersUtils;
import com.example.net.util.xUtils;
import com.example.net.widget.CallPriceDialog;
import com.example.net.widget.TipDialog;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.eltetix.MyApplication;
import com.eltetix.R;
import com.eltetix.adapter.HomeLiaoAdapter;
import com.eltetix.adapter.ListPicAdatper;
import com.eltetix.event.VideoSettingEvent;
import com.eltetix.inteface.UserListView;
import com.eltetix.presenter.UserListPresenter;
import com.eltetix.runtimepermissions.PermissionsManager;
import com.eltetix.ui.BaseFragment;
import com.eltetix.ui.setting.ApplyStatusActivity;
import com.eltetix.util.AudioPlayManager;
import com.eltetix.util.LocationHelper;
import com.eltetix.widget.Draft;
import com.eltetix.widget.HomeHeaderView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

public class HomeFragment extends BaseFragment implements UserListView {
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.voice_setting)
    View voice_setting;
    @BindView(R.id.tv_voice_disturb)
    View tvVoiceDisturb;
    @BindView(R.id.tv_video_disturb)
    TextView tvVideoDisturb;
    @BindView(R.id.video_setting)
    View video_setting;

    /**
     * 1-based page of the user list. Refresh and mode changes reset it to 1, load-more raises it,
     * and onGetUserList reads it to choose between replacing and appending.
     */
    private int page = 1;
    private UserListPresenter userPresenter;
    private BaseQuickAdapter homeAdapter;
    /**
     * List mode sent with each load. 0 selects the one-column layout and any other value the
     * two-column grid. It starts at 2 unless the config forces 0.
     */
    private int mCheckType = 2;
    private HomeHeaderView homeHeaderView;

    /**
     * Latest user-info request from update(). Each call replaces it, so onDestroy can cancel only
     * the most recent one.
     */
    private Call<BaseModel<UserInfo>> call;
    /**
     * Set from the config in initUI. They keep the video and voice setting buttons hidden when
     * scrolling stops.
     */
    private boolean offVideo;
    private boolean offTalk;
    private OpenConfig openConfig;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }


    @Override
    protected int getLayout() {
        return R.layout.fragment_list_pic;
    }

    @Override
    protected void initUI() {
        // The guard keeps a repeated initUI on the same instance from registering twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // A single header instance is reused across mode switches and moved into each new adapter.
        homeHeaderView = new HomeHeaderView(mContext);
        homeHeaderView.setCheckListerner(new HomeHeaderView.CheckListerner() {
            @Override
            public void onCheck(int checkType) {
                // Switching mode restarts paging and installs a fresh adapter before clearing it,
                // so items from the other layout never mix with the new page 1.
                page = 1;
                mCheckType = checkType;
                if (mCheckType == 0) {
                    setLiaoManager();
                } else {
                    setNormalManager();
                }
                homeAdapter.setNewData(new ArrayList<>());
                userPresenter.loadUserList(page, mCheckType);
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the request, so onGetUserList appends because page is
                // above 1.
                page++;
                userPresenter.loadUserList(page, mCheckType);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull refresh reloads page 1 together with the header's banner and
                // recommendations.
                page = 1;
                userPresenter.loadUserList(page, mCheckType);
                userPresenter.getBanner();
                userPresenter.getRecommond();
            }
        });
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The back-to-top button appears once the estimated scroll offset passes 2000
                // pixels. The estimate used depends on the layout manager installed for the
                // current mode.
                if (mCheckType == 0) {
                    int distance = getDistance();
                    if (distance > 2000) {
                        ivTop.setVisibility(View.VISIBLE);
                    } else {
                        ivTop.setVisibility(View.GONE);
                    }
                } else {
                    int distance = getGridDistance();
                    if (distance > 2000) {
                        ivTop.setVisibility(View.VISIBLE);
                    } else {
                        ivTop.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 0 is RecyclerView.SCROLL_STATE_IDLE. The floating setting buttons hide during
                // any drag or fling and come back when scrolling stops, unless the config switched
                // them off.
                if (newState == 0) {
                    if (!offTalk) {
                        voice_setting.setVisibility(View.VISIBLE);
                    }
                    if (!offVideo) {
                        video_setting.setVisibility(View.VISIBLE);
                    }
                } else {
                    voice_setting.setVisibility(View.GONE);
                    video_setting.setVisibility(View.GONE);
                }
            }
        });
        // The config is read once here, so later changes to it do not update these flags.
        openConfig = MyApplication.getOpenConfig();
        // A Draft is attached to the activity only when off_profit() is false.
        if (!openConfig.off_profit()) {
            Draft draft = new Draft();
            draft.attach(getActivity());
        }
        if (openConfig.off_talk()) {
            offTalk = true;
            voice_setting.setVisibility(View.GONE);
        }
        if (openConfig.offVideo()) {
            offVideo = true;
            video_setting.setVisibility(View.GONE);
        }

        // When off_meet_ver is 1, the header gets offMmet and the fragment starts in mode 0 with
        // the one-column layout. Any other value starts with the grid and mode 2.
        if (openConfig.getOff_meet_ver() == 1) {
            homeHeaderView.offMmet();
            mCheckType = 0;
            setLiaoManager();
        } else {
            setNormalManager();
        }
    }

    /**
     * Installs a two-column grid with a new ListPicAdatper. The header is detached from its
     * previous parent first, because Android refuses to add a view that already has a parent.
     * removeAllViews clears that whole parent.
     */
    private void setNormalManager() {
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        recycler.setLayoutManager(manager);
        homeAdapter = new ListPicAdatper();
        recycler.setAdapter(homeAdapter);
        ViewGroup parent = (ViewGroup) homeHeaderView.getParent();
        if (parent != null) {
            parent.removeAllViews();
        }
        homeAdapter.addHeaderView(homeHeaderView);
        homeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                User item = (User) homeAdapter.getItem(position);
                if (item.getUid().equals("")) {
                    Toast.makeText(mContext, "不能和自己聊天", Toast.LENGTH_SHORT).show();
                } else {
                    // is_call 0 lets the call proceed, and any other value shows the
                    // do-not-disturb toast. Without RECORD_AUDIO the tap only starts the
                    // permission request, so the user must tap again after granting.
                    if (item.getIs_call() == 0) {
                        if (!PermissionsManager.getInstance().hasPermission(mContext, Manifest.permission.RECORD_AUDIO)) {
                            requestPermissions();
                            return;
                        }
                        showPriceDialog(item);
                    } else {
                        ToastUtils.showShortToast(mContext, "该用户处于勿扰模式");
                    }
                }
            }
        });
    }

    /**
     * Mirrors setNormalManager and differs only in the one-column LinearLayoutManager and
     * HomeLiaoAdapter, so any change to the click handling belongs in both.
     */
    private void setLiaoManager() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recycler.setLayoutManager(manager);
        homeAdapter = new HomeLiaoAdapter();
        recycler.setAdapter(homeAdapter);
        ViewGroup parent = (ViewGroup) homeHeaderView.getParent();
        if (parent != null) {
            parent.removeAllViews();
        }
        homeAdapter.addHeaderView(homeHeaderView);
        homeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                User item = (User) homeAdapter.getItem(position);
                if (item.getUid().equals("")) {
                    Toast.makeText(mContext, "不能和自己聊天", Toast.LENGTH_SHORT).show();
                } else {
                    if (item.getIs_call() == 0) {
                        if (!PermissionsManager.getInstance().hasPermission(mContext, Manifest.permission.RECORD_AUDIO)) {
                            requestPermissions();
                            return;
                        }
                        showPriceDialog(item);
                    } else {
                        ToastUtils.showShortToast(mContext, "该用户处于勿扰模式");
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The labels are first drawn from the cached user info. Later refreshes come from
        // update().
        updateUI(MyApplication.getUserInfo());
        userPresenter = new UserListPresenter(this);
        userPresenter.getBanner();
        userPresenter.getRecommond();
        // Loads page 1 with the mode chosen in initUI. The location permission request runs
        // alongside it.
        userPresenter.loadUserList(page, mCheckType);
        requestLocation();
    }

    private void updateUI(UserInfo userInfo) {
        // A value of 1 in is_call or is_call_video shows the matching do-not-disturb label, and
        // any other value hides it. The nickname and avatar are also cached in PreferenceManager.
        int is_call = userInfo.getIs_call();
        tvVoiceDisturb.setVisibility(is_call == 1 ? View.VISIBLE : View.GONE);
        int is_call_video = userInfo.getIs_call_video();
        tvVideoDisturb.setVisibility(is_call_video == 1 ? View.VISIBLE : View.GONE);
        PreferenceManager.getInstance().setNickName(userInfo.getNick_name());
        PreferenceManager.getInstance().setUserAvatar(userInfo.getAvatar());
    }

    @Subscribe
    public void onCallSettingChange(ChangeCallSettingEvent event) {
        update();
    }

    @Subscribe
    public void onCallSettingChange(VideoSettingEvent event) {
        update();
    }

    @Subscribe
    public void ChangeInfoEvent(ChangeInfoSuccess event) {
        // autoRefresh fires the refresh listener, which reloads page 1, the banner and the
        // recommendations before the own info is refetched.
        refreshLayout.autoRefresh();
        update();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any AudioPlayManager playback so sound does not continue while the fragment is out
        // of the foreground.
        AudioPlayManager.getInstance().stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering and cancelling the presenter's requests and the pending user-info call
        // keep callbacks from reaching views after destruction.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (userPresenter != null) {
            userPresenter.cancel();
        }
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public void onGetUserList(List<User> data) {
        // Both modes follow the same rule: page 1 replaces the list and any later page appends.
        // Both spinners are finished because either a refresh or a load-more may have started the
        // request.
        if (mCheckType == 0) {
            if (page == 1) {
                homeAdapter.setNewData(data);
            } else {
                homeAdapter.addData(data);
            }
        } else {
            if (page == 1) {
                homeAdapter.setNewData(data);
            } else {
                homeAdapter.addData(data);
            }
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onGetFail(String msg) {
        // Stops whichever spinner started the request. msg is not shown.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onGetBanner(List<BannerBean> bannerBeanlist) {
        homeHeaderView.startBanner(bannerBeanlist);
    }

    @Override
    public void onGetReocmmond(List<Recommond> recommondList) {
        homeHeaderView.setRecommondList(recommondList);
    }


    @Override
    public void showLoading(boolean isShowLoadingDialog) {
        if (isShowLoadingDialog) {
            showLoadingDialog();
        } else {
            closeLoadingDialog();
        }
    }

    @OnClick({R.id.iv_top, R.id.voice_setting, R.id.video_setting})
    public void onViewClicked(View view) {
        // Video settings opens VideoListActivity, voice settings opens ApplyStatusActivity, and
        // the top arrow jumps to adapter position 0.
        switch (view.getId()) {
            case R.id.video_setting:
                VideoListActivity.start(mContext);
                break;
            case R.id.voice_setting:
                ApplyStatusActivity.star(mContext);
                break;
            case R.id.iv_top:
                recycler.scrollToPosition(0);
                break;
        }
    }

    private void update() {
        // Requests the user info with getUserId_2. Failures are ignored and the labels keep their
        // last state.
        String userId = MyApplication.getUserId_2();
        call = HttpManager.getInstance().getUserInfo(userId);
        call.enqueue(new HttpCallback<UserInfo>(mContext) {
            @Override
            public void onSuccess(UserInfo data) {
                updateUI(data);
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }


    protected void showPriceDialog(User item) {
        // A positive charge needs confirmation in CallPriceDialog before the call. A charge of 0
        // or less starts the call at once.
        if (item.getCharge() > 0) {
            CallPriceDialog callPriceDialog = new CallPriceDialog(mContext);
            callPriceDialog.setCharge(item.getCharge());
            callPriceDialog.show();
            callPriceDialog.setCallback(new CallPriceDialog.Callback() {
                @Override
                public void onConfirm() {
                    startVoiceCall(item);
                }
            });
        } else {
            startVoiceCall(item);
        }
    }

    private void startVoiceCall(User item) {
        if (item.getUid().equals("")) {
            Toast.makeText(mContext, "不能和自己聊天", Toast.LENGTH_SHORT).show();
        } else if (xUtils.isActivityAlive(mContext, VoiceCallActivity.class.getName())) {
            Toast.makeText(mContext, "正在通话中", Toast.LENGTH_SHORT).show();
            return;
        }
        check(item);
    }


    /**
     * Asks the server whether the call may go ahead. On success VoiceCallActivity opens with
     * user_id as a string and transfer_id. Error code 500 navigates to /app/GuardActivity with the
     * uid as targetId, after the base callback's own handling.
     */
    private void check(User item) {
        String userId = MyApplication.getUserId_2();
        HttpManager.getInstance().callCheck(userId, item.getUid()).enqueue(new HttpCallback<Object>(mContext) {
            @Override
            public void onSuccess(Object data) {
                VoiceCallActivity.start(mContext, item.getUser_id() + "", item.getTransfer_id());
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                if (code == 500) {
                    ARouter.getInstance().build("/app/GuardActivity").withString("targetId", item.getUid()).navigation();
                }
            }
        });
    }

    /**
     * Package-private so the dialog listeners in this package can run it again. The combined
     * request emits one result. A grant only logs, a denial that may be asked again shows a tip
     * whose confirm repeats the request, and a permanent denial shows a tip whose confirm opens
     * the app settings.
     */
    final void requestPermissions() {
        new RxPermissions(this)
                .requestEachCombined(Manifest.permission.RECORD_AUDIO)
                .subscribe(permission -> { // will emit 1 Permission object
                    if (permission.granted) {
                        Log.d("HomeFragment", "同意");
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // Denied, but can be asked again
                        Log.d("HomeFragment", "拒绝");
                        TipDialog tipDialog = new TipDialog(mContext, "该应用需要用到录音权限，请开启相关权限");
                        tipDialog.show();
                        tipDialog.setListener(new RequestAgainListener(this));
                    } else {
                        // Denied with "never ask again"; must be granted from settings
                        Log.d("HomeFragment", "拒绝不在询问");
                        TipDialog tipDialog = new TipDialog(mContext, "该应用需要用到录音权限，请前往设置中心开启权限");
                        tipDialog.show();
                        tipDialog.setListener(new OpenSettingsListener(this));
                    }
                });
    }


    /**
     * Estimates the scroll offset as the first visible position times that view's height, minus
     * its top, which assumes equal row heights. Example: position 5, height 300 and top -120 give
     * 1500 + 120 = 1620, under the 2000 threshold. Returns 0 when there is no layout manager or no
     * laid-out view.
     */
    private int getDistance() {
        LinearLayoutManager m = (LinearLayoutManager) recycler.getLayoutManager();
        if (m == null) {
            return 0;
        }
        //获取第一个可见view的位置
        int firstItemPosition = m.findFirstVisibleItemPosition();
        View item = m.findViewByPosition(firstItemPosition);
        if (item == null) {
            return 0;
        }
        //item高度
        int itemHeight = item.getHeight();
        //根据位置算出已经滚动的高度
        int iHeight = firstItemPosition * itemHeight;
        //最后获得RecyclerView滚动的高度
        int scrollY = iHeight - item.getTop();
        return scrollY;
    }

    /**
     * Applies the same estimate per grid row, with row = position / span count. Example: position
     * 7 with 2 columns is row 3, and a height of 400 with a top of -50 gives 1200 + 50 = 1250.
     * Returns 0 for any layout manager that is not a grid.
     */
    private int getGridDistance() {
        RecyclerView.LayoutManager layoutManager = recycler.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            int columnCount = gridLayoutManager.getSpanCount();
            //第一个可见item的位置
            int firstVisibleIndex = gridLayoutManager.findFirstVisibleItemPosition();
            int row = firstVisibleIndex / columnCount;
            View item = gridLayoutManager.findViewByPosition(firstVisibleIndex);
            return row * (item.getHeight()) - item.getTop();
        }
        return 0;
    }


    /**
     * Both location permissions must be granted. A denial is silent and nothing is reported.
     */
    private void requestLocation() {
        new RxPermissions(this)
                .requestEachCombined(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(permission -> { // will emit 1 Permission object
                    if (permission.granted) {
                        // Access to both location permissions has been granted
                        showMapWithLocationClient();
                    }
                });

    }

    private void showMapWithLocationClient() {
        // Each location that LocationHelper delivers is passed to reportLocation.
        LocationHelper.getInstance().initLocationOption(mContext, new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {

                String cityName = bdLocation.getAddress().cityCode;
                double latitude = bdLocation.getLatitude();
                double longtitude = bdLocation.getLongitude();
                reportLocation(bdLocation);

            }
        });

    }

    /**
     * Sends the coordinates and address parts, with street and street number going in the county
     * and county-code positions of reportLocation. applySchedulers sets the request's threads, and
     * the result is ignored.
     */
    private void reportLocation(BDLocation bdLocation) {

        double latitude = bdLocation.getLatitude();
        double longitude = bdLocation.getLongitude();
        Address address = bdLocation.getAddress();
        String city = address.city;
        String cityCode = address.cityCode;
        String county = address.street;
        String countyCode = address.streetNumber;
        String province = address.province;
        String detail = address.address;
        HttpManager.getInstance().reportLocation(latitude, longitude, county, countyCode, city, cityCode, province, detail)
                .compose(SchedulersUtils.applySchedulers())
                .subscribe(new HttpObserver<Object>() {
                    @Override
                    protected void onSuccess(Object data) {

                    }
                });
    }

}
