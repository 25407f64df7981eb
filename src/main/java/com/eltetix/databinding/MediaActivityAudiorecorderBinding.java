/*
 * Wraps the audio-recorder screen layout so callers reach its chronometer, three buttons, back
 * image, top bar and title as typed fields. Both inflate overloads lead to bind. bind looks up
 * each view by id in a fixed order, then either builds the binding from all seven views or throws
 * an exception naming the first one absent. Fields are final and set once in the private
 * constructor, so a binding can only be obtained through inflate or bind.
 */
package com.eltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltetix.R;

public final class MediaActivityAudiorecorderBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot; bind casts it to RelativeLayout, so the
   * layout's root must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Chronometer audioChronometer;

  @NonNull
  public final Button btnAgain;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final Button btnRecord;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final TextView tvTitle;

  private MediaActivityAudiorecorderBinding(@NonNull RelativeLayout rootView,
      @NonNull Chronometer audioChronometer, @NonNull Button btnAgain,
      @NonNull Button btnFinish, @NonNull Button btnRecord, @NonNull ImageView ivBack,
      @NonNull RelativeLayout layoutTop, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.audioChronometer = audioChronometer;
    this.btnAgain = btnAgain;
    this.btnFinish = btnFinish;
    this.btnRecord = btnRecord;
    this.ivBack = ivBack;
    this.layoutTop = layoutTop;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaActivityAudiorecorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaActivityAudiorecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater take layout parameters from
    // the parent without adding the view; attaching is done separately below.
    View root = inflater.inflate(R.layout.media_activity_audiorecorder, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaActivityAudiorecorderBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Lookups run in field order. If, say, btn_finish is absent, the block exits with id holding
      // R.id.btn_finish, and the views already found are discarded.
      id = R.id.audio_chronometer;
      Chronometer audioChronometer = rootView.findViewById(id);
      if (audioChronometer == null) {
        break missingId;
      }

      id = R.id.btn_again;
      Button btnAgain = rootView.findViewById(id);
      if (btnAgain == null) {
        break missingId;
      }

      id = R.id.btn_finish;
      Button btnFinish = rootView.findViewById(id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btn_record;
      Button btnRecord = rootView.findViewById(id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MediaActivityAudiorecorderBinding((RelativeLayout) rootView, audioChronometer,
          btnAgain, btnFinish, btnRecord, ivBack, layoutTop, tvTitle);
    }
    // Turns the numeric id into its full resource name so the exception text names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
