/*
 * Checks that the charm and wealth rankings follow from gifts sent through the HTTP client. Three
 * anchors are created, and the third is given diamonds and sends one gift each to the other two.
 * The charm ranking is then opened from the first anchor's profile, and the wealth ranking is
 * started directly with type 1. The figures asserted are the exact values the ranking screens show
 * for those two gifts.
 */
package com.eltetix.ui.main;

import static com.eltetix.ui.main.ProfileTest.next;
import static com.eltetix.ui.main.ProfileTest.open;
import static com.eltetix.ui.main.ProfileTest.text;
import static org.junit.Assert.assertEquals;

import com.eltetix.AppTest;
import com.eltetix.R;
import com.eltetix.Session;
import com.eltetix.server.ProfileOps;
import com.eltetix.server.State;
import com.eltetix.ui.setting.RankActivity;
import com.example.net.net.HttpManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RankTest extends AppTest {

    @Test
    public void theRanksComeFromTheGiftsSent() throws Exception {
        State.User first = ProfileTest.anchor("13800000701", "一号");
        State.User second = ProfileTest.anchor("13800000702", "二号");
        State.User me = ProfileTest.anchor("13800000703", "土豪");
        // Gives the sender a diamond balance to pay for both gifts sent below.
        ProfileOps.giveDiamonds(server, me.uid, 5000);
        HttpManager.getInstance().sendGift(me.uid, second.uid, 5, 2L).execute();
        HttpManager.getInstance().sendGift(me.uid, first.uid, 6, 3L).execute();

        AnchorDetailActivity profile = ProfileTest.profile(first);
        profile.findViewById(R.id.ll_meili).performClick();
        RankActivity charm = next(RankActivity.class);
        // The second row fills only after the ranking request returns, so the test waits on it
        // before checking the first row, which holds the anchor with the higher charm value.
        waitFor(() -> text(charm, R.id.tv_name2).equals("二号"));
        assertEquals("魅力榜", text(charm, R.id.tv_title));
        assertEquals("一号", text(charm, R.id.tv_name1));
        assertEquals("3942", text(charm, R.id.tv_value1));
        assertEquals("1040", text(charm, R.id.tv_value2));
        assertEquals("魅力值", text(charm, R.id.tv_meili1));

        // The wealth ranking is started on a fresh host with type 1 rather than from a profile,
        // and the only sender tops it.
        RankActivity wealth = open(RankActivity.class, host -> RankActivity.start(host, 1));
        waitFor(() -> text(wealth, R.id.tv_name1).equals("土豪"));
        assertEquals("4982", text(wealth, R.id.tv_value1));
    }
}
