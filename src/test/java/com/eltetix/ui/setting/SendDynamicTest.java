/*
 * Tests posting from the send screen through to the publish screen. compose opens the send screen,
 * taps the first row to start the picker and answers it with temp image files. It then types the
 * text and follows commit into the publish screen. publish taps publish, waits for the screen to
 * finish and reads back the first post the server lists for the user. The tests cover two images
 * that the server serves back byte for byte, refusal when no image is picked, and empty text with
 * a background track chosen from a dialog.
 */
package com.eltetix.ui.setting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltetix.AppTest;
import com.eltetix.Posts;
import com.eltetix.R;
import com.eltetix.Session;
import com.eltetix.adapter.MusicItemAdapter;
import com.eltetix.server.State;
import com.eltetix.ui.dynamic.DynamicPublishActivity;
import com.eltetix.util.Utils;
import com.google.gson.JsonObject;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SendDynamicTest extends AppTest {

    /** Writes the post text, picks the images in the picker and goes on to the publish screen. */
    private DynamicPublishActivity compose(String text, byte[]... images) throws Exception {
        SendDynamicActivity send = Posts.open(SendDynamicActivity.class, SendDynamicActivity::start);
        // Row 0 of the image grid starts the picker for a result, which is answered below.
        Posts.row(send.findViewById(R.id.recycler), 0).performClick();
        ArrayList<String> paths = new ArrayList<>();
        for (byte[] image : images) {
            // Each image is written to its own temp file, so the paths keep the order in which the
            // images were given.
            File f = File.createTempFile("pick", ".png");
            Files.write(f.toPath(), image);
            paths.add(f.getPath());
        }
        shadowOf(send).receiveResult(shadowOf(send).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths));
        ((EditText) send.findViewById(R.id.et_content)).setText(text);
        send.findViewById(R.id.btn_commit).performClick();
        // The publish screen is built from the intent that commit started, so it receives the text
        // and the image paths.
        DynamicPublishActivity publish = Robolectric.buildActivity(DynamicPublishActivity.class, shadowOf(send).getNextStartedActivity()).setup().get();
        // Runs the looper so the publish screen's startup work is done before it is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return publish;
    }

    private static JsonObject publish(DynamicPublishActivity publish, State.User me) throws Exception {
        // Runs the looper again so that the publish click is not dropped after the earlier clicks.
        shadowOf(Looper.getMainLooper()).idle();
        publish.findViewById(R.id.tv_publish).performClick();
        waitFor(publish::isFinishing);
        // Each test signs in a new user, so the user's only post is at index 0.
        return Posts.postsOf(server, me, me).get(0).getAsJsonObject();
    }

    @Test
    public void publishesTwoImagesThatTheServerServesBack() throws Exception {
        State.User me = Session.signIn(server, "13600000001");
        JsonObject post = publish(compose("你好 world", new byte[]{1, 2}, new byte[]{3, 4, 5}), me);
        // The server returns the content in the form that Utils.utf8ToString decodes, so it is
        // decoded before comparing.
        assertEquals("你好 world", Utils.utf8ToString(post.get("content").getAsString()));
        assertEquals(2, post.getAsJsonArray("img").size());
        // Fetches the second image URL from the fake server and expects exactly the bytes that
        // were picked, so the upload kept the order and the content.
        assertArrayEquals(new byte[]{3, 4, 5}, new URL(post.getAsJsonArray("img").get(1).getAsString()).openStream().readAllBytes());
    }

    @Test
    public void withoutImagesTheScreenRefuses() throws Exception {
        Session.signIn(server, "13600000002");
        SendDynamicActivity send = Posts.open(SendDynamicActivity.class, SendDynamicActivity::start);
        ((EditText) send.findViewById(R.id.et_content)).setText("只有文字");
        send.findViewById(R.id.btn_commit).performClick();
        // The toast is shown as soon as commit is tapped, and no publish screen is started.
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(send).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void emptyTextWithBackgroundMusic() throws Exception {
        State.User me = Session.signIn(server, "13600000003");
        DynamicPublishActivity publish = compose("", new byte[]{7});
        // iv_choice opens a dialog of tracks whose rows appear only after the track request
        // returns.
        publish.findViewById(R.id.iv_choice).performClick();
        RecyclerView tracks = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView2);
        waitFor(() -> tracks.getAdapter().getItemCount() > 0);
        Posts.row(tracks, 0).performClick();
        // The track URL is read from the adapter so it can be compared with what the post stores.
        String track = ((MusicItemAdapter) tracks.getAdapter()).getItem(0).getUrl();
        assertEquals("清晨", ((TextView) publish.findViewById(R.id.play_view).findViewById(R.id.tv_name)).getText().toString());
        // The track dialog is closed before publishing, and the chosen track stays on the publish
        // screen.
        ShadowDialog.getLatestDialog().dismiss();

        JsonObject post = publish(publish, me);
        // Empty text is accepted when an image is present, and it is stored as an empty string.
        assertEquals("", post.get("content").getAsString());
        assertEquals(track, post.get("sound").getAsString());
    }
}
