/*
 * Records one voice clip with MediaRecorder into a file supplied by FileUtils. The screen has
 * three states: idle, recording, and done with retry and confirm showing. A non-null recorder is
 * what marks the recording state, and the record button switches between the first two states by
 * checking it. release is shared by stop, a failed start and destroy; it nulls recorder and closes
 * the output stream. A recording still running when the screen is destroyed is dropped, and its
 * file deleted.
 */
package com.eltetix.ui.discover;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.eltetix.databinding.ActivityRecordBinding;
import com.eltetix.ui.BaseActivity2;
import com.eltetix.util.FileUtils;
import com.eltetix.util.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 录音：点击开始，再点击结束，确认后把文件路径放在 "data" 里返回
 */
public class RecordActivity extends BaseActivity2<ActivityRecordBinding> {

    private MediaRecorder recorder;
    private FileOutputStream output;
    private File voiceFile;

    /**
     * On confirm, the caller's onActivityResult receives RESULT_OK.
     */
    public static void startForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, RecordActivity.class), requestCode);
    }

    /**
     * Started through the fragment, so the result goes to the fragment's onActivityResult.
     */
    public static void startForResult(Context context, Fragment fragment, int requestCode) {
        fragment.startActivityForResult(new Intent(context, RecordActivity.class), requestCode);
    }

    @Override
    protected void init() {
        // Puts the screen into the idle state before any listener can run.
        reset();
        bind.ivClose.setOnClickListener(v -> finish());
        bind.ivRecord.setOnClickListener(v -> {
            if (recorder == null) {
                startRecord();
            } else {
                stopRecord();
            }
        });
        bind.llRetry.setOnClickListener(v -> {
            // The discarded take's file is deleted before returning to idle, and the next take
            // gets a new file.
            voiceFile.delete();
            reset();
        });
        bind.llConfirm.setOnClickListener(v -> {
            Intent data = new Intent();
            // voiceFile is set here, because confirm shows only after a take has been stopped.
            data.putExtra("data", voiceFile.getAbsolutePath());
            setResult(RESULT_OK, data);
            finish();
        });
    }

    @Override
    protected void initData() {
    }

    private void reset() {
        bind.llConfirm.setVisibility(View.GONE);
        bind.llRetry.setVisibility(View.GONE);
        bind.ivRecord.setVisibility(View.VISIBLE);
        bind.tvHint.setText("点击开始录音");
        // Resets the chronometer to zero. It stays stopped until a recording starts.
        bind.audioChronometer.setBase(SystemClock.elapsedRealtime());
    }

    private void startRecord() {
        voiceFile = FileUtils.getRecorderFile(mContext);
        recorder = new MediaRecorder();
        try {
            // The MediaRecorder calls must go in this order: source, format, encoder, output,
            // prepare, start. Calling them out of order throws IllegalStateException.
            output = new FileOutputStream(voiceFile);
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(output.getFD());
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            // release sets recorder back to null, so the next tap tries to start again, and the
            // empty file is removed.
            release();
            voiceFile.delete();
            ToastUtils.showMessageShort("录音失败，请检查录音权限");
            return;
        }
        bind.tvHint.setText("点击结束录音");
        // The chronometer restarts from zero only once recording has really begun.
        bind.audioChronometer.setBase(SystemClock.elapsedRealtime());
        bind.audioChronometer.start();
    }

    private void stopRecord() {
        try {
            // stop throws a RuntimeException when no valid data was recorded, for example when it
            // is called right after start. That exception is ignored, and the screen still moves
            // to the done state.
            recorder.stop();
        } catch (RuntimeException ignored) {
        }
        release();
        bind.audioChronometer.stop();
        bind.ivRecord.setVisibility(View.GONE);
        bind.llConfirm.setVisibility(View.VISIBLE);
        bind.llRetry.setVisibility(View.VISIBLE);
        bind.tvHint.setText("录音完成");
    }

    private void release() {
        recorder.release();
        recorder = null;
        try {
            // The stream is closed after release, because the recorder writes through its file
            // descriptor until it is released.
            output.close();
        } catch (IOException | RuntimeException ignored) {
        }
    }

    @Override
    protected void onDestroy() {
        // A non-null recorder here means the take was interrupted, so its file is removed.
        if (recorder != null) {
            release();
            voiceFile.delete();
        }
        super.onDestroy();
    }
}
