/*
 * Tests the voice card swipe screen and the main screen's 音恋 tab against the stub server's voice
 * state. Each test starts with no cards and adds singers, each with a card URL and sex 2 unless
 * changed. Likes and skips count against a daily swipe quota, ending in a limit dialog; liking
 * someone who already liked me shows a match dialog and records the match both ways. A match
 * filter, set directly or picked on my card's screen opened from the tab, decides which card the
 * next like lands on.
 */
package com.eltetix.ui.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.viewpager.widget.ViewPager;

import com.eltetix.AppTest;
import com.eltetix.R;
import com.eltetix.Session;
import com.eltetix.server.State;
import com.eltetix.server.VoiceOps;
import com.eltetix.ui.main.MainActivity;
import com.eltetix.widget.MatchDialog;
import com.eltetix.widget.SlideLimitDialog;
import com.eltetix.widget.cardview.CardSlidePanel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.time.LocalDate;
import java.util.Iterator;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class VoiceMatchActivityTest extends AppTest {
    private VoiceOps.Voices voices;

    @Before
    public void clearCards() {
        // Clearing the cards means the panel shows only the singers this test adds.
        voices = VoiceOps.voices(server);
        voices.cards.clear();
    }

    /**
     * A card URL under the server's files path is what makes this user show up as a card.
     */
    static State.User singer(String phone) {
        State.User u = server.state.newUser(phone, "pw");
        u.profile.put("nick_name", "歌手" + phone);
        u.profile.put("sex", 2);
        VoiceOps.voices(server).cards.put(u.uid, server.origin() + "/files/" + u.uid);
        return u;
    }

    private VoiceMatchActivity open() {
        VoiceMatchActivity activity = Robolectric.setupActivity(VoiceMatchActivity.class);
        CardSlidePanel panel = activity.findViewById(R.id.image_slide_panel);
        // Cards are added from a reply; the test waits until at least one card view is in the
        // panel.
        waitFor(() -> panel.getChildCount() > 0);
        return activity;
    }

    @Test
    public void likeAndSkipCardsUntilTheQuotaDialog() {
        State.User me = Session.signIn(server, "13900000001");
        State.User a = singer("13900000002");
        State.User b = singer("13900000003");
        // The quota entry leaves two swipes for today: after the like swipesLeft is 1, after the
        // skip it is 0 and the limit dialog shows.
        voices.quota.put(me.uid, new Object[]{LocalDate.now().toString(), VoiceOps.DAILY_SWIPES - 2, 0});
        VoiceMatchActivity activity = open();

        activity.findViewById(R.id.iv_like).performClick();

        // Advances the clock 300 ms so the work the panel posts after a click runs before the
        // server is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        waitFor(() -> voices.swipesLeft(me.uid) == 1);
        activity.findViewById(R.id.iv_unlike).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SlideLimitDialog);

        // Which singer's card came first is not fixed, so likes are counted across both; exactly
        // one must exist.
        int liked = (voices.likes.getOrDefault(a.uid, Map.of()).containsKey(me.uid) ? 1 : 0)
                + (voices.likes.getOrDefault(b.uid, Map.of()).containsKey(me.uid) ? 1 : 0);
        assertEquals(1, liked);
        assertEquals(1, voices.skipped.get(me.uid).size());
        assertEquals(0, voices.swipesLeft(me.uid));
    }

    @Test
    public void likingSomeoneWhoLikedMeIsAMatch() {
        State.User me = Session.signIn(server, "13900000011");
        State.User a = singer("13900000012");
        // a already likes me, so my like on a's card is the second half of a match.
        voices.like(a.uid, me.uid, null);
        VoiceMatchActivity activity = open();

        activity.findViewById(R.id.iv_like).performClick();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MatchDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The match is stored under both uids.
        assertTrue(voices.matched.get(me.uid).containsKey(a.uid));
        assertTrue(voices.matched.get(a.uid).containsKey(me.uid));
    }

    @Test
    public void cardsFollowTheMatchFilter() {
        State.User me = Session.signIn(server, "13900000021");
        State.User girl = singer("13900000022");
        State.User boy = singer("13900000023");
        // With filter 1 and the boy as the only sex 1 singer, the like must land on him and never
        // on the girl.
        boy.profile.put("sex", 1);
        voices.filters.put(me.uid, 1);
        VoiceMatchActivity activity = open();

        activity.findViewById(R.id.iv_like).performClick();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        waitFor(() -> voices.likes.containsKey(boy.uid));
        assertFalse(voices.likes.containsKey(girl.uid));
    }

    /** The main screen's 音恋 tab, once its cards show. */
    private static View voiceTab(MainActivity main) {
        // The main screen's replies settle before switching, so the tab's card load is not mixed
        // with them.
        waitForReplies();
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(2);
        View tab = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof VoiceMatchFragment).findFirst().get().getView();
        CardSlidePanel panel = tab.findViewById(R.id.image_slide_panel);
        waitFor(() -> panel.getChildCount() > 0);
        return tab;
    }

    @Test
    public void theVoiceTabLikesACard() {
        Session.signIn(server, "13900000031");
        State.User a = singer("13900000032");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        View tab = voiceTab(main);

        tab.findViewById(R.id.iv_like).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        waitFor(() -> voices.likes.containsKey(a.uid));
    }

    /** A filter chosen on my voice card's screen (opened from the tab) reloads the tab's cards. */
    @Test
    public void theVoiceTabFollowsANewFilter() {
        Session.signIn(server, "13900000041");
        singer("13900000042");
        singer("13900000043");
        // The two singers are taken in the order the cards map gives them, and the second is made
        // a boy; no filter is set yet.
        Iterator<String> order = voices.cards.keySet().iterator();
        State.User first = server.state.users.get(order.next());
        State.User boy = server.state.users.get(order.next());
        boy.profile.put("sex", 1);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        View tab = voiceTab(main);

        tab.findViewById(R.id.iv_me).performClick();
        Intent mine;
        // The tab click can start other screens first, so intents are taken until the one for
        // PublishVoiceActivity.
        do {
            mine = shadowOf(main).getNextStartedActivity();
        } while (!PublishVoiceActivity.class.getName().equals(mine.getComponent().getClassName()));
        PublishVoiceActivity publish = Robolectric.buildActivity(PublishVoiceActivity.class, mine).setup().get();
        waitForReplies();
        publish.findViewById(R.id.iv_filter).performClick();
        // The filter choices are in a popup window; tv_boy picks the boy filter.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_boy).performClick();
        waitForReplies();
        // The filter's reply posts the event, and the tab's reload is a second request.
        waitForReplies();

        // After the reload the like must land on the boy, not on the first singer.
        tab.findViewById(R.id.iv_like).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        waitFor(() -> voices.likes.containsKey(boy.uid));
        assertFalse(voices.likes.containsKey(first.uid));
    }
}
