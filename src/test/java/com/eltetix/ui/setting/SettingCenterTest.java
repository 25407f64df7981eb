/*
 * Tests the personal centre screen and its tabs. The cases cover the settings tab's signature and
 * its edit round trip, and the posts tab, which shows only the signed-in user's posts and opens
 * the viewer on a tap. They also cover the guarded tab, which lists the anchors the user guards,
 * and the guard cell, which lists who guards the user. Each test signs in fresh phone numbers,
 * seeds server state or calls the API as another user, then opens the centre through centre().
 */
package com.eltetix.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltetix.Posts;
import com.eltetix.R;
import com.eltetix.adapter.NewDynamicAcapter;
import com.eltetix.server.ProfileOps;
import com.eltetix.server.State;
import com.eltetix.ui.dynamic.SelfDynamicSlideActivity;
import com.eltetix.ui.main.AnchorDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

/** The personal centre, opened as MainActivity's person button opens it, and its tabs. */
@RunWith(RobolectricTestRunner.class)
public class SettingCenterTest extends SettingsTestBase {

    @Test
    public void settingsTabShowsTheSignatureAndReloadsItOnceEdited() throws IOException {
        State.User me = signIn("13800000701");
        // The signature is set in server state before the centre opens, so the tab loads it with
        // its first request.
        me.profile.put("signature", "今天也要开心");
        SettingCenterActivity centre = centre();
        View tab = tab(centre, 0).getView();
        TextView sign = tab.findViewById(R.id.tv_mySing);
        waitFor(() -> "今天也要开心".equals(sign.getText().toString()));

        // Editing starts ChangeSignActivity for a result, and the test builds it from that request
        // so it receives the current signature.
        tab.findViewById(R.id.tv_editSign).performClick();
        Intent request = shadowOf(centre).getNextStartedActivityForResult().intent;
        ChangeSignActivity edit = Robolectric.buildActivity(ChangeSignActivity.class, request).setup().get();
        EditText text = edit.findViewById(R.id.et_name);
        assertEquals("今天也要开心", text.getText().toString());
        text.setText("明天也要开心");
        edit.findViewById(R.id.tv_down).performClick();
        waitFor(edit::isFinishing);
        // The result is passed back with no data, so the new text can only come from the tab
        // reloading the signature from the server.
        shadowOf(centre).receiveResult(request, shadowOf(edit).getResultCode(), null);
        waitFor(() -> "明天也要开心".equals(sign.getText().toString()));
        assertEquals("明天也要开心", me.profile.get("signature"));
    }

    /** The first three posts are the header's tiles; the grid below starts at the fourth. */
    @Test
    public void myPostsTabListsOnlyMineAndOpensTheViewerOnTheTappedOne() throws IOException {
        // Another user's post is published first so that the tab's filtering can be seen.
        Posts.publish(server, signIn("13800000702"), "别人的", 0, 1);
        State.User me = signIn("13800000703");
        for (int i = 1; i <= 4; i++) Posts.publish(server, me, "我的" + i, 0, 1);
        SettingCenterActivity centre = centre();
        RecyclerView list = tab(centre, 1).getView().findViewById(R.id.recyclerview);
        NewDynamicAcapter posts = (NewDynamicAcapter) list.getAdapter();
        // Of the four posts loaded, the adapter's own rows hold only one, the fourth.
        waitFor(() -> posts.getOriginData().size() == 4);
        assertEquals(1, posts.getData().size());

        // Taps the first grid row, whose position comes after the header views.
        Posts.row(list, posts.getHeaderLayoutCount()).performClick();
        SelfDynamicSlideActivity slide = next(centre, SelfDynamicSlideActivity.class);
        RecyclerView pages = slide.findViewById(R.id.recyclerView);
        // Pages attach only after the viewer loads its list, so the test waits for a child view.
        waitFor(() -> pages.getChildCount() > 0);
        assertEquals("我的1", ((TextView) pages.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void guardedTabListsTheAnchorsIGuard() throws IOException {
        State.User anchor = signIn("13800000704");
        anchor.profile.put("nick_name", "星星");
        State.User me = signIn("13800000705");
        // The buyer is given 300 diamonds before buying guard 1 for the anchor through the API.
        ProfileOps.giveDiamonds(server, me.uid, 300);
        Posts.call(server, me, "buyGuard", "anchor_id", anchor.uid, "guard_id", 1);
        SettingCenterActivity centre = centre();
        RecyclerView list = tab(centre, 2).getView().findViewById(R.id.recyclerView);
        // The list fills only after its request returns, so the test waits for adapter data.
        waitFor(() -> !((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
        assertEquals("星星", ((TextView) row(list, 0).findViewById(R.id.tv_name)).getText().toString());

        row(list, 0).performClick();
        // Tapping a row opens the anchor's detail screen, keyed by anchorId.
        assertEquals(anchor.uid, next(centre, AnchorDetailActivity.class).getIntent().getStringExtra("anchorId"));
    }

    @Test
    public void guardCellOpensWhoGuardsMe() throws IOException {
        State.User fan = signIn("13800000706");
        fan.profile.put("nick_name", "阿守");
        ProfileOps.giveDiamonds(server, fan.uid, 300);
        State.User me = signIn("13800000707");
        Posts.call(server, fan, "buyGuard", "anchor_id", me.uid, "guard_id", 1);
        SettingCenterActivity centre = centre();
        // The centre's guard count reads 1人 once the single purchase has been loaded.
        waitFor(() -> "1人".equals(((TextView) centre.findViewById(R.id.tv_guard)).getText().toString()));

        centre.findViewById(R.id.fl_guard).performClick();
        GuardListActivity guardians = next(centre, GuardListActivity.class);
        RecyclerView list = guardians.findViewById(R.id.recyclerView);
        waitFor(() -> !((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
        assertEquals("阿守", ((TextView) row(list, 0).findViewById(R.id.tv_name)).getText().toString());
        row(list, 0).performClick();
        // A guardian row also opens AnchorDetailActivity, with the guardian's uid passed as
        // anchorId.
        assertEquals(fan.uid, next(guardians, AnchorDetailActivity.class).getIntent().getStringExtra("anchorId"));
    }

    /**
     * Starts the centre from a fresh host and returns the activity that this start launched.
     */
    private static SettingCenterActivity centre() {
        FragmentActivity host = host();
        SettingCenterActivity.start(host);
        return next(host, SettingCenterActivity.class);
    }
}
