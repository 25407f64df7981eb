/*
 * Unrelated static helpers: the app's version name, an audio file's duration and its display on a
 * TextView, the screen size in pixels, and a QR code drawn as a black-and-white bitmap.
 * setVoiceLength builds on getRingDuring, running it in an AsyncTask so the metadata read stays
 * off the main thread.
 */
package com.eltetix.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

public class CommonUtil {

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns an empty string if the package lookup fails.
            return "";
        }
    }

    /**
     * Length of a local or remote audio file in milliseconds, 0 when it can't be read.
     */
    public static int getRingDuring(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // Remote URLs use the overload that takes a header map; the empty map adds no headers.
            if (path.startsWith("http")) {
                retriever.setDataSource(path, new HashMap<String, String>());
            } else {
                retriever.setDataSource(path);
            }
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The duration metadata is text in milliseconds: "12345" gives 12345, and missing
            // metadata gives 0.
            return duration == null ? 0 : Integer.parseInt(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                // release sits in finally so the native retriever is freed on every path. Its own
                // exception is swallowed so it can't replace the returned value.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Shows the audio's length in whole seconds ("12s") once it has been read off the main thread.
     */
    public static void setVoiceLength(TextView textView, String url) {
        // The tag records which URL the view is waiting for. In a recycled list row a newer call
        // changes the tag, and the check in onPostExecute drops the stale result.
        textView.setTag(url);
        new AsyncTask<String, Void, Integer>() {
            @Override
            protected Integer doInBackground(String... params) {
                return getRingDuring(params[0]);
            }

            @Override
            protected void onPostExecute(Integer duration) {
                if (url.equals(textView.getTag())) {
                    // Rounds half up to whole seconds: 12345 ms shows "12s", 12500 ms shows "13s",
                    // and an unreadable file shows "0s".
                    textView.setText(String.format("%.0fs", duration / 1000.0));
                }
            }
        }.execute(url);
    }

    public static Pair<Integer, Integer> getScreenWH(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Pair<>(metrics.widthPixels, metrics.heightPixels);
    }

    public static Bitmap createQRImage(String content, int width, int height) {
        // Null or empty content returns null instead of throwing.
        if (content == null || content.isEmpty()) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // UTF-8 so that non-ASCII content encodes correctly; a margin of 1 keeps the quiet zone
        // narrow.
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            // Row-major order: pixel (x, y) sits at y * width + x, the layout that setPixels reads
            // with stride width.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            return null;
        }
    }
}
