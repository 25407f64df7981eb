/*
 * Drives the comment dialog opened from one's own post: a top-level comment, then a reply made by
 * tapping that comment. After each send the test checks the count in the dialog title. After the
 * reply it also checks the reply hint, the newest row, and the comment totals on the page and on
 * the server.
 */
package com.eltetix.ui.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltetix.AppTest;
import com.eltetix.Posts;
import com.eltetix.R;
import com.eltetix.Session;
import com.eltetix.server.State;
import com.example.net.bean.DynamicBean;
import com.example.net.net.HttpManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommentDialogTest extends AppTest {

    /**
     * Fills the input and taps send on a dialog that is already shown. It is package-visible so
     * other tests in this package can send comments the same way.
     */
    static void send(Dialog dialog, String text) {
        ((EditText) dialog.findViewById(R.id.et_input)).setText(text);
        // Idles the main looper so any work queued by the text change has run before the click
        // reads the input.
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.btn_send).performClick();
    }

    @Test
    public void commentAndReplyOnMyPost() throws Exception {
        State.User me = Session.signIn(server, "13400000001");
        Posts.publish(server, me, "mine", 0, 1);
        List<DynamicBean.DynamicItem> list = HttpManager.getInstance()
                .getDynamicList(me.uid, 1, 10, 1, me.uid, 0, null).execute().body().getData().getList();
        SelfDynamicSlideActivity slide = Posts.open(SelfDynamicSlideActivity.class,
                host -> SelfDynamicSlideActivity.start(host, list, 0, 1, list.get(0).getYmonth(), true));
        RecyclerView pages = slide.findViewById(R.id.recyclerView);
        View page = Posts.row(pages, 0);
        page.findViewById(R.id.ll_commont).performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView comments = dialog.findViewById(R.id.recyclerView);
        send(dialog, "第一条");
        TextView title = dialog.findViewById(R.id.tv_title);
        waitFor(() -> title.getText().toString().equals("1条评论"));

        // Tapping a comment row puts the input into reply mode, which shows as a hint naming the
        // comment's author.
        Posts.row(comments, 0).performClick();
        assertEquals("回复" + me.profile.get("nick_name"), ((EditText) dialog.findViewById(R.id.et_input)).getHint().toString());
        send(dialog, "回复一下");
        waitFor(() -> title.getText().toString().equals("2条评论"));
        // The reply appears at the top of the list and quotes both the author and the comment it
        // answers.
        assertTrue(Posts.text(comments, 0, R.id.tv_content).contains("@" + me.profile.get("nick_name") + " 第一条"));
        assertEquals("2", ((TextView) page.findViewById(R.id.tv_commont)).getText().toString());
        // Replies count toward talk_num like top-level comments, so one comment plus one reply
        // gives 2.
        assertEquals(2, Posts.postsOf(server, me, me).get(0).getAsJsonObject().get("talk_num").getAsInt());
    }
}
