/*
 * Drives sign-in through the app's screens against the stub server. Confirming the policy dialog
 * starts MainActivity; without a session the server answers "sign in again", and MainActivity
 * restarts itself with EXIT_TAG and then starts LoginActivity, which exitToLogin follows step by
 * step. A right password starts MainActivity with three tabs and a meet list loaded from the
 * server, while a wrong one leaves a toast and no stored login. A token replaced on the server has
 * the same effect as no session: the app returns to login and clears what it stored. The helpers
 * next and signIn are shared with the tests that follow.
 */
package com.eltetix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltetix.AppTest;
import com.eltetix.R;
import com.eltetix.Session;
import com.eltetix.server.State;
import com.eltetix.ui.main.HomeFragment;
import com.eltetix.ui.main.MainActivity;
import com.eltetix.util.PreferencesUtil;
import com.example.net.PreferenceManager;
import com.example.net.bean.User;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends AppTest {

    /**
     * Waits until the activity has started something, then takes that intent off Robolectric's
     * queue, so the next call sees the intent after it and not this one again.
     */
    static Intent next(Activity a) {
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Both fields are filled before the click, because the click handler is what reads them.
     */
    static void signIn(LoginActivity login, String phone, String password) {
        ((EditText) login.findViewById(R.id.phone)).setText(phone);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.email_sign_in_button).performClick();
    }

    /**
     * MainActivity restarts itself with EXIT_TAG (single top); the system hands that to onNewIntent.
     * The system then destroys the finished screen, and its other replies come back before the user
     * signs in, as they do while one types.
     */
    static LoginActivity exitToLogin(ActivityController<MainActivity> main) {
        Intent exit = next(main.get());
        // The first intent must be MainActivity's self-restart carrying EXIT_TAG; a plain start
        // here means the refused session was not handled.
        assertTrue(exit.getBooleanExtra("EXIT_TAG", false));
        // Delivering the intent through the controller runs onNewIntent, which must finish the
        // screen and then start the login, checked by the next two lines.
        main.newIntent(exit);
        assertTrue(main.get().isFinishing());
        Intent login = next(main.get());
        main.pause().stop().destroy();
        waitForReplies();
        // Its other "sign in again" replies started more EXIT intents before it was destroyed: none
        // of them is what the login starts.
        shadowOf(main.get()).clearNextStartedActivities();
        // The login is built from the captured intent, so whatever MainActivity put in it reaches
        // LoginActivity.
        return Robolectric.buildActivity(LoginActivity.class, login).setup().get();
    }

    @Test
    public void consentThenSignInShowsTheTabs() {
        // She is the only other account, which gives the meet list exactly one entry to show,
        // checked by her nick at the end; is_new 0 on me skips the first-run profile step.
        State.User her = server.state.newUser("13900000001", "pw");
        her.profile.put("nick_name", "小美");
        her.profile.put("sex", 2);
        State.User me = server.state.newUser("13800000001", "secret");
        me.profile.put("is_new", 0);

        PolicyActivity policy = Robolectric.setupActivity(PolicyActivity.class);
        // Confirming the consent dialog must store the policy flag before the policy screen goes
        // on to MainActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertTrue(PreferenceManager.getInstance().getPolicy());
        // MainActivity is started from the policy screen's own intent, and with nobody signed in
        // it takes the exit-to-login path.
        LoginActivity login = exitToLogin(Robolectric.buildActivity(MainActivity.class, next(policy)).setup());

        signIn(login, "13800000001", "secret");
        // Signing in stores the session before LoginActivity starts MainActivity, so the stored
        // token must already equal the server's token for me.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next(login)).setup().get();
        assertEquals(me.token, PreferenceManager.getInstance().getUserToken());
        TabLayout tabs = main.findViewById(R.id.tablayout);
        // The tabs are filled after a reply, so the test waits for all three before reading their
        // titles.
        waitFor(() -> tabs.getTabCount() == 3);
        assertEquals("动态", tabs.getTabAt(0).getText());
        assertEquals("邂逅", tabs.getTabAt(1).getText());
        assertEquals("音恋", tabs.getTabAt(2).getText());

        // The meet list lives in HomeFragment, found by type rather than by its position among the
        // fragments.
        Fragment meet = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get();
        BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) ((RecyclerView) meet.getView().findViewById(R.id.recycler)).getAdapter();
        // Waits for exactly one loaded user, then checks by nick that it is her.
        waitFor(() -> list.getData().size() == 1);
        assertEquals("小美", ((User) list.getData().get(0)).getNick());
    }

    @Test
    public void wrongPasswordIsRefused() {
        server.state.newUser("13800000002", "secret");
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        signIn(login, "13800000002", "nope");
        // The refusal shows only as a toast: nothing is started and no login is stored.
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(PreferencesUtil.getInstance().isLogin());
    }

    @Test
    public void staleSessionGoesBackToLogin() {
        State.User me = Session.signIn(server, "13800000003");
        // Issuing a new token on the server leaves the token stored by Session.signIn stale, so
        // MainActivity's next requests are refused.
        server.state.newToken(me);
        exitToLogin(Robolectric.buildActivity(MainActivity.class).setup());
        // After the exit the stored token is the empty string and the login flag is off.
        assertEquals("", PreferenceManager.getInstance().getUserToken());
        assertFalse(PreferencesUtil.getInstance().isLogin());
    }
}
