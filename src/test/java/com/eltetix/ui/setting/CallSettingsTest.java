/*
 * Exercises the call settings screens against the fake server. The tests cover applying to take
 * calls, which is refused with a toast until the profile has a voice intro, and choosing the voice
 * type from a list. They also cover moving from the anchor intro to the apply status screen, and
 * setting a per-minute price on a separate price screen whose result is fed back by hand. Each
 * test signs in a fresh phone number and starts its screens from a host activity supplied by the
 * base class.
 */
package com.eltetix.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.eltetix.R;
import com.eltetix.server.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class CallSettingsTest extends SettingsTestBase {
    @Test
    public void applyForCallsNeedsVoiceIntro() throws IOException {
        State.User u = signIn("13800000002");
        Activity host = host();
        ApplyStatusActivity.star(host);
        ApplyStatusActivity screen = next(host, ApplyStatusActivity.class);
        // The status button's text comes from a request, so the test waits for it before clicking.
        waitFor(() -> "已完成上述操作，提交审核".equals(((TextView) screen.findViewById(R.id.tv_status)).getText().toString()));
        screen.findViewById(R.id.tv_status).performClick();
        waitFor(() -> "请上传语音简介后再申请".equals(ShadowToast.getTextOfLatestToast()));
        // A refused application leaves auth_status unset on the server.
        assertNull(u.profile.get("auth_status"));

        // Adding an audio URL to the profile is what lets the second attempt through.
        u.profile.put("audio", server.origin() + "/files/intro.mp3");
        // The screen is opened again so that it loads the profile with the audio set.
        ApplyStatusActivity.star(host);
        ApplyStatusActivity again = next(host, ApplyStatusActivity.class);
        // Waits for the outstanding replies, so the new screen has loaded its status before the
        // click.
        waitForReplies();
        again.findViewById(R.id.tv_status).performClick();
        waitFor(again::isFinishing);
        // A submitted application is stored with auth_status 0.
        assertEquals(0, u.profile.get("auth_status"));
    }

    @Test
    public void callSettingsVoiceType() throws IOException {
        State.User u = signIn("13800000011");
        Activity host = host();
        NewCallSettingActivity.start(host);
        NewCallSettingActivity screen = next(host, NewCallSettingActivity.class);
        // Row 1 of the voice type list is stored on the server as sound_type 2.
        row(screen.findViewById(R.id.recyclerview), 1).performClick();
        waitFor(() -> Integer.valueOf(2).equals(u.profile.get("sound_type")));
    }

    @Test
    public void anchorIntroGoesOnToApplyStatus() throws IOException {
        signIn("13800000021");
        Activity host = host();
        ApplyInfoActivity.start(host);
        ApplyInfoActivity screen = next(host, ApplyInfoActivity.class);
        View apply = screen.findViewById(R.id.btn_apply);
        waitFor(() -> apply.getVisibility() == View.VISIBLE);
        apply.performClick();
        next(screen, ApplyStatusActivity.class);
    }

    @Test
    public void callPriceChosenOnPriceScreen() throws IOException {
        State.User u = signIn("13800000022");
        Activity host = host();
        NewCallSettingActivity.start(host);
        NewCallSettingActivity screen = next(host, NewCallSettingActivity.class);
        // Runs the looper so the screen sends its first request before the test waits on the price
        // text.
        shadowOf(Looper.getMainLooper()).idle();
        TextView price = screen.findViewById(R.id.tv_price);
        // A profile with no price set shows 0.0.
        waitFor(() -> "0.0钻石/分钟".equals(price.getText().toString()));
        price.performClick();
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        PriceSettingAct set = Robolectric.buildActivity(PriceSettingAct.class, request).setup().get();
        assertEquals("钻石/分钟", ((TextView) set.findViewById(R.id.tv_type)).getText().toString());
        ((EditText) set.findViewById(R.id.et_name)).setText(".");
        // A lone dot is refused with a toast as a price that is not above zero.
        set.findViewById(R.id.tv_down).performClick();
        assertEquals("价格必须大于0", ShadowToast.getTextOfLatestToast());
        // Runs the looper between the two clicks on tv_down so that the second click is not
        // dropped by ButterKnife.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) set.findViewById(R.id.et_name)).setText("5");
        set.findViewById(R.id.tv_down).performClick();
        // The price screen's result is handed back to the settings screen by hand, because the two
        // activities were built separately.
        shadowOf(screen).receiveResult(request, shadowOf(set).getResultCode(), shadowOf(set).getResultIntent());
        waitFor(() -> "5.0钻石/分钟".equals(price.getText().toString()));
        // The server stores the price as the double 5.0 under is_charge.
        assertEquals(5.0, u.profile.get("is_charge"));
    }
}
