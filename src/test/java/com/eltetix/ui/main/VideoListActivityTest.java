package com.eltetix.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.eltetix.AppTest;
import com.eltetix.R;
import com.eltetix.Session;
import com.eltetix.server.State;
import com.eltetix.server.VideoOps;
import com.eltetix.widget.JzvdStdTikTok;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoListActivityTest extends AppTest {

    @Test
    public void showsApprovedAnchorWithHerVideo() {
        Session.signIn(server, "13900000011");
        State.User anchor = server.state.newUser("13900000012", "123456");
        anchor.profile.put("nick_name", "小鹿");
        server.state.files.put("clip.mp4", new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        VideoOps.Video v = new VideoOps.Video();
        v.status = 1;
        v.call_charge = 30;
        v.btime = 9;
        v.etime = 18;
        v.cover_type = 1;
        v.user_cover = server.origin() + "/files/clip.mp4";
        VideoOps.videos(server).put(anchor.uid, v);

        VideoListActivity a = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        TextView name = a.findViewById(R.id.tv_name);
        waitFor(() -> "小鹿".equals(name.getText().toString()));
        assertEquals("接单时间：9:00-18:00", ((TextView) a.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("30钻石/分钟", ((TextView) a.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("申请入驻", ((TextView) a.findViewById(R.id.tv_setting)).getText().toString());
        JzvdStdTikTok player = a.findViewById(R.id.player);
        assertEquals(View.VISIBLE, player.getVisibility());
        assertEquals(v.user_cover, player.jzDataSource.getCurrentUrl().toString());
        assertTrue((a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
    }
}
