// Stand-in for Luban 1.1.x (top.zibin:Luban, not served here). It does not recompress: images
// larger than ignoreBy (KB) that pass the filter are copied into the target directory, the others
// are returned as they are, so callers always get real files.
package top.zibin.luban;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class Luban {

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<String> paths = new ArrayList<>();
        private int ignoreKb = 100;
        private String targetDir;
        private CompressionPredicate filter;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(String path) {
            paths.add(path);
            return this;
        }

        public Builder load(List<String> list) {
            paths.addAll(list);
            return this;
        }

        public Builder ignoreBy(int sizeKb) {
            ignoreKb = sizeKb;
            return this;
        }

        public Builder setTargetDir(String dir) {
            targetDir = dir;
            return this;
        }

        public Builder filter(CompressionPredicate predicate) {
            filter = predicate;
            return this;
        }

        public Builder setCompressListener(OnCompressListener compressListener) {
            listener = compressListener;
            return this;
        }

        /** Works off the main thread; onStart, then onSuccess per file or onError, on the main thread. */
        public void launch() {
            Handler main = new Handler(Looper.getMainLooper());
            for (String path : paths) {
                main.post(listener::onStart);
                // Each path gets its own thread, so onSuccess calls may arrive out of load order;
                // Luban 1.1.x compresses the paths one after another on AsyncTask's serial
                // executor.
                new Thread(() -> {
                    try {
                        File file = compress(path);
                        main.post(() -> listener.onSuccess(file));
                    } catch (IOException e) {
                        main.post(() -> listener.onError(e));
                    }
                }).start();
            }
        }

        public List<File> get() throws IOException {
            List<File> files = new ArrayList<>();
            for (String path : paths) {
                files.add(compress(path));
            }
            return files;
        }

        private File compress(String path) throws IOException {
            File source = new File(path);
            if (filter != null && !filter.apply(path)) {
                return source;
            }
            if (!source.isFile()) {
                throw new FileNotFoundException(path);
            }
            if (source.length() <= ignoreKb * 1024L) {
                return source;
            }
            File dir = targetDir != null ? new File(targetDir) : new File(context.getCacheDir(), "luban_disk_cache");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            String name = source.getName();
            int dot = name.lastIndexOf('.');
            File target = new File(dir, System.currentTimeMillis() + (int) (Math.random() * 1000) + (dot < 0 ? ".jpg" : name.substring(dot)));
            Files.copy(source.toPath(), target.toPath());
            return target;
        }
    }
}
