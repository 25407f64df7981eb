/*
 * Sets up the whole process: onCreate initializes preferences, routing, pull-to-refresh defaults,
 * networking and toasts, starts a watchdog that ends the process when a debugger or tracer is
 * attached, and shows a toast when the app goes to the background. Static fields cache the
 * instance, the user id and the user info. The id and user info are loaded lazily from
 * PreferencesUtil on first read, and are reset or replaced through clearUid and setUserInfo. Push
 * and Mob SDK setup stays out of onCreate and runs through initSdk, which callers invoke on the
 * instance.
 */
package com.eltetix;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Debug;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.chatmodel.ChatApplication;
import com.example.net.PreferenceManager;
import com.example.net.bean.LoginInfo;
import com.example.net.bean.OpenConfig;
import com.example.net.bean.UserInfo;
import com.example.net.net.HttpManager;
import com.example.net.util.MyToast;
import com.mob.MobSDK;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.eltetix.util.AppFrontBackHelper;
import com.eltetix.util.PreferencesUtil;
import com.eltetix.util.ToastUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Locale;

import pl.com.salsoft.sqlitestudioremote.SQLiteStudioService;

public class MyApplication extends ChatApplication {

    private static final String TAG = "MyApplication";
    /**
     * Assigned in onCreate, so it is null until the application object has been created.
     */
    public static MyApplication mInstance;

    /**
     * Empty means not loaded yet; getUserId_2 fills it from the saved login info on demand.
     */
    public static String uid = "";
    /**
     * Static guard so that push and Mob SDK setup runs only on the first initSdk call.
     */
    private static boolean sdkInit;
    /**
     * In-memory copy of the user; null means getUserInfo must read it from preferences.
     */
    private static UserInfo userInfo;

    @Override
    public void onCreate() {

        super.onCreate();

        mInstance = MyApplication.this;

        // Must run before any WebView is created in this process, because the data directory
        // suffix can only be set before first use.
        webviewSetPath(this);

        PreferenceManager.init(this);
        ARouter.init(this);
        initRefresh();
        HttpManager.init(this);
        ToastUtils.register(this);
        MyToast.init(this);

        // Ends the process at once in a debuggable build; otherwise it leaves a background thread
        // checking for debuggers.
        soInject();
        // Only the background transition reacts, with a long toast; the front callback does
        // nothing.
        new AppFrontBackHelper().register(this, new AppFrontBackHelper.OnAppStatusListener() {
            @Override
            public void onFront() {
            }

            @Override
            public void onBack() {
                ToastUtils.showMessageLong("恋音:应用已进入后台运行");
            }
        });

        if (isDebuggable()) {
            SQLiteStudioService.instance().start(this);
        }

    }

