package com.eltetix.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.TextView;

import com.eltetix.R;
import com.eltetix.server.State;

import org.junit.Test;
import org.junit.runner.RunWith;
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
        waitFor(() -> "已完成上述操作，提交审核".equals(((TextView) screen.findViewById(R.id.tv_status)).getText().toString()));
        screen.findViewById(R.id.tv_status).performClick();
        waitFor(() -> "请上传语音简介后再申请".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(u.profile.get("auth_status"));

        u.profile.put("audio", server.origin() + "/files/intro.mp3");
        ApplyStatusActivity.star(host);
        ApplyStatusActivity again = next(host, ApplyStatusActivity.class);
        waitForReplies();
        again.findViewById(R.id.tv_status).performClick();
        waitFor(again::isFinishing);
        assertEquals(0, u.profile.get("auth_status"));
    }

    @Test
    public void callSettingsVoiceType() throws IOException {
        State.User u = signIn("13800000011");
        Activity host = host();
        NewCallSettingActivity.start(host);
        NewCallSettingActivity screen = next(host, NewCallSettingActivity.class);
        row(screen.findViewById(R.id.recyclerview), 1).performClick();
        waitFor(() -> Integer.valueOf(2).equals(u.profile.get("sound_type")));
    }
}
