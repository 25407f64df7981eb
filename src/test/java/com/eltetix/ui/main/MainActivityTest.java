/*
 * Runs the main screen against the test server. The tests cover the update check, forced update,
 * ad dialog, invite-code binding, rate and notification prompts, the first-run guide and the posts
 * tab's message counter. Each test changes server config or local state first, then starts
 * MainActivity through the start helper, so dialogs raised at startup can be found by their text.
 * The started helper drains the activity-start queue, so any intent it passes over is gone for
 * later checks.
 */
package com.eltetix.ui.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.eltetix.AppTest;
import com.eltetix.Posts;
import com.eltetix.R;
import com.eltetix.Session;
import com.eltetix.server.AccountOps;
import com.eltetix.server.State;
import com.eltetix.ui.WebActivity;
import com.eltetix.ui.dynamic.HomeDynamicFragment;
import com.eltetix.ui.dynamic.PushMessageActivity;
import com.eltetix.ui.setting.SendDynamicActivity;
import com.eltetix.util.PreferencesUtil;
import com.eltetix.widget.AdDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTest {

    /**
     * Builds the activity with the given intent (null for a plain launch) and runs it through
     * setup. It returns only after waitForReplies, so tests inspect the screen after the startup
     * requests have been answered.
     */
    private static MainActivity start(Intent intent) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        waitForReplies();
        return main;
    }

    /**
     * Depth-first search for a TextView whose text equals the given string exactly; a partial
     * match does not count. contentEquals lets styled text match too.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * Returns the first dialog still showing whose view tree holds the text, or null. Tests use
     * null to prove a prompt did not appear.
     */
    private static Dialog dialog(String text) {
        return ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && shows(d.getWindow().getDecorView(), text)).findFirst().orElse(null);
    }

    /**
     * Pops started intents until one has this action and returns it. Intents with other actions
     * are consumed along the way, and null means no match was left.
     */
    private static Intent started(MainActivity main, String action) {
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) {
            if (action.equals(i.getAction())) return i;
        }
        return null;
    }

    @Test
    public void anUpdateIsDownloadedForTheInstaller() throws Exception {
        Session.signIn(server, "13800000101");
        byte[] apk = {80, 75, 3, 4, 1, 2, 3};
        // These bytes are served from the test server's file map and later compared byte for byte
        // with the saved file.
        server.state.files.put("app-2.apk", apk);
        AccountOps.Config config = AccountOps.config(server);
        config.ver = 2;
        // The download is expected to be saved as eltetix_2.apk, matching ver 2 set here.
        config.verUrl = server.origin() + "/files/app-2.apk";
        MainActivity main = start(null);
        dialog("检测到新版本，是否升级？").findViewById(R.id.tv_tip_confirm).performClick();
        // Robolectric starts no service by itself: start the download service as the system would.
        waitFor(() -> {
            Intent i = shadowOf(main.getApplication()).getNextStartedService();
            if (i == null || !FileDownloadService.SharedMainProcessService.class.getName().equals(i.getComponent().getClassName())) {
                return false;
            }
            // Creates the service from the captured intent and delivers one start command with
            // flags 0 and start id 1, so the download actually begins.
            Robolectric.buildService(FileDownloadService.SharedMainProcessService.class, i).create().startCommand(0, 1);
            return true;
        });
        // The downloader hands its callbacks to the main thread a few milliseconds later.
        waitFor(() -> {
            // Each poll advances the main looper clock by 50 ms so the delayed callbacks get to
            // run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return dialog("下载完成") != null;
        });
        File saved = new File(main.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "eltetix_2.apk");
        assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));
        // The finished file is handed on through a view intent typed as an Android package
        // archive.
        assertEquals("application/vnd.android.package-archive", started(main, Intent.ACTION_VIEW).getType());
    }

    @Test
    public void decliningAForcedUpdateClosesTheApp() {
        Session.signIn(server, "13800000102");
        AccountOps.config(server).ver = 2;
        AccountOps.config(server).focusUpdate = true;
        MainActivity main = start(null);
        // With focusUpdate set, cancelling the update prompt must end the main screen rather than
        // just close the dialog.
        dialog("检测到新版本，是否升级？").findViewById(R.id.tv_tip_cancel).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void theAdOpensItsPage() {
        Session.signIn(server, "13800000103");
        // The ad is wrapped in a HashMap so the entry is mutable, unlike Map.of. With
        // page_redirect 1, tapping the image is expected to open page_link in WebActivity, titled
        // with act_title.
        AccountOps.config(server).ads.add(new HashMap<>(Map.of(
                "page_bg", server.origin() + "/files/ad.png", "page_redirect", 1,
                "page_link", server.baseUrl() + "web/activity", "act_title", "充值送钻")));
        MainActivity main = start(null);
        AdDialog ad = (AdDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof AdDialog).findFirst().get();
        ad.findViewById(R.id.iv_img).performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(server.baseUrl() + "web/activity", page.getStringExtra("url"));
        assertEquals("充值送钻", page.getStringExtra("title"));
    }

    @Test
    public void anInviteCodeFromALinkOrTheClipboardIsBound() {
        State.User inviter = server.state.newUser("13900000104", "pw");
        inviter.profile.put("user_code", 654321);
        State.User linked = Session.signIn(server, "13800000104");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("eltetix://open?autocode=654321"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        // Resolving the link through the package manager checks that the manifest routes this
        // scheme to MainActivity before the activity is started with it.
        assertEquals(MainActivity.class.getName(), link.resolveActivity(
                RuntimeEnvironment.getApplication().getPackageManager()).getClassName());
        start(link);
        // A bind_code of 1 and the inviter's uid on the profile show that autocode 654321 matched
        // the inviter's user_code 654321.
        assertEquals(1, linked.profile.get("bind_code"));
        assertEquals(inviter.uid, linked.profile.get("inviter"));

        State.User copied = Session.signIn(server, "13800000105");
        ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("invite", "快来恋音 https://x.example/d?autocode=654321"));
        start(null);
        assertEquals(1, copied.profile.get("bind_code"));
    }

    @Test
    public void theRatePromptComesOnTheThirdDayInARowAndTheNotificationPromptWhileOff() {
        Session.signIn(server, "13800000106");
        PreferencesUtil prefs = PreferencesUtil.getInstance();
        // Seeds open_day with the day strings from getDayStr(2) and getDayStr(1), so this launch
        // continues a run of days.
        RuntimeEnvironment.getApplication().getSharedPreferences("social_sp", Context.MODE_PRIVATE).edit()
                .putString("open_day", new Gson().toJson(Arrays.asList(prefs.getDayStr(2), prefs.getDayStr(1))))
                .commit();
        // Notifications are reported off, so startup offers to open the notification settings.
        shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);

        MainActivity first = start(null);
        // The first start shows only the notification prompt; the rate prompt is expected on the
        // next start.
        assertNull(dialog("去应用市场给个好评吧"));
        dialog("检测到您没有打开通知权限，是否去打开").findViewById(R.id.tv_confirm).performClick();
        // Confirming opens the app's own details settings page, addressed by its package URI.
        assertEquals("package:com.eltetix", started(first, "android.settings.APPLICATION_DETAILS_SETTINGS").getDataString());

        MainActivity second = start(null);
        dialog("去应用市场给个好评吧").findViewById(R.id.tv_tip_confirm).performClick();
        assertEquals("market://details?id=com.eltetix", started(second, Intent.ACTION_VIEW).getDataString());
        // Closing every dialog keeps the second start's rate prompt from being found again after
        // the third start.
        ShadowDialog.getShownDialogs().forEach(Dialog::dismiss);
        start(null);
        // The rate prompt shows once, not on every later launch.
        assertNull(dialog("去应用市场给个好评吧"));
    }

    @Test
    public void theGuideShowsOnceOnTheFirstReturnToThePosts() {
        Session.signIn(server, "13800000107");
        MainActivity main = start(null);
        ViewPager pager = main.findViewById(R.id.viewpager);
        View decor = main.getWindow().getDecorView();
        pager.setCurrentItem(0);
        assertTrue(shows(decor, "点击这里，发布你的动态吧"));
        ViewGroup root = (ViewGroup) decor;
        // The guide is expected as the decor's last child, on top of the screen; tapping it
        // dismisses it.
        root.getChildAt(root.getChildCount() - 1).performClick();
        pager.setCurrentItem(1);
        // Leaving the tab and coming back must not bring the guide back.
        pager.setCurrentItem(0);
        assertFalse(shows(decor, "点击这里，发布你的动态吧"));
    }

    @Test
    public void thePostsTabCountsInteractionsAndOpensThem() throws Exception {
        State.User me = Session.signIn(server, "13800000108");
        Posts.publish(server, me, "mine", 0, 1);
        JsonObject post = Posts.postsOf(server, me, me).get(0).getAsJsonObject();
        Posts.call(server, Session.signIn(server, "13800000109"), "doPraise", "id", post.get("id").getAsInt());
        Session.signIn(server, "13800000108");
        MainActivity main = start(null);
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(0);
        // Switching tabs can start requests, so their replies are awaited before the counter is
        // read.
        waitForReplies();
        View tab = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeDynamicFragment).findFirst().get().getView();
        TextView count = tab.findViewById(R.id.tv_message_num);
        assertEquals("1", count.getText().toString());

        tab.findViewById(R.id.ll_message).performClick();
        // Opening the messages hides the counter straight away, in the same click.
        assertEquals(View.GONE, count.getVisibility());
        assertEquals(PushMessageActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tab.findViewById(R.id.ll_send).performClick();
        assertEquals(SendDynamicActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
