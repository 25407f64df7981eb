/*
 * Tests the anchor profile screen and the screens reached from it: search by id, the posts tab,
 * follow and unfollow, buying gifts, a guard and a contact card, and two ARouter routes. The
 * shared static helpers start each screen through its own start method from a throwaway host
 * activity. They then take the started intent off the application's queue and build the real
 * activity from it. Balances are set straight on the server, so each purchase is tried first
 * without diamonds and then with a known amount. The leftover balance then shows the price.
 */
package com.eltetix.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltetix.AppTest;
import com.eltetix.R;
import com.eltetix.Session;
import com.eltetix.adapter.NewDynamicAcapter;
import com.eltetix.server.ProfileOps;
import com.eltetix.server.State;
import com.eltetix.ui.setting.MyWallActivity;
import com.example.net.net.HttpManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AppTest {

    /** Starts a screen the way the app does (its start method, from another screen) and runs the started one. */
    static <T extends Activity> T open(Class<T> type, Consumer<Activity> starter) {
        // A bare FragmentActivity serves only as the caller passed to the start method.
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        starter.accept(host);
        return next(type);
    }

    /** The screen the app started last, from any screen or through ARouter. */
    static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Fails at once if a different screen was started, before anything is built.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup runs the create, start and resume steps with the app's own intent, so extras reach
        // the screen as they do in the app.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** The dialog showing the view with this id, once it shows. */
    static Dialog dialog(int id) {
        // Polls until the latest dialog holds the id, since the dialog may open only after a reply
        // and an older dialog can be the latest until then.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    static void confirm() {
        // Taps confirm on the latest tip dialog, waiting first until one with a confirm button is
        // shown.
        dialog(R.id.tv_tip_confirm).findViewById(R.id.tv_tip_confirm).performClick();
    }

    static State.User anchor(String phone, String nick) {
        State.User anchor = Session.signIn(server, phone);
        // The nick name is set on the server profile after sign-in, so the screens that load it
        // show this value.
        anchor.profile.put("nick_name", nick);
        return anchor;
    }

    static AnchorDetailActivity profile(State.User anchor) {
        AnchorDetailActivity a = open(AnchorDetailActivity.class, host -> AnchorDetailActivity.start(host, anchor.uid));
        // The name appearing is the sign that the profile reply has been applied.
        waitFor(() -> text(a, R.id.tv_name).equals(anchor.profile.get("nick_name")));
        return a;
    }

    @Test
    public void searchOpensAProfileByIdAndSaysWhenNoneHasIt() {
        State.User anchor = anchor("13800000101", "小美");
        Session.signIn(server, "13800000102");
        SearchActivity search = open(SearchActivity.class, SearchActivity::start);
        EditText id = search.findViewById(R.id.et_content);

        // An id that no user has gives the not-found message.
        id.setText("99999");
        search.findViewById(R.id.btn_search).performClick();
        waitFor(() -> text(search, R.id.tv_result).equals("未搜索到该用户"));

        id.setText(anchor.uid);
        search.findViewById(R.id.btn_search).performClick();
        waitFor(() -> text(search, R.id.tv_result).equals("搜索结果"));
        assertEquals("小美", text(search, R.id.tv_name));
        search.findViewById(R.id.ll_result).performClick();
        AnchorDetailActivity detail = next(AnchorDetailActivity.class);
        waitFor(() -> text(detail, R.id.tv_name).equals("小美"));
        assertEquals("ID:" + anchor.uid, text(detail, R.id.tv_id));
    }

    @Test
    public void thePostsTabListsTheAnchorsPosts() throws Exception {
        State.User anchor = anchor("13800000801", "小诗");
        File image = File.createTempFile("post", ".png");
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        // The post is sent straight through the HTTP client by the anchor, with a three-byte temp
        // image attached.
        HttpManager.getInstance().sendDyanmic(anchor.uid, "今天的晚霞", 0, Collections.singletonList(image), 0, null).execute();
        Session.signIn(server, "13800000802");
        RecyclerView posts = profile(anchor).findViewById(R.id.recyclerview);
        waitFor(() -> ((NewDynamicAcapter) posts.getAdapter()).getOriginData().size() == 1);
    }

    @Test
    public void followAndUnfollow() throws InterruptedException {
        State.User anchor = anchor("13800000201", "阿紫");
        State.User me = Session.signIn(server, "13800000202");
        AnchorDetailActivity detail = profile(anchor);
        assertEquals("关注", text(detail, R.id.tv_follow));

        detail.findViewById(R.id.tv_follow).performClick();
        waitFor(() -> text(detail, R.id.tv_follow).equals("已关注"));
        assertTrue(ProfileOps.follows(me, anchor.uid));
        // The fans counter follows the follow state: 1 after following and 0 after unfollowing.
        assertEquals("1", text(detail, R.id.tv_fans));

        Thread.sleep(1100); // the profile ignores a second tap on the same button within a second
        detail.findViewById(R.id.tv_follow).performClick();
        waitFor(() -> !ProfileOps.follows(me, anchor.uid) && text(detail, R.id.tv_fans).equals("0"));
        assertEquals("关注", text(detail, R.id.tv_follow));
    }

    @Test
    public void aGiftNeedsDiamondsAndShowsOnTheProfile() {
        State.User anchor = anchor("13800000301", "晴天");
        State.User me = Session.signIn(server, "13800000302");
        AnchorDetailActivity detail = profile(anchor);
        detail.findViewById(R.id.ll_send_gif).performClick();
        SendGiftActivity shop = next(SendGiftActivity.class);
        RecyclerView gifts = shop.findViewById(R.id.recyclerview);
        waitFor(() -> gifts.getChildCount() > 1);
        // Picks the second gift. The count field is set to 2 and still reads 2 on the second
        // attempt below.
        gifts.getChildAt(1).performClick();
        ((EditText) shop.findViewById(R.id.et_count)).setText("2");

        shop.findViewById(R.id.btn_send).performClick();
        confirm();
        // Confirming the purchase without diamonds leads to the low-balance tip, and its confirm
        // opens the wallet screen.
        waitFor(() -> "钻石余额不足快去充值吧".equals(text(dialog(R.id.tv_tip_content), R.id.tv_tip_content)));
        confirm();
        assertEquals(MyWallActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        ProfileOps.giveDiamonds(server, me.uid, 50);
        gifts.getChildAt(1).performClick();
        shop.findViewById(R.id.btn_send).performClick();
        confirm();
        // With 50 diamonds, 10 left means the two gifts cost 40, so 20 each, and the anchor's val1
        // rises by that 40.
        waitFor(() -> text(shop, R.id.tv_avaiable).equals("10"));
        assertEquals(40, anchor.profile.get("val1"));

        AnchorDetailActivity again = profile(anchor);
        waitFor(() -> text(again, R.id.tv_received).equals("Ta收到的礼物数 2"));
        // The profile shows the gift count of 2 and the val1 total of 40.
        assertEquals("40", text(again, R.id.tv_meili));
    }

    @Test
    public void theGuardRouteBuysAGuardWhenThereAreDiamonds() {
        State.User anchor = anchor("13800000401", "星星");
        State.User me = Session.signIn(server, "13800000402");
        ARouter.getInstance().build("/app/GuardActivity").withString("targetId", anchor.uid).navigation();
        GuardActivity guard = next(GuardActivity.class);
        RecyclerView items = guard.findViewById(R.id.recyclerView);
        // Three guard options are expected, and the first is chosen.
        waitFor(() -> items.getChildCount() == 3);
        items.getChildAt(0).performClick();

        guard.findViewById(R.id.btn_buy).performClick();
        confirm();
        waitFor(() -> "钻石余额不足快去充值吧".equals(text(dialog(R.id.tv_tip_content), R.id.tv_tip_content)));
        // The failed purchase leaves no guard record.
        assertFalse(ProfileOps.guards(me, anchor.uid));

        ProfileOps.giveDiamonds(server, me.uid, 350);
        guard.findViewById(R.id.btn_buy).performClick();
        confirm();
        waitFor(guard::isFinishing);
        assertTrue(ProfileOps.guards(me, anchor.uid));
        // item ends at 50 after 350 were given, so the first guard option costs 300. A successful
        // purchase also closes the screen.
        assertEquals(50, me.profile.get("item"));
        // The anchor's profile then counts one guard.
        assertEquals("1人", text(profile(anchor), R.id.tv_guard));
    }

    @Test
    public void theContactCardIsShownOnceBought() {
        State.User anchor = anchor("13800000501", "小雨");
        anchor.profile.put("weixin", "xiaoyu88");
        State.User me = Session.signIn(server, "13800000502");
        ProfileOps.giveDiamonds(server, me.uid, 600);
        AnchorDetailActivity detail = profile(anchor);

        detail.findViewById(R.id.ll_wechat).performClick();
        // The price is asked for before any purchase; the 600 diamonds given cover it.
        assertEquals("你还未购买对方明信片，是否花费500钻石购买？", text(dialog(R.id.tv_tip_content), R.id.tv_tip_content));
        confirm();
        assertEquals("微信：xiaoyu88", text(dialog(R.id.tv_wechat), R.id.tv_wechat));
        // 600 minus the 500 asked for leaves 100 in item, and the card shows the stored weixin
        // value.
        assertEquals(100, me.profile.get("item"));
    }

    @Test
    public void theProfileRouteOpensTheProfile() {
        State.User anchor = anchor("13800000601", "月亮");
        Session.signIn(server, "13800000602");
        // The route takes the anchor's uid as anchorId and must start the same profile screen.
        ARouter.getInstance().build("/app/AnchorDetailActivity").withString("anchorId", anchor.uid).navigation();
        AnchorDetailActivity detail = next(AnchorDetailActivity.class);
        waitFor(() -> text(detail, R.id.tv_name).equals("月亮"));
    }
}
