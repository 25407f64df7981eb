/*
 * Covers leaving the app from settings. Logging out sends an intent flagged with EXIT_TAG, and
 * MainActivity then starts login and finishes. Deleting the account is confirmed through a dialog,
 * removes the user from server state and sends the same exit flag.
 */
package com.eltetix.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.eltetix.R;
import com.eltetix.server.State;
import com.eltetix.ui.LoginActivity;
import com.eltetix.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class NormalSettingActTest extends SettingsTestBase {
    @Test
    public void logoutLandsOnLogin() throws IOException {
        signIn("13800000006");
        // MainActivity is kept as a controller so the exit intent can later be delivered to it
        // with newIntent.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        NormalSettingAct.start(main.get());
        NormalSettingAct settings = next(main.get(), NormalSettingAct.class);
        settings.findViewById(R.id.rl_logout).performClick();

        Intent exit = shadowOf(settings).getNextStartedActivity();
        assertTrue(exit.getBooleanExtra("EXIT_TAG", false));
        // Delivers the exit intent to MainActivity as a new intent; the next two assertions check
        // how it reacts.
        main.newIntent(exit);
        assertEquals(LoginActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.get().isFinishing());
    }

    @Test
    public void deleteAccount() throws IOException {
        State.User u = signIn("13800000007");
        Activity host = host();
        UnsubscribeActivity.start(host);
        UnsubscribeActivity screen = next(host, UnsubscribeActivity.class);
        screen.findViewById(R.id.btn_confirm).performClick();
        // Deletion goes ahead only after the confirm button in the tip dialog is tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_tip_confirm).performClick();
        waitFor(screen::isFinishing);
        assertFalse(server.state.users.containsKey(u.uid));
        assertTrue(shadowOf(screen).getNextStartedActivity().getBooleanExtra("EXIT_TAG", false));
    }
}
