/*
 * Checks that another user's praise and comment on my post reach my message list. The server
 * records both as unread, and opening the message screen lists them newest first and clears the
 * unread total. Tapping a message then opens my post pager.
 */
package com.eltetix.ui.dynamic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.eltetix.AppTest;
import com.eltetix.Posts;
import com.eltetix.R;
import com.eltetix.Session;
import com.eltetix.server.State;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushMessageTest extends AppTest {

    @Test
    public void anotherUsersPraiseAndCommentReachMe() throws Exception {
        State.User me = Session.signIn(server, "13300000001");
        Posts.publish(server, me, "mine", 0, 1);
        JsonObject post = Posts.postsOf(server, me, me).get(0).getAsJsonObject();
        State.User other = Session.signIn(server, "13300000002");
        Posts.call(server, other, "doPraise", "id", post.get("id").getAsInt());
        // The comment target is the post's ymonth string followed by its numeric id, while the
        // praise above takes the id alone.
        Posts.call(server, other, "sendCommont", "id", post.get("ymonth").getAsString() + post.get("id").getAsInt(), "content", "好看");
        // Signs in as the owner again so the session the app uses belongs to me, not to the other
        // user.
        Session.signIn(server, "13300000001");
        assertEquals(2, Posts.call(server, me, "getUnRead").get("msgTotal").getAsInt());

        PushMessageActivity messages = Posts.open(PushMessageActivity.class, PushMessageActivity::start);
        RecyclerView list = messages.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("评论了你的动态", Posts.text(list, 0, R.id.tv_content));
        assertEquals("赞了你的动态", Posts.text(list, 1, R.id.tv_content));
        // Loading the message list marks both messages read.
        assertEquals(0, Posts.call(server, me, "getUnRead").get("msgTotal").getAsInt());

        Posts.row(list, 1).performClick();
        waitFor(() -> shadowOf(messages).peekNextStartedActivity() != null);
        assertEquals(SelfDynamicSlideActivity.class.getName(), shadowOf(messages).getNextStartedActivity().getComponent().getClassName());
    }
}
