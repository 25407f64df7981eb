/*
 * Adds one game to the stub server's list, hosts DiscoverFragment in a bare FragmentActivity,
 * waits for the game to load and show, then clicks its row and checks that GameWebActivity is
 * started with the game's URL.
 */
package com.eltetix.ui.discover;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.eltetix.AppTest;
import com.eltetix.R;
import com.eltetix.Session;
import com.eltetix.adapter.GameListAdapter;
import com.eltetix.server.VoiceOps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DiscoverFragmentTest extends AppTest {

    @Test
    public void aGameOpensItsPage() {
        Session.signIn(server, "13500000001");
        Map<String, Object> game = new LinkedHashMap<>();
        game.put("title", "连连看");
        game.put("img", "");
        // The URL is built from the stub server's origin so the intent extra can be compared with
        // exactly this value.
        game.put("url", server.origin() + "/games/1");
        VoiceOps.voices(server).games.add(game);
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        Fragment fragment = DiscoverFragment.newInstance();
        // commitNow attaches the fragment at once, so its view exists on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView recycler = fragment.getView().findViewById(R.id.recyclerview);
        GameListAdapter games = (GameListAdapter) recycler.getAdapter();
        // Waits for one loaded game and two child views; the game's row is the second child, index
        // 1, which is the one clicked.
        waitFor(() -> games.getData().size() == 1 && recycler.getChildCount() == 2);

        recycler.getChildAt(1).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(GameWebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(server.origin() + "/games/1", intent.getStringExtra("url"));
    }
}
