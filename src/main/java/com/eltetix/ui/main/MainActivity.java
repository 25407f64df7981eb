package com.eltetix.ui.main;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.binioter.guideview.Guide;
import com.binioter.guideview.GuideBuilder;
import com.bumptech.glide.Glide;
import com.example.chatmodel.AEvent;
import com.example.chatmodel.db.DBManager;
import com.example.chatmodel.event.ConversationRefreshEvent;
import com.example.chatmodel.service.KeepLiveService;
import com.example.chatmodel.ui.ConversationActivity;
import com.example.net.PreferenceManager;
import com.example.net.bean.AdBean;
import com.example.net.bean.OpenConfig;
import com.example.net.bean.UserInfo;
import com.example.net.bean.Version;
import com.example.net.bean.event.ShouldLoginEvent;
import com.example.net.net.HttpCallback;
import com.example.net.net.HttpManager;
import com.example.net.widget.TipDialog;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.eltetix.MyApplication;
import com.eltetix.R;
import com.eltetix.adapter.MainPagerAdapter;
import com.eltetix.ui.LoginActivity;
import com.eltetix.ui.dialog.DownloadDialog;
import com.eltetix.ui.discover.VoiceMatchFragment;
import com.eltetix.ui.dynamic.HomeDynamicFragment;
import com.eltetix.ui.setting.SettingCenterActivity;
import com.eltetix.util.GlideUtil;
import com.eltetix.util.PreferencesUtil;
import com.eltetix.util.ToastUtils;
import com.eltetix.util.Utils;
import com.eltetix.widget.AdDialog;
import com.eltetix.widget.SimpleComponent;
import com.selrobex.starrtcsdk.api.XHClient;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Main screen hosting the tab pager. Views are bound and the EventBus is registered in onCreate;
 * the pager, chat service and timer are only set up after the user-info request finishes, success
 * or failure, in getConfig's onFinish.
 */
