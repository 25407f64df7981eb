/*
 * Downloads the package at the version's URL with FileDownloader into the app's external downloads
 * folder, and reports start, percent, finish or failure to an optional DownloadListener. When the
 * download completes, install hands the file to the system installer through a FileProvider URI.
 * setListener returns this, so it can be chained before update.
 */
package com.eltetix.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.example.net.bean.Version;
import com.example.net.net.DownloadListener;
import com.example.net.net.HttpManager;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.eltetix.util.ToastUtils;

import java.io.File;

/**
 * Downloads a new version's package and hands it to the system installer.
 */
public class UpdatePresenter {
    private final Context context;
    /**
     * Optional: when null, no progress is reported and errors show a toast instead.
     */
    private DownloadListener listener;

    public UpdatePresenter(Context context) {
        this.context = context;
    }

    public UpdatePresenter setListener(DownloadListener listener) {
        this.listener = listener;
        return this;
    }

    public void update(Version version) {
        // The version goes into the file name, so version "2.1" is saved as eltetix_2.1.apk in the
        // app-specific downloads folder.
        final File apk = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "eltetix_" + version.getVer() + ".apk");
        // FileDownloader must be set up with a context before getImpl is used.
        FileDownloader.setup(context);
        FileDownloader.getImpl().create(HttpManager.url(version.getUrl()))
                .setPath(apk.getPath())
                .setListener(new FileDownloadSampleListener() {
                    @Override
                    protected void started(BaseDownloadTask task) {
                        if (listener != null) listener.onStart();
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // The totalBytes > 0 guard skips an unknown length and avoids dividing by
                        // zero; the 100L keeps the multiply in long, so 5,000,000 of 20,000,000
                        // gives 25 without int overflow.
                        if (listener != null && totalBytes > 0) listener.onProgress((int) (soFarBytes * 100L / totalBytes));
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        if (listener != null) listener.onFinish(apk.getPath());
                        // Installs whether or not a listener is set.
                        install(apk);
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        if (listener != null) {
                            // String.valueOf turns a null message into the text "null" instead of
                            // passing null on.
                            listener.onFail(String.valueOf(e.getMessage()));
                        } else {
                            ToastUtils.showMessageLong("下载失败，请稍后重试");
                        }
                    }
                }).start();
    }

    public void install(File apk) {
        // The authority, package name plus ".fileprovider", must match the provider declared for
        // the app, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI, and NEW_TASK allows starting it
        // from a context that is not an activity.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
