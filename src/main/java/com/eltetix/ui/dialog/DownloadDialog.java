/*
 * Runs a version download through UpdatePresenter and reflects its listener events in the dialog.
 * The status text changes on start, the progress bar moves on each update, and an install button
 * appears once the file is ready. setDownload must be called before the dialog is first shown,
 * because onCreate reads the version and starts the download. A failure makes the dialog
 * cancelable again, even for a forced update.
 */
package com.eltetix.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.example.net.bean.Version;
import com.example.net.net.DownloadListener;
import com.eltetix.R;
import com.eltetix.databinding.DownLoadLayoutBinding;
import com.eltetix.presenter.UpdatePresenter;

import java.io.File;

/**
 * Shows the progress of a version download; a forced update can't be dismissed.
 */
public class DownloadDialog extends Dialog {
    private DownLoadLayoutBinding binding;
    private Version version;
    private String apkPath;
    private final UpdatePresenter presenter;

    public DownloadDialog(Context context) {
        super(context, R.style.dialog_center);
        // The listener is attached here, but each event touches binding. binding exists only after
        // onCreate, which inflates it before calling presenter.update.
        presenter = new UpdatePresenter(context).setListener(new DownloadListener() {
            @Override
            public void onStart() {
                binding.tvStatus.setText("正在下载...");
            }

            @Override
            public void onProgress(int progress) {
                binding.progressBar.setProgress(progress);
            }

            @Override
            public void onFinish(String path) {
                // The path is kept for the install button, which stays hidden until this point.
                apkPath = path;
                // Set to 100 no matter what the last reported progress was.
                binding.progressBar.setProgress(100);
                binding.tvStatus.setText("下载完成");
                binding.tvInstall.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFail(String errorInfo) {
                binding.tvStatus.setText("下载失败，请稍后重试");
                setCancelable(true);
            }
        });
    }

    public void setDownload(Version version) {
        this.version = version;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DownLoadLayoutBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        // When getFocusUpdate is true, back can't dismiss the dialog. A tap outside never
        // dismisses it.
        setCancelable(!version.getFocusUpdate());
        setCanceledOnTouchOutside(false);
        binding.tvInstall.setText("立即安装");
        binding.tvInstall.setVisibility(View.GONE);
        // apkPath is read when the button is clicked, and the button is visible only after
        // onFinish has set it.
        binding.tvInstall.setOnClickListener(v -> presenter.install(new File(apkPath)));
        // The download starts as soon as the dialog is created.
        presenter.update(version);
    }
}