public class MainActivity extends AppCompatActivity {
    @BindView(R.id.iv_person)
    View ivPerson;
    @BindView(R.id.unread_msg_number)
    TextView unreadMsgNumber;
    @BindView(R.id.iv_avator)
    ImageView ivAvator;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.gui_target)
    View target;
    @BindColor(R.color.white)
    int white;
    @BindColor(R.color.color_9999999)
    int color_999999;

    private static final long DIFF_DEFAULT_BACK_TIME = 2000;
    private long mBackTime = 0;
    private String TAG = MainActivity.class.getSimpleName();
    private Timer timer;

    /**
     * Runs on the Timer's background thread every 10 s from initView. It only restarts the
     * keep-alive service when the chat client reports offline; startChatService itself does
     * nothing without a user id.
     */
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            if (!XHClient.getInstance().getIsOnline()) {
                startChatService();
            }
        }
    };

    /**
     * Clears stored login data first, then brings the existing MainActivity to the top. CLEAR_TOP
     * plus SINGLE_TOP delivers the intent to onNewIntent, where EXIT_TAG opens LoginActivity and
     * finishes this screen.
     */
    public static void startMainToExit(Context mInstance) {
        logout();
        Intent intent = new Intent(mInstance, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("EXIT_TAG", true);
        mInstance.startActivity(intent);
    }

    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, MainActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.colorPrimary).init();
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // The handler is created here on the main thread, so work posted through AEvent runs on
        // the UI thread.
        AEvent.setHandler(new Handler());
        getConfig();
        requestPermission();
        MyApplication.getInstance().initSdk();
    }

    private void requestPermission() {
        new RxPermissions(this)
                .requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    if (!permission.granted) {
                        // At least one capability is denied
                        if (permission.shouldShowRequestPermissionRationale) {
                            ToastUtils.showMessageLong("存储读写权限被拒绝，可能导致某些功能无法正常使用");
                        } else {
                            ToastUtils.showMessageLong("存储读写权限被拒绝，可能导致某些功能无法正常使用");
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A null event means recount from the database only, with no avatar flash.
        refreshUnRead(null);
    }

    /**
     * Loads user info, stores it and registers the push alias under the user id. initView runs in
     * onFinish, so the UI is built even when the request fails. In that case MyApplication's
     * stored user info is not refreshed by this call.
     */
    public void getConfig() {
        String userId = MyApplication.getUserId_2();
        HttpManager.getInstance().getUserInfo(userId).enqueue(new HttpCallback<UserInfo>(this) {
            @Override
            public void onSuccess(UserInfo userInfo) {
                MyApplication.getInstance().setUserInfo(userInfo);
                PreferenceManager.getInstance().setUserId(userInfo.getUid() + "");
                JPushInterface.setAlias(getApplicationContext(), userId, new TagAliasCallback() {
                    @Override
                    public void gotResult(int i, String s, Set<String> set) {
                    }
                });
            }

            @Override
            public void onFinish() {
                // The pager, service start and first-run prompts all wait for this callback.
                initView();
            }
        });
    }

    private void initView() {
        addFragment();
        startChatService();
        getSchemeData(getIntent());
        getCopyData();
        nextInit();
        // A Timer can be scheduled only once, so initView must not run twice on the same activity.
        // The timer is cancelled in onDestroy.
        timer = new Timer();
        timer.schedule(task, 0, 10000);//java.util.Timer每10s调用其定时器任务
    }

    /**
     * 初始化一次操作
     */
    private void nextInit() {
        //检查更新
        OpenConfig openConfig = MyApplication.getOpenConfig();
        // Both flags come from the server-side open config. A true flag switches the feature off.
        if (!openConfig.offCheckVer()) {
            getVersion();
        }
        //广告
        if (!openConfig.off_pull_new()) {
            getAdinfo();
        }
        goMarket();
        openNotify();
        updateUserInfo();
    }

    /**
     * 检查通知权限
     */
    private void openNotify() {
        if (!NotificationManagerCompat.from(MainActivity.this).areNotificationsEnabled()) {
            final AlertDialog dialog = new AlertDialog.Builder(this).create();
            dialog.show();
            View view = View.inflate(this, R.layout.dialog, null);
            dialog.setContentView(view);
            ((TextView) view.findViewById(R.id.tv_msg)).setText("检测到您没有打开通知权限，是否去打开");
            TextView tvConfirm = view.findViewById(R.id.tv_confirm);
            tvConfirm.setText("确定");
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // SDK 9 and above open the app's details page through the standard settings
                    // action. The else branch is kept for SDK 8 and below.
                    if (Build.VERSION.SDK_INT >= 9) {
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                    } else if (Build.VERSION.SDK_INT <= 8) {
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                        intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
                    }
                    startActivity(intent);
                }
            });
            TextView tvCancel = view.findViewById(R.id.tv_cancel);
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });
        }
    }

    /**
     * 引导去好评
     */
    private void goMarket() {
        // Shown at most once. The flag is set as soon as the dialog is shown, whatever the user
        // chooses.
        if (PreferencesUtil.getInstance().isShowMarket()) {
            return;
        }
        if (PreferencesUtil.getInstance().isActive3Day()) {
            //去市场好评
            final TipDialog dialog = new TipDialog(this, "去应用市场给个好评吧", true);
            dialog.show();
            dialog.setListener(new TipDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    // Starting the market intent throws when no app handles market: links, so the
                    // failure is only logged.
                    try {
                        Uri uri = Uri.parse("market://details?id=com.eltetix");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                                | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            PreferencesUtil.getInstance().setHasShowMarket(true);
        }
    }

    /**
     * 完善用户信息
     */
    private void updateUserInfo() {
        // An is_new value of 1 sends the user to complete the profile.
        if (PreferencesUtil.getInstance().getLoginInfo().getIs_new() == 1) {
            UpdateInfoActivity.start(this);
        }
    }

    private void getSchemeData(Intent intent) {
        Uri data = intent.getData();
        if (data != null) {
            String autocode = data.getQueryParameter("autocode");
            if(!TextUtils.isEmpty(autocode)) {
                isBindCode(autocode);
            }
        }
    }

    /**
     * 获取剪切板数据
     */
    private void getCopyData() {
        // Only the first clip item is read. An autocode key found in the parsed text triggers the
        // same binding as the deep-link parameter.
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = clipboardManager.getPrimaryClip();
        if (clipData != null) {
            ClipData.Item item = clipData.getItemAt(0);
            if (item!=null && item.getText()!=null) {
                String autocode = (String) Utils.parse(item.getText().toString()).get("autocode");
                if(!TextUtils.isEmpty(autocode)) {
                    isBindCode(autocode);
                }
            }
        }
    }

    private void startChatService() {
        if (!TextUtils.isEmpty(MyApplication.getUserId_2())) {
            Intent intent = new Intent(this, KeepLiveService.class);
            startService(intent);
        }
    }

    /**
     * The tab list and the fragment list must stay the same length and order, because the adapter
     * pairs them by index. With meet on the tabs are 0 dynamic, 1 meet, 2 voice. With it off they
     * are 0 dynamic, 1 voice.
     */
    private void addFragment() {
        List<Fragment> fragments = new ArrayList<>();
        HomeDynamicFragment dynamicFragment = new HomeDynamicFragment();
        HomeFragment homeFragment = new HomeFragment();
        VoiceMatchFragment voiceMatchFragment = new VoiceMatchFragment();
        fragments.add(dynamicFragment);
        List<String> stringList = new ArrayList<>();
        stringList.add("动态");

        OpenConfig openConfig = MyApplication.getOpenConfig();
        if (!openConfig.off_meet()) {
            fragments.add(homeFragment);
            stringList.add("邂逅");
        }
        stringList.add("音恋");
        fragments.add(voiceMatchFragment);
        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager(), fragments, stringList);
        viewpager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewpager);

        // Keeps every page alive, so no fragment is rebuilt when the user switches tabs.
        viewpager.setOffscreenPageLimit(fragments.size());
        // Opens on index 1, which is the meet tab, or the voice tab when meet is off.
        viewpager.setCurrentItem(1);
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    // The guide appears only when the user returns to page 0, not on launch, and
                    // showGuid limits it to the first install.
                    showGuid();
                }
            }
        });
    }

    private void showGuid() {
        if (PreferenceManager.getInstance().isFirstInstall()) {
            PreferenceManager.getInstance().setFirstInstall(false);
            showGuideView();
        }
    }

    @OnClick({R.id.iv_person, R.id.ll_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_person:
                SettingCenterActivity.start(this);
                overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
                break;
            case R.id.ll_message:
                ConversationActivity.start(this);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 with RESULT_OK sends the user to login and closes this screen.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }

    @Subscribe
    public void shouldLogin(ShouldLoginEvent tokenEvent) {
        if (tokenEvent != null) {
            startMainToExit(this);
        }
    }

    /**
     * Also called directly with null from onResume and the avatar-hide runnable. Counts above 99
     * show as 99. While the sender avatar is showing, the number badge stays hidden until the
     * runnable hides the avatar again.
     */
    @Subscribe
    public void refreshUnRead(ConversationRefreshEvent event) {
        long unReadCount = DBManager.getInstance().getUnReadCount();
        if (unReadCount > 99) {
            unReadCount = 99;
        }
        if (unReadCount > 0) {
            if (event != null && event.getAvatar() != null) {
                setMsgAvator(event.getAvatar());
            } else if (ivAvator.getVisibility() == View.GONE) {
                unreadMsgNumber.setVisibility(View.VISIBLE);
                unreadMsgNumber.setText(unReadCount + "");
            }
        } else {
            unreadMsgNumber.setVisibility(View.GONE);
        }
    }

    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (ivAvator != null) {
                ivAvator.setVisibility(View.GONE);
                refreshUnRead(null);
            }
        }
    };

    /**
     * Shows the sender's avatar for 4 s in place of the count. Removing the pending runnable first
     * restarts the 4 s window when a new message arrives.
     */
    public void setMsgAvator(String userAvator) {
        handler.removeCallbacks(runnable);
        ivAvator.setVisibility(View.VISIBLE);
        unreadMsgNumber.setVisibility(View.GONE);
        Glide.with(this).load(userAvator).apply(GlideUtil.getOptions()).into(ivAvator);
        handler.postDelayed(runnable, 4000);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        boolean isExit = intent.getBooleanExtra("EXIT_TAG", false);
        if (isExit) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        } else {
            getSchemeData(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        if(timer!=null) {
            timer.cancel();
        }
    }

    private void getVersion() {
        HttpManager.getInstance().checkVersion().enqueue(new HttpCallback<Version>(this) {
            @Override
            public void onSuccess(Version version) {
                if (version != null) {
                    checkUpdate(version);
                }
            }
        });
    }

    /**
     * A local version code of 0 is treated as unknown, so no update is offered.
     */
    private void checkUpdate(final Version data) {
        try {
            int localVersionCode = Utils.getLocalVersionCode(MainActivity.this);
            int versionCode = data.getVer();
            if (localVersionCode != 0 && versionCode > localVersionCode) {
                showUpdateDialog(data);
            }
        } catch (NumberFormatException e1) {
            e1.printStackTrace();
        }
    }

    private void showUpdateDialog(final Version data) {
        final TipDialog dialog = new TipDialog(this, "检测到新版本，是否升级？", true);
        dialog.show();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setListener(new TipDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                DownloadDialog downloadDialog = new DownloadDialog(MainActivity.this);
                downloadDialog.setDownload(data);
                downloadDialog.show();
            }

            @Override
            public void onCancel() {
                super.onCancel();
                // For a forced update, declining the dialog closes the activity.
                if (data.getFocusUpdate()) {
                    finish();
                }
            }
        });
    }

    /**
     * 退出登录，清除本地信息
     */
    private static void logout() {
        //退出登录，需要清除信息
        PreferencesUtil.getInstance().clear();
        PreferenceManager.getInstance().clear();
        MyApplication.clearUid();
    }

    /**
     * 绑定邀请码操作
     */
    private void isBindCode(String code) {
        UserInfo userInfo = MyApplication.getUserInfo();
        // A bind_code of 0 means no invite code is bound yet. Codes from the link and from the
        // clipboard both pass through here.
        if (userInfo.getBind_code() == 0) {
            bindCode(userInfo.getUserId(), code);
        }
    }

    /**
     * 绑定邀请码请求
     */
    private void bindCode(String uid, String code) {
        HttpManager.getInstance().bindCode(uid, code).enqueue(new HttpCallback<Object>(this) {
            @Override
            public void onSuccess(Object o) {

            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    /**
     * 拉取广告弹窗
     */
    private void getAdinfo() {
        HttpManager.getInstance().getAd(MyApplication.getUserId_2()).enqueue(new HttpCallback<AdBean>(this) {
            @Override
            public void onSuccess(AdBean adBean) {
                showAdDialog(adBean);
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    private void showAdDialog(AdBean adBean) {
        AdDialog dialog = new AdDialog(this);
        dialog.setData(adBean);
        dialog.show();
    }

    public void showGuideView() {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(target)
                .setAlpha(150)
                .setHighTargetCorner(20)
                .setHighTargetPadding(10);

        builder.addComponent(new SimpleComponent());

        Guide guide = builder.createGuide();
        guide.setShouldCheckLocInWindow(false);
        guide.show(this);
    }

    @Override
    public void onBackPressed() {
        long currentTimeMillis = System.currentTimeMillis();
        // Two presses within 2000 ms exit. For example, presses at t=0 and t=1500 close the
        // screen, while presses at t=0 and t=2500 only show the toast again.
        if (currentTimeMillis - mBackTime >= DIFF_DEFAULT_BACK_TIME) {
            mBackTime = currentTimeMillis;
            ToastUtils.showMessageShort("再按一次退出应用");
        } else {
            finish();
        }
    }
}
