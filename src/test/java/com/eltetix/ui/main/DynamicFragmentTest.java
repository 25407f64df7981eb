/*
 * Tests the post feed fragment hosted alone in an empty activity: post order, praising someone
 * else's post, deleting one's own, and the tab that keeps only followed authors. Each test sets up
 * users and posts on the server first and opens the feed last, so the first load already sees
 * them.
 */
package com.eltetix.ui.main;

import static org.junit.Assert.assertEquals;


import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.eltetix.AppTest;
import com.eltetix.Posts;
import com.eltetix.R;
import com.eltetix.Session;
import com.eltetix.server.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class DynamicFragmentTest extends AppTest {

    /**
     * commitNow adds the fragment synchronously, so its view and the list exist when findViewById
     * runs.
     */
    private RecyclerView openFeed() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, DynamicFragment.newInstance()).commitNow();
        return host.findViewById(R.id.recycler);
    }

    @Test
    public void newestFirstThenPraiseAndDeleteMine() throws Exception {
        State.User other = Session.signIn(server, "13700000001");
        Posts.publish(server, other, "older", 0, 2);
        State.User me = Session.signIn(server, "13700000002");
        Posts.publish(server, me, "mine", 0, 1);

        RecyclerView feed = openFeed();
        // Waits for at least two rows rather than exactly two. The count is kept so the deletion
        // below can be checked as exactly one row fewer.
        waitFor(() -> feed.getAdapter().getItemCount() >= 2);
        int shown = feed.getAdapter().getItemCount();
        assertEquals("mine", Posts.text(feed, 0, R.id.tv_content));
        assertEquals("older", Posts.text(feed, 1, R.id.tv_content));

        Posts.row(feed, 1).findViewById(R.id.praise_layout).performClick();
        waitFor(() -> Posts.text(feed, 1, R.id.tv_likenum).equals("1"));
        assertEquals(1, Posts.postsOf(server, me, other).get(0).getAsJsonObject().get("is_hist").getAsInt());

        Posts.row(feed, 0).findViewById(R.id.tv_delete).performClick();
        Posts.confirmTip();
        waitFor(() -> feed.getAdapter().getItemCount() == shown - 1);
        // After the confirmed delete, the server must hold no posts by me.
        assertEquals(0, Posts.postsOf(server, me, me).size());
    }

    @Test
    public void followedTabShowsOnlyFollowedAuthors() throws Exception {
        State.User followed = Session.signIn(server, "13700000003");
        Posts.publish(server, followed, "followed", 0, 1);
        State.User stranger = Session.signIn(server, "13700000004");
        Posts.publish(server, stranger, "stranger", 0, 1);
        State.User me = Session.signIn(server, "13700000005");
        // Follows are written straight into the server profile, so no follow request is made.
        me.profile.put("follows", Set.of(followed.uid));

        RecyclerView feed = openFeed();
        waitFor(() -> feed.getAdapter().getItemCount() >= 2);
        // The follow tab sits outside the list, so it is found from the root view.
        feed.getRootView().findViewById(R.id.tv_follow).performClick();
        waitFor(() -> feed.getAdapter().getItemCount() == 1);
        assertEquals("followed", Posts.text(feed, 0, R.id.tv_content));
    }
}
