/*
 * Exercises the voice card screens against the stub server's voice state. Tests record and publish
 * a card through RecordActivity's result, share and earn a point only once a share target is
 * picked, see a mutual like in the matched list, agree as a VIP to a like from the like list, and
 * count super likes on the received screen. The helpers user, next and list make accounts, follow
 * a started screen and reach a list's adapter.
 */
package com.eltetix.ui.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltetix.AppTest;
import com.eltetix.R;
import com.eltetix.Session;
import com.eltetix.server.SettingsOps;
import com.eltetix.server.State;
import com.eltetix.server.VoiceOps;
import com.eltetix.util.XClickUtil;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PublishVoiceActivityTest extends AppTest {

    @Before
    public void forgetLastClick() throws Exception {
        // XClickUtil's static last-clicked id is reset before each test so a click left from an
        // earlier test cannot affect this one's first click.
        Field last = XClickUtil.class.getDeclaredField("lastViewId");
        last.setAccessible(true);
        last.setInt(null, 0);
    }

    /**
     * Makes an account with a nick only; it is never signed in, and serves as the other side of a
     * like.
     */
    private static State.User user(String phone) {
        State.User u = server.state.newUser(phone, "pw");
        u.profile.put("nick_name", "用户" + phone);
        return u;
    }

    /**
     * Takes the next started intent, asserts it targets the expected screen, and builds that
     * screen from it so its extras arrive.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static BaseQuickAdapter<?, ?> list(View root, int id) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) root.findViewById(id)).getAdapter();
    }

    @Test
    public void recordAndPublishMyVoiceCard() {
        State.User me = Session.signIn(server, "13700000001");
        PublishVoiceActivity activity = Robolectric.setupActivity(PublishVoiceActivity.class);
        // voiceBean is filled from a reply; clicks before that would act without the user's card
        // data.
        waitFor(() -> activity.voiceBean != null);
        activity.findViewById(R.id.rel_record_layout).performClick();

        // Peeking keeps the request queued for next, while the saved intent is what the result is
        // handed back against.
        Intent request = shadowOf(activity).peekNextStartedActivityForResult().intent;
        RecordActivity record = next(activity, RecordActivity.class);
        record.findViewById(R.id.iv_record).performClick();
        record.findViewById(R.id.iv_record).performClick();
        record.findViewById(R.id.ll_confirm).performClick();
        ShadowActivity result = shadowOf(record);
        assertTrue(record.isFinishing());
        // Confirming finished RecordActivity with a result, which is passed back to the publish
        // screen as the answer to its request.
        shadowOf(activity).receiveResult(request, result.getResultCode(), result.getResultIntent());

        // The upload has reached the server once a card is stored under my uid; then the play
        // controls replace the record entry.
        waitFor(() -> VoiceOps.voices(server).cards.containsKey(me.uid));
        waitFor(() -> activity.findViewById(R.id.ll_play_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.rel_record_layout).getVisibility());
    }

    @Test
    public void sharingEarnsAPointOnceATargetIsPicked() throws Exception {
        State.User me = Session.signIn(server, "13700000021");
        PublishVoiceActivity activity = Robolectric.setupActivity(PublishVoiceActivity.class);
        waitFor(() -> activity.voiceBean != null);
        // The share click starts a chooser; after its replies settle the point count is still 0,
        // so starting a share alone earns nothing.
        activity.findViewById(R.id.free_share).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        waitForReplies();
        assertEquals(0, SettingsOps.num(me, "point"));

        Bundle extras = chooser.getExtras();
        // The chooser carries an IntentSender to call back when a target is chosen; it is found by
        // type, not by key.
        IntentSender picked = extras.keySet().stream().map(extras::get).filter(IntentSender.class::isInstance)
                .map(IntentSender.class::cast).findFirst().get();
        // Sending it stands for the user picking a target, which must raise the point count from 0
        // to 1.
        picked.sendIntent(activity, 0, null, null, null);
        waitFor(() -> SettingsOps.num(me, "point") == 1);
    }

    @Test
    public void aMatchAppearsInTheMatchedList() {
        State.User me = Session.signIn(server, "13700000011");
        State.User other = user("13700000012");
        VoiceOps.Voices voices = VoiceOps.voices(server);
        // A like from other to me with "voice" plus my like back makes the pair mutual.
        voices.like(other.uid, me.uid, "voice");
        voices.like(me.uid, other.uid, null);
        PublishVoiceActivity activity = Robolectric.setupActivity(PublishVoiceActivity.class);
        // Index 1 among the screen's fragments is expected to be the matched list.
        MatchSuccessFragment matched = (MatchSuccessFragment) activity.getSupportFragmentManager().getFragments().get(1);
        // The fragment's count comes from the server; with one mutual like it must reach 1 before
        // the tab title is checked.
        waitFor(() -> matched.getTitleNum() == 1);

        activity.findViewById(R.id.rb_matched).performClick();
        assertEquals("匹配成功 1", ((TextView) activity.findViewById(R.id.tv_received)).getText().toString());
        assertEquals(1, list(matched.getView(), R.id.recyclerview).getData().size());
    }

    @Test
    public void aVipAgreesToALikeFromTheLikeList() {
        State.User me = Session.signIn(server, "13700000021");
        State.User fan = user("13700000022");
        VoiceOps.Voices voices = VoiceOps.voices(server);
        // Marks me a VIP for one day from now, 86,400,000 ms being 24 hours.
        voices.vipUntil.put(me.uid, System.currentTimeMillis() + 86_400_000L);
        voices.like(fan.uid, me.uid, null);
        PublishVoiceActivity activity = Robolectric.setupActivity(PublishVoiceActivity.class);
        waitFor(() -> activity.voiceBean != null);
        activity.findViewById(R.id.ll_card).performClick();

        MatchListActivity likes = next(activity, MatchListActivity.class);
        RecyclerView recycler = likes.findViewById(R.id.recyclerView);
        // Both the adapter's data and the drawn rows must reach one before a row is clicked.
        waitFor(() -> list(likes.getWindow().getDecorView(), R.id.recyclerView).getData().size() == 1
                && recycler.getChildCount() == 1);
        // The fan's profile has no area, so the row's area text is empty.
        assertEquals("", ((TextView) recycler.getChildAt(0).findViewById(R.id.tv_area)).getText().toString());
        recycler.getChildAt(0).findViewById(R.id.ll_match).performClick();
        // Agreeing records the match under both uids.
        waitFor(() -> voices.matched.containsKey(me.uid));
        assertTrue(voices.matched.get(fan.uid).containsKey(me.uid));
    }

    @Test
    public void receivedVoicesListTheSuperLikes() {
        State.User me = Session.signIn(server, "13700000031");
        // Two likes, one with "voice": the screen counts one super like and two people liking my
        // voice, and lists only the super like.
        VoiceOps.voices(server).like(user("13700000032").uid, me.uid, "voice");
        VoiceOps.voices(server).like(user("13700000033").uid, me.uid, null);
        ReceivedVoiceActivity activity = Robolectric.setupActivity(ReceivedVoiceActivity.class);
        TextView received = activity.findViewById(R.id.tv_received);
        waitFor(() -> "我收到的超级喜欢 1".equals(received.getText().toString()));
        assertEquals("2人喜欢我的声音", ((TextView) activity.findViewById(R.id.tv_likenum)).getText().toString());
        assertEquals(1, list(activity.getWindow().getDecorView(), R.id.recyclerView).getData().size());
    }
}
