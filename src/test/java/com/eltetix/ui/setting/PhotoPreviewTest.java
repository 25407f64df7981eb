/*
 * Checks paying for a paid post with viewing cards in the photo preview dialog. One user publishes
 * a paid post, and another fetches it through the HTTP client and opens the preview, where the pay
 * button asks for two cards. The first payment fails for lack of cards. After the card count is
 * set to 3, payment succeeds, leaves 1 card and marks the post as paid for that user.
 */
package com.eltetix.ui.setting;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.eltetix.AppTest;
import com.eltetix.Posts;
import com.eltetix.R;
import com.eltetix.Session;
import com.eltetix.server.State;
import com.example.net.bean.DynamicBean;
import com.example.net.net.HttpManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhotoPreviewTest extends AppTest {

    @Test
    public void paidPostUnlocksOnlyWithEnoughViewingCards() throws Exception {
        State.User author = Session.signIn(server, "13500000001");
        // The author's attention_val of 2 matches the two cards the pay button later asks for.
        author.profile.put("attention_val", "2");
        Posts.publish(server, author, "paid", 1, 1);
        State.User me = Session.signIn(server, "13500000002");
        DynamicBean.DynamicItem item = HttpManager.getInstance().getDynamicList(me.uid, 1, 10, 1, author.uid, null, null)
                .execute().body().getData().getList().get(0);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The fragment is shown under the tag "dialog", which the lookups below depend on.
        PhotoPreviewFragment.start(host.getSupportFragmentManager(), item, 0, false);
        waitFor(() -> host.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        View preview = host.getSupportFragmentManager().findFragmentByTag("dialog").getView();
        TextView pay = preview.findViewById(R.id.btn_paycard);
        waitFor(() -> pay.getText().toString().equals("支付2张观看卡"));

        pay.performClick();
        // Payment asks for confirmation first, and confirmTip answers that dialog.
        Posts.confirmTip();
        waitFor(() -> pay.getText().toString().equals("支付失败，观看卡不足"));
        assertEquals("去兑换观看卡", ((TextView) preview.findViewById(R.id.tv_tip)).getText().toString());

        // With 3 cards and a price of 2, a successful payment leaves 1 card, as asserted below.
        me.profile.put("card_num", 3);
        pay.performClick();
        Posts.confirmTip();
        waitFor(() -> pay.getText().toString().equals("支付成功"));
        assertEquals(1, me.profile.get("card_num"));
        // is_pay of 1 from the pay info call shows that the server recorded the purchase for this
        // user.
        assertEquals(1, Posts.call(server, me, "getDynamicPayInfo", "id", item.getId()).get("is_pay").getAsInt());
    }
}
