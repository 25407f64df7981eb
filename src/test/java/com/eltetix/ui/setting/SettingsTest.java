/*
 * Covers several settings screens against the fake server. The screens tested are the signature
 * edit, the profile edit, invite-code binding, withdrawal within the available income, exchanging
 * points for viewing cards, the WeChat binding QR code, and the bills screen's outgoing and income
 * tabs. Each test signs in a fresh number and seeds server state directly where it needs to. It
 * then starts the screen from a host and checks both the UI and what the server stored. bills
 * opens a new bills screen on each call and waits until the chosen tab has rows.
 */
package com.eltetix.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltetix.R;
import com.eltetix.Session;
import com.eltetix.server.ProfileOps;
import com.eltetix.server.State;
import com.example.net.bean.IncomBean;
import com.example.net.bean.OutComBean;
import com.example.net.net.HttpManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends SettingsTestBase {
    @Test
    public void changeSignature() {
        State.User u = Session.signIn(server, "13800000001");
        FragmentActivity host = host();
        Fragment fragment = new Fragment();
        // ChangeSignActivity is started through a fragment, so an empty one is attached with
        // commitNow to be in place at once.
        host.getSupportFragmentManager().beginTransaction().add(fragment, "f").commitNow();
        // The screen starts with an empty signature, so tapping done right away hits the
        // empty-text check below.
        ChangeSignActivity.start(host, fragment, 103, "");
        ChangeSignActivity sign = next(host, ChangeSignActivity.class);

        sign.findViewById(R.id.tv_down).performClick();
        waitFor(() -> "个性签名不能为空".equals(ShadowToast.getTextOfLatestToast()));
        // A missing signature counts as empty, so the refused save leaves the signature either
        // unset or empty.
        assertEquals("", u.profile.get("signature") == null ? "" : u.profile.get("signature"));

        ((EditText) sign.findViewById(R.id.et_name)).setText("今天也要开心");
        sign.findViewById(R.id.tv_down).performClick();
        waitFor(sign::isFinishing);
        assertEquals("今天也要开心", u.profile.get("signature"));
        // A successful save finishes with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(sign).getResultCode());
    }

    @Test
    public void editProfileSavesAndLeavesUnchangedWithoutAsking() {
        State.User u = Session.signIn(server, "13800000002");
        // weixin is removed so that the profile lacks a field when the screen loads it.
        u.profile.remove("weixin");
        Activity host = host();
        EditUserInfoActivity.start(host);
        EditUserInfoActivity edit = next(host, EditUserInfoActivity.class);
        EditText name = edit.findViewById(R.id.et_name);
        // Back is pressed only after the form shows the loaded name, and the screen must then
        // finish at once.
        waitFor(() -> name.getText().toString().equals(u.profile.get("nick_name")));
        edit.onBackPressed();
        assertTrue(edit.isFinishing());

        EditUserInfoActivity.start(host);
        EditUserInfoActivity again = next(host, EditUserInfoActivity.class);
        EditText newName = again.findViewById(R.id.et_name);
        waitFor(() -> newName.getText().length() > 0);
        newName.setText("小王");
        ((EditText) again.findViewById(R.id.et_qq)).setText("10001");
        again.findViewById(R.id.tv_editdone).performClick();
        waitFor(again::isFinishing);
        assertEquals("小王", u.profile.get("nick_name"));
        assertEquals("10001", u.profile.get("qq"));
    }

    @Test
    public void bindInviteCode() {
        State.User inviter = Session.signIn(server, "13800000003");
        // The inviter's user_code is what the invitee types; binding records the inviter's uid and
        // sets bind_code to 1.
        inviter.profile.put("user_code", 246810);
        State.User u = Session.signIn(server, "13800000004");
        Activity host = host();
        BindCodeActivity.start(host);
        BindCodeActivity screen = next(host, BindCodeActivity.class);
        ((EditText) screen.findViewById(R.id.et_code)).setText("246810");
        screen.findViewById(R.id.tv_bind).performClick();
        waitFor(screen::isFinishing);
        assertEquals(1, u.profile.get("bind_code"));
        assertEquals(inviter.uid, u.profile.get("inviter"));
    }

    @Test
    public void withdrawAtMostTheIncome() {
        State.User u = Session.signIn(server, "13800000005");
        // A surplus of 50.0 is the income that can be withdrawn: 80 is over it, and 20 leaves
        // 30.0.
        u.profile.put("surplus", 50.0);
        Activity host = host();
        CashOutActivity.start(host, 50.0);
        CashOutActivity screen = next(host, CashOutActivity.class);
        EditText amount = screen.findViewById(R.id.et_cash_amount);

        // A lone dot counts as no amount entered.
        amount.setText(".");
        screen.findViewById(R.id.btn_cash).performClick();
        waitFor(() -> "请输入提现金额".equals(ShadowToast.getTextOfLatestToast()));

        amount.setText("80");
        screen.findViewById(R.id.btn_cash).performClick();
        waitFor(() -> "提现金额不能超过可提现收益".equals(ShadowToast.getTextOfLatestToast()));

        amount.setText("20");
        screen.findViewById(R.id.btn_cash).performClick();
        waitFor(screen::isFinishing);
        assertEquals(30.0, (double) u.profile.get("surplus"), 0.001);
    }

    @Test
    public void exchangePointsForViewingCards() {
        State.User u = Session.signIn(server, "13800000008");
        // One tap on add followed by ok leaves 2 cards and 1 of the 3 points.
        u.profile.put("point", 3);
        Activity host = host();
        ReceivedGiftActivity.start(host);
        ReceivedGiftActivity screen = next(host, ReceivedGiftActivity.class);
        waitFor(() -> "0".equals(((TextView) screen.findViewById(R.id.tv_card_num)).getText().toString()));
        screen.findViewById(R.id.tv_pay).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.add).performClick();
        dialog.findViewById(R.id.tv_ok).performClick();
        waitFor(() -> "2".equals(((TextView) screen.findViewById(R.id.tv_card_num)).getText().toString()));
        assertEquals(1, u.profile.get("point"));
    }

    @Test
    public void weChatBindingQrCode() {
        Session.signIn(server, "13800000009");
        Activity host = host();
        BindWxActivity.start(host);
        BindWxActivity screen = next(host, BindWxActivity.class);
        // The QR code image arrives after a request, so the test only checks that a drawable is
        // set.
        waitFor(() -> ((ImageView) screen.findViewById(R.id.iv_code)).getDrawable() != null);
    }

    /** A gift is billed on the sender's outgoing tab and earned, from the sender, on the receiver's income tab. */
    @Test
    public void billsListSpendingAndIncome() throws IOException {
        State.User receiver = signIn("13800000011");
        State.User u = signIn("13800000010");
        // exchange_prop with 2 and the gift of 2 create the two outgoing rows asserted below, paid
        // for with these points and diamonds.
        u.profile.put("point", 2);
        ProfileOps.giveDiamonds(server, u.uid, 20);
        HttpManager.getInstance().exchange_prop(u.uid, 2L).execute();
        HttpManager.getInstance().sendGift(u.uid, receiver.uid, 1, 2L).execute();
        // Tab 2 is the outgoing list, and the gift, which was sent last, is listed first.
        List<?> out = bills(2);
        assertEquals("送出玫瑰x2", ((OutComBean.ListBean) out.get(0)).getCosttype_des());
        assertEquals("兑换观看卡2张", ((OutComBean.ListBean) out.get(1)).getCosttype_des());

        // Signing in as the receiver again switches the session, so the bills screen loads the
        // receiver's income.
        signIn("13800000011");
        // Tab 1 is the income list, and its first row is the gift.
        IncomBean.ListBean in = (IncomBean.ListBean) bills(1).get(0);
        assertEquals("收到玫瑰x2", in.getMark_des());
        assertEquals(u.profile.get("nick_name"), in.getGnick());
        assertFalse(in.getUtime().isEmpty());
        // The receiver's surplus ends at 2.0 after the gift.
        assertEquals(2.0, (double) receiver.profile.get("surplus"), 0.001);
    }

    /** The rows of the bills screen's tab, once it has some. */
    private static List<?> bills(int tab) {
        Activity host = host();
        BillDetailActivity.start(host);
        BillDetailActivity screen = next(host, BillDetailActivity.class);
        // tab gives the fragment at that index, and its recycler's adapter holds the rows once
        // they are loaded.
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) ((RecyclerView) tab(screen, tab).getView().findViewById(R.id.recycler)).getAdapter();
        // Rows arrive after the bills request, so the helper waits until the adapter has data
        // before returning it.
        waitFor(() -> !rows.getData().isEmpty());
        return rows.getData();
    }
}