    public void initSdk() {
        // The flag is set before the SDK calls, so any later call skips initialization entirely.
        if (!sdkInit) {
            sdkInit = true;

            JPushInterface.setDebugMode(false);

            JPushInterface.init(this);
            MobSDK.init(this);
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs the secondary dex files before onCreate runs, so classes outside the main dex
        // can load.
        MultiDex.install(this);
    }

    private void soInject() {
        // Tests FLAG_DEBUGGABLE, so a debuggable build stops here with exit code 0.
        if (isDebuggable()) {
            System.exit(0);
        }

        // Non-daemon thread that loops forever, checking every 100 ms both
        // Debug.isDebuggerConnected and the TracerPid line, and calling System.exit(0) when either
        // hits.
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        Thread.sleep(100);

                        // 检测是否存在调试器作用于进程
                        if (Debug.isDebuggerConnected()) {
                            // 发生这种情况时退出程序
                            System.exit(0);
                        }

                        // 检测是否有进程通过 TracerPid 调试本进程
                        if (isUnderTraced()) {
                            // 发生这种情况时退出程序
                            System.exit(0);
                        }

                    } catch (InterruptedException e) {
                        // An interrupt is only logged and the loop continues, so interrupting this
                        // thread does not stop it.
                        e.printStackTrace();
                    }
                }
            }
        }, "SafeGuardThread").start();

        // 检测是否有进程通过 TracerPid 调试本进程
        if (isUnderTraced()) {
            // 发生这种情况时退出程序
            System.exit(0);
        }
    }

    public static MyApplication getInstance() {
        return mInstance;
    }

    /**
     * Registers global creators that SmartRefreshLayout uses for default headers and footers: a
     * Material header in the primary color on white, and a classic footer with drawable size 20.
     */
    private void initRefresh() {
        //设置 Header 为 Material样式
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.colorPrimary, android.R.color.white);//全局设置主题颜色
                return new MaterialHeader(context).setColorSchemeColors(getResources().getColor(R.color.colorPrimary));//全局设置主题颜色
            }
        });
        //设置 Footer 为 经典样式
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    /**
     * Makes the next getUserId_2 call reload the id from the saved login info.
     */
    public static void clearUid() {
        uid = "";
    }

    /**
     * Returns the cached id. When it is empty, it reads LoginInfo and caches its uid as text. With
     * no saved login it returns empty and tries again on the next call.
     */
    public static String getUserId_2() {
        if (TextUtils.isEmpty(uid)) {
            LoginInfo loginInfo = PreferencesUtil.getInstance().getLoginInfo();
            if (loginInfo != null)
                uid = String.valueOf(loginInfo.getUid());
        }
        return uid;
    }

    /**
     * Falls back to a new OpenConfig when the user's switch config is null, so the result is never
     * null; getUserInfo must return a user here.
     */
    public static OpenConfig getOpenConfig() {
        OpenConfig openConfig = getUserInfo().getSwitchConfig();
        if (openConfig == null) {
            openConfig = new OpenConfig();
        }
        return openConfig;
    }

    /**
     * Updates the static cache, persists the user, then copies nickname and avatar into
     * PreferenceManager so both stores agree; user must not be null.
     */
    public void setUserInfo(UserInfo user) {
        userInfo = user;
        PreferencesUtil.getInstance().setUserInfo(user);
        //更新PreferenceManager中的昵称和头像
        PreferenceManager.getInstance().setNickName(user.getNick_name());
        PreferenceManager.getInstance().setUserAvatar(user.getAvatar());
    }

    public static UserInfo getUserInfo() {
        // A null result from preferences is not cached, so each call reads again until a user has
        // been saved.
        if (userInfo == null) {
            userInfo = PreferencesUtil.getInstance().getUserInfo();
        }
        return userInfo;
    }

    public void webviewSetPath(Context context) {

        // From Android P, a WebView data directory cannot be shared by several processes, so every
        // process other than the main one gets its own name as suffix. MainProcessName is an
        // instance field set at construction, so it already holds its value when onCreate calls
        // this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {//每个应用获取其默认目录，该目录下的任何内容都不会与其他应用程序共享
            String processName = getProcessName(context);
            if (!MainProcessName.equals(processName)) {//判断不等于默认进程名称
                WebView.setDataDirectorySuffix(processName);//目录后缀
            }
        }

    }

    //主进程名
    private String MainProcessName = "com.eltetix";

    //获取当前进程的名字
    public String getProcessName(Context context) {
        // Returns null for a null context, or when no running process has this pid.
        if (context == null) return null;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }

    private boolean isUnderTraced() {
        String TracerPid = "TracerPid";
        // Reads this process's own status file. A line such as "TracerPid: 1234" splits on the
        // colon into two parts, and 1234 is non-zero, so the result is true. A value of 0, a
        // missing line, or any read or parse error gives false.
        final String path = String.format(Locale.US, "/proc/%d/status", android.os.Process.myPid());
        File file = new File(path);
        try {
            BufferedReader reader = new BufferedReader(new FileReader(file));
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                if (line.contains(TracerPid)) {
                    final String[] split = line.split(":");

                    // Lines that do not split into exactly two parts are ignored.
                    if (split.length == 2) {
                        int tracerPid = Integer.parseInt(split[1].trim());
                        if (tracerPid != 0) {
                            return true;
                        }
                    }
                }
            }
            reader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean isDebuggable() {
        // Non-zero only when the FLAG_DEBUGGABLE bit is set in the application flags.
        return 0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE);
    }


}
