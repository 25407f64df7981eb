/*
 * A process-wide singleton that downloads audio into a cache folder on two worker threads.
 * addPreloadTask skips URLs that are not http, already queued or already cached, and each task
 * streams to a ".part" file that is renamed only once it is fully written. removePreloadTask
 * cancels a task by interrupting it, and getPlayUrl returns the cached path once the file exists
 * or the URL unchanged before that.
 */
package com.eltetix.cache;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Downloads audio of list items ahead of playback into the app cache; getPlayUrl then hands out the local copy
 * once it is complete, or the original URL before that.
 */
public class PreloadManager {

    private static PreloadManager sInstance;
    private final File cacheDir;
    /**
     * At most two downloads run at once; later tasks wait in the queue.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    /**
     * Keyed by URL; an entry lives while its task is queued or running, which stops duplicate
     * downloads. It is a concurrent map because worker threads remove entries.
     */
    private final Map<String, Future<?>> tasks = new ConcurrentHashMap<>();

    private PreloadManager(Context context) {
        // Uses the application context, so the singleton never holds on to an activity.
        cacheDir = new File(context.getApplicationContext().getCacheDir(), "audio-preload");
        cacheDir.mkdirs();
    }

    public static synchronized PreloadManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PreloadManager(context);
        }
        return sInstance;
    }

    public void addPreloadTask(String url, int position) {
        if (url == null || !url.startsWith("http") || tasks.containsKey(url) || cacheFile(url).exists()) {
            return;
        }
        tasks.put(url, executor.submit(() -> {
            download(url);
            // The entry is removed whether the download worked or failed, because download catches
            // its own exceptions.
            tasks.remove(url);
        }));
    }

    public void removePreloadTask(String url) {
        Future<?> task = tasks.remove(url);
        if (task != null) {
            // cancel(true) interrupts the worker; download checks the interrupt flag after each
            // chunk and deletes its ".part" file.
            task.cancel(true);
        }
    }

    public String getPlayUrl(String url) {
        if (url == null) {
            return null;
        }
        File file = cacheFile(url);
        return file.exists() ? file.getAbsolutePath() : url;
    }

    private File cacheFile(String url) {
        // The name is the URL's hash in hex plus its length, so a 40-character URL with hash
        // 0x1a2b maps to "1a2b_40".
        return new File(cacheDir, Integer.toHexString(url.hashCode()) + "_" + url.length());
    }

    private void download(String url) {
        File part = new File(cacheDir, cacheFile(url).getName() + ".part");
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                // read returns -1 at end of stream, so the loop stops there; a zero-byte read
                // would also stop it.
                while ((n = in.read(buffer)) > 0) {
                    if (Thread.currentThread().isInterrupted()) {
                        throw new InterruptedException();
                    }
                    out.write(buffer, 0, n);
                }
            } finally {
                connection.disconnect();
            }
            // The rename happens only after the stream is fully copied, so getPlayUrl never hands
            // out a half-written file.
            part.renameTo(cacheFile(url));
        } catch (Exception e) {
            // Any failure, interruption included, deletes the partial file and skips the rename.
            part.delete();
        }
    }
}
