/*
 * Drives first-run sign-up end to end. Logging in with a phone and password leads MainActivity to
 * open the profile form. The form is then given an avatar through a faked picker result, a name,
 * age, height, WeChat id and gender before it is confirmed. The test then checks what the fake
 * server stored for that phone, and that the saved login info no longer marks the user as new. The
 * two static helpers pace the UI: one waits for a started activity, and the other lets the main
 * looper run before each click.
 */
package com.eltetix.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.eltetix.AppTest;
import com.eltetix.R;
import com.eltetix.server.State;
import com.eltetix.ui.LoginActivity;
import com.eltetix.util.PreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class UpdateInfoActivityTest extends AppTest {

    /**
     * Waits until the activity has recorded a start request, then takes it off the queue, so a
     * later call sees the next one.
     */
    static Intent next(Activity a) {
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    /** ButterKnife drops a click that comes before the main looper has run since the last one. */
    static void click(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }

    @Test
    public void firstRunProfileIsSaved() throws Exception {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.phone)).setText("13700000001");
        ((EditText) login.findViewById(R.id.password)).setText("pw");
        login.findViewById(R.id.email_sign_in_button).performClick();
        // MainActivity is built with the intent that login started, so it receives whatever login
        // put in that intent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next(login)).setup().get();
        // For a new account, MainActivity goes straight on to the profile form, as the next
        // assertion checks.
        Intent profile = next(main);
        assertEquals(UpdateInfoActivity.class.getName(), profile.getComponent().getClassName());

        UpdateInfoActivity a = Robolectric.buildActivity(UpdateInfoActivity.class, profile).setup().get();
        File picked = new File(a.getCacheDir(), "me.jpg");
        // The picker result has to name a real file, so three bytes are written to the cache
        // directory first.
        Files.write(picked.toPath(), new byte[]{1, 2, 3});
        click(a, R.id.iv_avator);
        // Tapping the avatar starts a picker for a result, and the test answers it itself, putting
        // the file path under the key the screen reads.
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                "extra_result_selection_path", new ArrayList<>(Collections.singletonList(picked.getPath()))));
        ((EditText) a.findViewById(R.id.et_name)).setText("小明");
        ((EditText) a.findViewById(R.id.et_age)).setText("25");
        ((EditText) a.findViewById(R.id.et_height)).setText("175");
        ((EditText) a.findViewById(R.id.et_wechat)).setText("wx_xm");
        // Choosing the girl option is what makes sex equal 2 on the server below.
        click(a, R.id.ll_girl);
        click(a, R.id.tv_confirm);

        // The activity finishing marks the end of the save, so the server state is read only after
        // it.
        waitFor(a::isFinishing);
        State.User u = server.state.byPhone("13700000001");
        assertEquals("小明", u.profile.get("nick_name"));
        assertEquals(25, u.profile.get("age"));
        assertEquals(2, u.profile.get("sex"));
        assertEquals("wx_xm", u.profile.get("weixin"));
        // The avatar is stored as a URL under the server's files path, which shows that the picked
        // file was uploaded to the server's file store.
        assertTrue(String.valueOf(u.profile.get("avatar")).contains("/files/"));
        // Saving the profile also clears the new-user flag in the stored login info.
        assertEquals(0, PreferencesUtil.getInstance().getLoginInfo().getIs_new());
    }
}
