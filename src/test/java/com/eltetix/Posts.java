package com.eltetix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.eltetix.server.State;
import com.eltetix.server.StubServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.robolectric.Robolectric;

/** What another user does to posts, sent to the backend stand-in the way the app sends it. */
public final class Posts {
    /**
     * One client serves every call in the test run.
     */
    private static final OkHttpClient HTTP = new OkHttpClient();

    /** Starts a screen the way the app does, from an activity, and builds the activity it asked for. */
    public static <T extends Activity> T open(Class<T> type, Consumer<Activity> starter) {
        // The host is set up first so the starter can start a screen from a live activity.
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        starter.accept(host);
        // This consumes the intent the starter launched, so the host's queue no longer holds it.
        return Robolectric.buildActivity(type, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    /** The on-screen view of a list row, scrolled to. */
    public static android.view.View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        // The scroll is only posted; idling the main looper runs it before the layout pass.
        list.scrollToPosition(position);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Measuring with 0, 0 (unspecified) and laying out at a fixed 1080x1920 creates the row's
        // view holder; an unlaid row has none, and the next line then fails.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of a view in a list row. */
    public static String text(androidx.recyclerview.widget.RecyclerView list, int position, int id) {
        return ((android.widget.TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /** Confirms the latest TipDialog. */
    public static void confirmTip() {
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_tip_confirm).performClick();
    }

    /** The signed-in user's view of one user's posts (type 1), newest first. */
    public static com.google.gson.JsonArray postsOf(StubServer s, State.User viewer, State.User author) throws IOException {
        // Type 1 with id set to the author's uid asks for that author's posts.
        return call(s, viewer, "getDynamicList", "type", 1, "id", author.uid).getAsJsonArray("list");
    }

    /** Runs an operation as the user and returns the reply's data; a refusal throws. */
    public static JsonObject call(StubServer s, State.User u, String op, Object... kv) throws IOException {
        // A LinkedHashMap keeps op, uid and token first in the JSON and the pairs in the order
        // given.
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("op", op);
        m.put("uid", u.uid);
        m.put("token", u.token);
        // kv alternates String key and value; an odd length throws, and a repeated key, even op,
        // uid or token, replaces the earlier value.
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return send(new Request.Builder().url(s.baseUrl())
                .post(RequestBody.create(MediaType.parse("application/json"), StubServer.GSON.toJson(m))).build());
    }

    /** Publishes a post with the given number of images; type 1 is paid. */
    public static void publish(StubServer s, State.User u, String content, int type, int images) throws IOException {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // With images at 0 the multipart body has no parts, and OkHttp refuses to build it.
        for (int i = 0; i < images; i++) {
            body.addFormDataPart("file[]", "img" + i + ".png", RequestBody.create(MediaType.parse("image/png"), new byte[]{1, 2, 3}));
        }
        // The body is multipart, so the operation and credentials go in the query string.
        String url = s.baseUrl() + "?op=sendDynamic&uid=" + u.uid + "&token=" + u.token + "&type=" + type
                + "&voice_type=0&content=" + content;
        send(new Request.Builder().url(url).post(body.build()).build());
    }

    private static JsonObject send(Request request) throws IOException {
        try (Response r = HTTP.newCall(request).execute()) {
            JsonObject reply = JsonParser.parseString(r.body().string()).getAsJsonObject();
            // Any non-zero status is a refusal, and the server's msg becomes the exception text.
            if (reply.get("status").getAsInt() != 0) throw new IOException(reply.get("msg").getAsString());
            // Data that is not an object, such as an array or null, gives null.
            return reply.get("data").isJsonObject() ? reply.getAsJsonObject("data") : null;
        }
    }
}
