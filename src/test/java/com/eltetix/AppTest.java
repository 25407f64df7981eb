package com.eltetix;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltetix.server.StubServer;
import com.eltetix.util.PreferencesUtil;
import com.example.chatmodel.db.DBManager;
import com.example.chatmodel.service.KeepLiveService;
import com.example.net.PreferenceManager;
import com.example.net.net.HttpManager;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadHelper;
import com.selrobex.starrtcsdk.api.XHClient;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;

import com.eltetix.util.XClickUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/** Runs the app against the backend stand-in on this machine. */
public abstract class AppTest {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
        // Set before any test in the class runs, for code that reads eltetix.baseUrl.
        System.setProperty("eltetix.baseUrl", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** ARouter keeps the first Application of the JVM; each Robolectric test has its own. */
    @Before
    public void routerOnThisApplication() {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        ARouter.init(RuntimeEnvironment.getApplication());
    }

    /**
     * The user has allowed what the main screen asks for on start (storage, location), so no
     * permission request comes before the screen a test waits for.
     */
    @Before
    public void startPermissionsAllowed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** The downloader keeps its service connection in a singleton: let it go with this test's service. */
    @After
    public void downloadServiceUnbound() {
        if (FileDownloadHelper.getAppContext() != null) {
            FileDownloader.getImpl().unBindService();
        }
    }

    /** A background thread of an earlier test may have rebuilt HttpManager for that test's server. */
    @Before
    public void httpOnThisServer() throws Exception {
        Field instance = HttpManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Cleared before init, so init does not find the instance an earlier test left behind.
        instance.set(null, null);
        HttpManager.init(RuntimeEnvironment.getApplication());
    }

    /**
     * The app's singletons outlive a test's Application (and its server): drop them, so the next
     * test's Application builds them again, once this test's replies and chat poll are done.
     */
    @After
    public void dropSingletons() throws Exception {
        // What is still on its way is handled within this test: posted to the main looper later, it
        // would run in the next test's start, against a dropped Application.
        waitForReplies();
        // Logs out while XHClient is still the live instance, before the loop below drops it.
        XHClient.getInstance().getLoginManager().logout();
        for (Class<?> c : new Class<?>[]{PreferencesUtil.class, PreferenceManager.class,
                HttpManager.class, DBManager.class, XHClient.class, EventBus.class}) {
            for (Field f : c.getDeclaredFields()) {
                // Only static, non-final fields of the class's own type, the singleton holders,
                // are nulled.
                if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers()) && f.getType() == c) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
        Field userInfo = MyApplication.class.getDeclaredField("userInfo");
        userInfo.setAccessible(true);
        userInfo.set(null, null);
        MyApplication.clearUid();
        // Its chat listener was registered on the XHClient just dropped.
        Field chatListener = KeepLiveService.class.getDeclaredField("chatListener");
        chatListener.setAccessible(true);
        chatListener.set(null, null);
        for (Field f : XClickUtil.class.getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
                f.setAccessible(true);
                // Every static field is reset to zero. The boxed value must match its type, so
                // each field is assumed to be long or int.
                f.set(null, f.getType() == long.class ? (Object) 0L : (Object) 0);
            }
        }
        // ButterKnife turns its clicks back on from a message on the main looper, which a test can end before.
        Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
    }

    /** Lets every request in flight come back and its callback run on the main looper. */
    protected static void waitForReplies() {
        try {
            Field api = HttpManager.class.getDeclaredField("api");
            api.setAccessible(true);
            // api is a proxy. Its handler holds the Retrofit instance, which is found by field
            // type rather than by name.
            Object handler = Proxy.getInvocationHandler(api.get(HttpManager.getInstance()));
            Field retrofit = Arrays.stream(handler.getClass().getDeclaredFields())
                    .filter(f -> f.getType() == Retrofit.class).findFirst().get();
            retrofit.setAccessible(true);
            // Assumes the call factory is an OkHttpClient, so its dispatcher counts the running
            // calls.
            Dispatcher calls = ((OkHttpClient) ((Retrofit) retrofit.get(handler)).callFactory()).dispatcher();
            // A reply's callback can send another request: wait until one pass sends none.
            do {
                waitFor(() -> calls.runningCallsCount() == 0);
                // Idles once more so callbacks posted as the last call ended also run.
                shadowOf(Looper.getMainLooper()).idle();
            } while (calls.runningCallsCount() > 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the main looper run until the condition holds (network replies arrive on other threads). */
    protected static void waitFor(BooleanSupplier condition) {
        // Waits up to 10 s, polling every 20 ms. One last check after the timeout fails the test.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // Checked after idling, so even a condition already true lets pending main-looper work
            // run once.
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
