/*
 * Drives the wallet-related settings screens end to end against a StubServer. Each test signs in
 * its own phone number, starts a screen from a bare host activity and follows the intent that
 * start(...) fired. The invite test checks that the code and share link shown come from the
 * signed-in profile. The recharge test checks that a failed payment on the client leaves the order
 * unpaid and credits nothing until the server marks it paid.
 */
package com.eltetix.ui.setting;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.eltetix.R;
import com.eltetix.server.SettingsOps;
import com.eltetix.server.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class WalletTest extends SettingsTestBase {
    @Test
    public void inviteCode() throws IOException {
        State.User u = signIn("13800000012");
        Activity host = host();
        GetCodeActivity.start(host);
        GetCodeActivity screen = next(host, GetCodeActivity.class);
        // Lets the screen's startup requests finish, so the visibility check sees the state after
        // the replies.
        waitForReplies();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_get_code).getVisibility());
        screen.findViewById(R.id.tv_get_code).performClick();
        waitFor(() -> !((TextView) screen.findViewById(R.id.tv_code)).getText().toString().isEmpty());
        assertEquals(String.valueOf(u.profile.get("user_code")), ((TextView) screen.findViewById(R.id.tv_code)).getText().toString());
        assertEquals(server.baseUrl() + "web/invite?code=" + u.profile.get("user_code"),
                ((TextView) screen.findViewById(R.id.tv_link)).getText().toString());
    }

    @Test
    public void rechargeStaysUnpaid() throws IOException {
        State.User u = signIn("13800000013");
        Activity host = host();
        MyWallActivity.start(host);
        MyWallActivity wall = next(host, MyWallActivity.class);
        View first = row(wall.findViewById(R.id.recycler), 0);
        assertEquals("60钻石", ((TextView) first.findViewById(R.id.tv_count)).getText().toString());
        first.findViewById(R.id.tv_amount).performClick();
        PayActivity pay = next(wall, PayActivity.class);
        pay.findViewById(R.id.btn_pay).performClick();
        // Once the failure toast appears, the first wallet order must still have status 0 and the
        // profile's item count must still be 0.
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> order = SettingsOps.wallet(server).orders.get(0);
        assertEquals(0, order.get("status"));
        assertEquals(0, u.profile.get("item"));

        // Marking the order paid on the server side is what credits its qty to the profile's item
        // count.
        SettingsOps.paid(server, (String) order.get("order_no"));
        assertEquals(order.get("qty"), u.profile.get("item"));
    }
}
