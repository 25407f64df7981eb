/*
 * Buys a voice card and follows the payment result. buy opens the publish screen, goes to the card
 * shop, waits for its three cards, picks WeChat or Alipay in the pay dialog and pays, recording
 * each PayStatusEvent through an EventBus subscription that lives only around the pay click. The
 * tests then check the server's order is unpaid and the user is not a VIP, and that the shop
 * closes only on a "success" event.
 */
package com.eltetix.ui.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.eltetix.AppTest;
import com.eltetix.R;
import com.eltetix.Session;
import com.eltetix.adapter.VcardAdapter;
import com.eltetix.server.State;
import com.eltetix.server.VoiceOps;
import com.eltetix.util.XClickUtil;
import com.eltetix.ui.dialog.PayWayDialog;
import com.example.net.bean.PayStatusEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CardShopActivityTest extends AppTest {

    @Before
    public void forgetLastClick() throws Exception {
        // XClickUtil keeps the last clicked view id in a static field that outlives each test;
        // zeroing it keeps one test's clicks from affecting the first click of the next.
        Field last = XClickUtil.class.getDeclaredField("lastViewId");
        last.setAccessible(true);
        last.setInt(null, 0);
    }
    /**
     * Filled by onPay in arrival order; JUnit makes a new instance per test, so each test starts
     * with an empty list.
     */
    private final List<String> results = new ArrayList<>();

    @Subscribe
    public void onPay(PayStatusEvent event) {
        results.add(event.getPayResult());
    }

    /**
     * payWay 0 picks WeChat, any other value picks Alipay.
     */
    private CardShopActivity buy(int payWay) {
        PublishVoiceActivity publish = Robolectric.setupActivity(PublishVoiceActivity.class);
        // Advances the main looper one second so the publish screen's posted work runs before the
        // card entry is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        publish.findViewById(R.id.rel_vcard).performClick();
        Intent intent = shadowOf(publish).getNextStartedActivity();
        assertEquals(CardShopActivity.class.getName(), intent.getComponent().getClassName());
        CardShopActivity shop = Robolectric.buildActivity(CardShopActivity.class, intent).setup().get();
        VcardAdapter cards = (VcardAdapter) ((RecyclerView) shop.findViewById(R.id.recyclerView)).getAdapter();
        // The shop's cards come from the server; next is clicked only once all three have loaded.
        waitFor(() -> cards.getData().size() == 3);

        shop.findViewById(R.id.tv_next).performClick();
        PayWayDialog dialog = (PayWayDialog) ShadowDialog.getLatestDialog();
        (payWay == 0 ? dialog.binding.checkWecat : dialog.binding.checkAli).performClick();
        // Registering just before the pay click and unregistering in finally records only this
        // purchase's events and leaves no subscriber behind if the wait fails.
        EventBus.getDefault().register(this);
        try {
            dialog.binding.btnPay.performClick();
            waitFor(() -> !results.isEmpty());
        } finally {
            EventBus.getDefault().unregister(this);
        }
        return shop;
    }

    @Test
    public void aWechatPurchaseEndsUnpaidAndOnlyAPaidResultClosesTheShop() {
        State.User me = Session.signIn(server, "13600000001");
        CardShopActivity shop = buy(0);
        assertEquals("failed", results.get(0));
        assertFalse(shop.isFinishing());
        VoiceOps.Voices voices = VoiceOps.voices(server);
        // The last order in the list is the one this purchase made.
        Map<String, Object> order = voices.orders.get(voices.orders.size() - 1);
        assertEquals(me.uid, order.get("uid"));
        assertEquals(false, order.get("paid"));
        assertFalse(voices.isVip(me.uid));

        // Only this test's own call says paid: the shop then closes.
        EventBus.getDefault().post(new PayStatusEvent("success"));
        assertTrue(shop.isFinishing());
    }

    @Test
    public void anAlipayPurchaseEndsUnpaid() {
        State.User me = Session.signIn(server, "13600000002");
        buy(1);
        assertEquals("failed", results.get(0));
        // Matches any order by me, since the list can hold orders from other users.
        assertTrue(VoiceOps.voices(server).orders.stream().anyMatch(o -> me.uid.equals(o.get("uid"))));
        assertFalse(VoiceOps.voices(server).isVip(me.uid));
    }
}
