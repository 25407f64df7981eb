/*
 * Tests the home list's chat button for two kinds of user. Two users are created straight in the
 * server state, one with is_call set and one with is_charge 5, and a third user signs in and opens
 * the main screen. After switching to the chat tab both users appear. Tapping chat shows a call
 * price dialog for one and a do-not-disturb toast for the other.
 */
package com.eltetix.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltetix.AppTest;
import com.eltetix.Posts;
import com.eltetix.R;
import com.eltetix.Session;
import com.eltetix.server.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest extends AppTest {

    @Test
    public void underAllTheRowsChatButtonAsksThePriceOrSaysDoNotDisturb() {
        State.User busy = server.state.newUser("13900000001", "pw");
        busy.profile.put("sex", 1);
        busy.profile.put("is_call", 1);
        State.User her = server.state.newUser("13900000002", "pw");
        her.profile.put("sex", 2);
        her.profile.put("is_charge", 5);
        Session.signIn(server, "13800000001");
        // Microphone permission is granted up front, so the call path has it when chat is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof HomeFragment && f.getView() != null));
        Fragment meet = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get();
        RecyclerView list = meet.getView().findViewById(R.id.recycler);
        waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        // The adapter holds one data item, yet position 1 is read. List positions here therefore
        // sit one above data indices, and position 0 is not a data row.
        assertEquals("", Posts.text(list, 1, R.id.tv_area));

        meet.getView().findViewById(R.id.radio_chat).performClick();
        // The chat tab lists both created users: position 1 is the charging user and position 2
        // the one with is_call set.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 2);
        assertEquals("聊天", Posts.text(list, 1, R.id.tv_chat));
        Posts.row(list, 1).findViewById(R.id.tv_chat).performClick();
        // The price in the dialog is the is_charge value of 5.
        assertEquals("通话价格：5钻石/分钟", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_call_price)).getText().toString());
        Posts.row(list, 2).findViewById(R.id.tv_chat).performClick();
        assertEquals("该用户处于勿扰模式", ShadowToast.getTextOfLatestToast());
    }
}
