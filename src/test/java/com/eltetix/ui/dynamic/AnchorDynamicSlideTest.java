/*
 * Checks the swipeable post pager for one anchor, as another user sees it. Two posts are
 * published, the list is fetched over HTTP and passed to the activity's start method, and then the
 * first page is praised and commented on. Each action is checked twice, on the page's counter and
 * in the server's stored post, so a change that updates only the view or only the server fails.
 */
package com.eltetix.ui.dynamic;

import static org.junit.Assert.assertEquals;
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
public class AnchorDynamicSlideTest extends AppTest {

    @Test
    public void showsTheAnchorsPostsAndPraisesOne() throws Exception {
        State.User anchor = Session.signIn(server, "13900000001");
        Posts.publish(server, anchor, "first", 0, 2);
        Posts.publish(server, anchor, "second", 0, 1);
        State.User me = Session.signIn(server, "13900000002");
        // The list is loaded as the viewer, so the pager gets the same items the app would pass
        // in.
        List<DynamicBean.DynamicItem> list = HttpManager.getInstance()
                .getDynamicList(me.uid, 1, 10, 1, anchor.uid, null, null).execute().body().getData().getList();

        AnchorDynamicSlideActivity a = Posts.open(AnchorDynamicSlideActivity.class,
                host -> AnchorDynamicSlideActivity.start(host, list, 0, anchor.uid, 1, null));
        RecyclerView pages = a.findViewById(R.id.recyclerView);
        waitFor(() -> pages.getChildCount() > 0);
        // The post published later is expected on the first page, so the list comes back newest
        // first.
        assertEquals("second", ((TextView) pages.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());

        pages.getChildAt(0).findViewById(R.id.ll_praise).performClick();
        TextView praise = pages.getChildAt(0).findViewById(R.id.tv_praise);
        waitFor(() -> praise.getText().toString().equals("1"));
        // The praise is counted in the post's hits field on the server.
        assertEquals(1, Posts.call(server, me, "getDynamicList", "type", 1, "id", anchor.uid)
                .getAsJsonArray("list").get(0).getAsJsonObject().get("hits").getAsInt());

        pages.getChildAt(0).findViewById(R.id.ll_commont).performClick();
        // Reuses the comment dialog helper, which types the text and taps send.
        CommentDialogTest.send(ShadowDialog.getLatestDialog(), "好看");
        waitFor(() -> ((TextView) pages.getChildAt(0).findViewById(R.id.tv_commont)).getText().toString().equals("1"));
        assertEquals(1, Posts.postsOf(server, me, anchor).get(0).getAsJsonObject().get("talk_num").getAsInt());
    }
}
