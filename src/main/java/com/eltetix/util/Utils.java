/*
 * Static helpers for parsing a query string, reading the app's version code, copying an asset to a
 * directory, drawing a view into a bitmap, saving a bitmap as JPEG, building a cache path,
 * announcing a file to the media scanner, and URL-encoding text and decoding it back. The file
 * helpers chain: a bitmap from getViewBitmap can go to saveBitmap at a path from getCacheFilePath,
 * then through insertMedia.
 */
package com.eltetix.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class Utils {

    /**
     * Reads the key=value pairs of the query part of a link (or of the whole text when it has no '?').
     */
    public static Map<String, Object> parse(String text) {
        Map<String, Object> map = new HashMap<>();
        // Only the first '?' splits the text: "a?x=1&y=%20b" gives the query "x=1&y=%20b".
        String query = text.contains("?") ? text.substring(text.indexOf('?') + 1) : text;
        for (String pair : query.trim().split("&")) {
            int eq = pair.indexOf('=');
            // eq > 0 skips pairs with no '=' and pairs with an empty key such as "=v". "k=" keeps
            // k with an empty value, and a repeated key keeps its last value.
            if (eq > 0) {
                // Values are percent-decoded but keys are not: "y=%20b" maps y to " b".
                map.put(pair.substring(0, eq), Uri.decode(pair.substring(eq + 1)));
            }
        }
        return map;
    }

    public static int getLocalVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns 0 if the package lookup fails.
            return 0;
        }
    }

    public static void putAssetsToSDCard(Context context, String assetName, String dir) {
        // try-with-resources closes both streams even when the copy fails. The file takes the
        // asset's name inside dir, overwriting any file already there.
        try (InputStream in = context.getAssets().open(assetName);
             OutputStream out = new FileOutputStream(new File(dir, assetName))) {
            byte[] buffer = new byte[1024];
            int n;
            // read returns -1 at end of stream, which ends the loop. Data is copied in chunks of
            // up to 1024 bytes.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static Bitmap getViewBitmap(View view) {
        // A view that hasn't been laid out has width or height 0, which createBitmap rejects, so
        // the bitmap is at least 1x1. The view is drawn as it looks right now.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static String getCacheFilePath(Context context, String fileName) {
        // Uses the external cache when it is available, otherwise the internal one. Only the path
        // is built; no file is created.
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        return new File(dir, fileName).getAbsolutePath();
    }

    public static void saveBitmap(Bitmap bitmap, String path) {
        try (OutputStream out = new FileOutputStream(path)) {
            // Always JPEG at quality 100, whatever the path's extension, so transparency is lost.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Announces the saved file to the media scanner so that it shows in the gallery.
     */
    public static void insertMedia(Context context, File file) {
        // The file must already be in its final place; this broadcast only asks the scanner to
        // index it.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }

    /**
     * URL-encodes user text (UTF-8) before it is sent, so emoji survive a non-utf8mb4 backend; utf8ToString undoes it.
     */
    public static String stringToUtf8(String text) {
        try {
            // A space becomes "+" and every byte outside the safe set becomes %XX, so an emoji
            // turns into a run of %XX groups.
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }

    public static String utf8ToString(String text) {
        // Null in gives null out; stringToUtf8 has no such check.
        if (text == null) {
            return null;
        }
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }
}
