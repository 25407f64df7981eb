package com.eltetix.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.contrarywind.view.WheelView;
import com.eltetix.AppTest;
import com.eltetix.R;
import com.eltetix.Session;
import com.eltetix.server.State;
import com.eltetix.server.VideoOps;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class VideoSettingActivityTest extends AppTest {
    private State.User me;

    private VideoSettingActivity fillForm(String phone) throws Exception {
        me = Session.signIn(server, phone);
        VideoSettingActivity a = Robolectric.buildActivity(VideoSettingActivity.class,
                new Intent().putExtra("is_ask", -1)).setup().get();
        a.findViewById(R.id.iv_cover).performClick();
        File clip = File.createTempFile("cover", ".mp4");
        Files.write(clip.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH,
                        new ArrayList<>(Collections.singletonList(clip.getPath()))));
        ((EditText) a.findViewById(R.id.et_price)).setText("30");
        ((CheckBox) a.findViewById(R.id.cb_other)).setChecked(true);
        return a;
    }

    @Test
    public void applyWithTimeRange() throws Exception {
        VideoSettingActivity a = fillForm("13900000001");
        a.findViewById(R.id.tv_start).performClick();
        ShadowDialog.getLatestDialog().<WheelView>findViewById(R.id.wheel_hour).setCurrentItem(9);
        ShadowDialog.getLatestDialog().<WheelView>findViewById(R.id.wheel_hour2).setCurrentItem(18);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        a.findViewById(R.id.btn_save).performClick();
        waitFor(a::isFinishing);
        VideoOps.Video v = VideoOps.videos(server).get(me.uid);
        assertEquals(9, v.btime);
        assertEquals(18, v.etime);
        assertEquals(30, v.call_charge);
        assertEquals(0, v.status);
        assertEquals("提交申请成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyTimeRangeIsRefused() throws Exception {
        VideoSettingActivity a = fillForm("13900000002");
        a.findViewById(R.id.btn_save).performClick();
        waitFor(() -> "请选择接单时间段".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!a.isFinishing());
        assertNull(VideoOps.videos(server).get(me.uid));
    }
}
