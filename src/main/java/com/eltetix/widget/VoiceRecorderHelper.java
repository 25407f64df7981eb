/*
 * Handles touch events passed in from the speak button. A down starts an AMR recording into a
 * timestamped cache file; moves switch the hint by whether the finger is above the button; an up
 * or cancel stops the recording. recorder is non-null only while a recording runs, which tells
 * later events whether this press started one. A kept file goes to the callback with its length in
 * whole seconds; a discarded one is deleted.
 */
package com.eltetix.widget;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import java.io.File;
import java.io.IOException;

/**
 * Hint text of the hold-to-talk button that also does the recording: press starts a MediaRecorder, sliding up
 * above the button arms cancelling, release stops it and hands over the file (at least one second long).
 */
public class VoiceRecorderHelper extends AppCompatTextView {

    private MediaRecorder recorder;
    private File voiceFile;
    private long startTime;

    public VoiceRecorderHelper(Context context) {
        this(context, null);
    }

    public VoiceRecorderHelper(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("按住说话");
    }

    public boolean onPressToSpeakBtnTouch(View v, MotionEvent event, EaseVoiceRecorderCallback callback) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.setPressed(true);
                // On failure, startRecording has already shown a toast and left recorder null, so
                // the move and up branches do nothing for this press.
                if (startRecording()) {
                    setText("手指上滑，取消发送");
                    callback.recordStarOrStop(true);
                } else {
                    setText("按住说话");
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (recorder != null) {
                    // A negative y means the finger is above the view's top edge, which is the
                    // cancel zone.
                    setText(event.getY() < 0 ? "松开手指，取消发送" : "手指上滑，取消发送");
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                v.setPressed(false);
                if (recorder == null) {
                    return true;
                }
                callback.recordStarOrStop(false);
                // A cancel event from the system discards the recording the same way as a release
                // in the cancel zone.
                boolean cancel = event.getAction() == MotionEvent.ACTION_CANCEL || event.getY() < 0;
                // stopRecording sets recorder to null, so only voiceFile and the returned length
                // are usable from here.
                int length = stopRecording();
                setText("按住说话");
                if (cancel) {
                    voiceFile.delete();
                } else if (length < 1) {
                    voiceFile.delete();
                    Toast.makeText(getContext(), "录音时间太短", Toast.LENGTH_SHORT).show();
                } else {
                    callback.onVoiceRecordComplete(voiceFile.getAbsolutePath(), length);
                }
                return true;
            default:
                return false;
        }
    }

    public void showSuccess() {
        setText("发送成功");
        // The idle hint comes back after 1.5 seconds.
        postDelayed(() -> setText("按住说话"), 1500);
    }

    private boolean startRecording() {
        voiceFile = new File(getContext().getCacheDir(), "voice_" + System.currentTimeMillis() + ".amr");
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(voiceFile.getAbsolutePath());
            // prepare needs the source, format, encoder and output file already set in this order;
            // any failure here or in start lands in the catch.
            recorder.prepare();
            recorder.start();
            startTime = SystemClock.elapsedRealtime();
            return true;
        } catch (IOException | RuntimeException e) {
            recorder.release();
            recorder = null;
            Toast.makeText(getContext(), "录音失败，请检查录音权限", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * Returns the recorded length in seconds.
     */
    private int stopRecording() {
        try {
            // stop throws a RuntimeException when nothing valid was recorded, e.g. on a very short
            // press; ignoring it lets release still run.
            recorder.stop();
        } catch (RuntimeException ignored) {
        }
        recorder.release();
        recorder = null;
        // Elapsed realtime does not follow wall-clock changes; integer division truncates, e.g.
        // 2999 ms gives 2.
        return (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
    }

    public interface EaseVoiceRecorderCallback {
        void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength);

        void recordStarOrStop(boolean isRecordStart);
    }
}
