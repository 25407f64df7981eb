package com.eltetix.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.eltetix.AppTest;
import com.eltetix.MyApplication;
import com.eltetix.R;
import com.eltetix.Session;
import com.eltetix.server.State;
import com.example.net.net.HttpManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

/** Screens of the settings centre, started the way their callers start them, against the backend stand-in. */
public abstract class SettingsTestBase extends AppTest {

    /** Starts the screen the caller's start(...) asked for. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        // Takes the intent the start(...) call queued on this host, so start must have been called
        // with the same activity.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails if start opened a different screen.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The screen is built from that intent, so its extras reach it as in the app.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static FragmentActivity host() {
        // A bare FragmentActivity is enough to start screens from and to host fragments.
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /** Signs in and keeps the profile as MainActivity does on start (the screens read its switches). */
    protected static State.User signIn(String phone) throws IOException {
        State.User u = Session.signIn(server, phone);
        ((MyApplication) RuntimeEnvironment.getApplication())
                .setUserInfo(HttpManager.getInstance().getUserInfo(u.uid).execute().body().getData());
        return u;
    }

    /** The screen's pager tab at the position, once the pager has made its view. */
    protected static Fragment tab(FragmentActivity screen, int position) {
        ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(position);
        // A one-element array lets the lambda hand the found fragment out.
        Fragment[] tab = new Fragment[1];
        waitFor(() -> {
            // FragmentPagerAdapter tags each page fragment "android:switcher:<pager
            // id>:<position>", so it is found by that tag.
            tab[0] = screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position);
            return tab[0] != null && tab[0].getView() != null;
        });
        return tab[0];
    }

    protected static View row(RecyclerView list, int position) {
        // A row has a view holder only after layout, so wait before reading it.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
