/*
 * Binds the activity_record layout: a Chronometer, two ImageViews, two LinearLayouts and a hint
 * TextView under a RelativeLayout root. inflate creates the view tree and bind looks up the six
 * ids in order. bind returns the binding when all are present, or throws NullPointerException
 * naming the first one absent.
 */
package com.eltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltetix.R;

public final class ActivityRecordBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as RelativeLayout, so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Chronometer audioChronometer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final LinearLayout llConfirm;

  @NonNull
  public final LinearLayout llRetry;

  @NonNull
  public final TextView tvHint;

  /**
   * Private; only bind calls it, after confirming each of the six views is non-null.
   */
  private ActivityRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull Chronometer audioChronometer, @NonNull ImageView ivClose,
      @NonNull ImageView ivRecord, @NonNull LinearLayout llConfirm, @NonNull LinearLayout llRetry,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.audioChronometer = audioChronometer;
    this.ivClose = ivClose;
    this.ivRecord = ivRecord;
    this.llConfirm = llConfirm;
    this.llRetry = llRetry;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no LayoutParams are generated for the root element, and the root is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; with true LayoutInflater would
    // return parent instead.
    View root = inflater.inflate(R.layout.activity_record, parent, false);
    // Requires a non-null parent when attachToParent is true, else addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The first null lookup breaks out of this block with id naming that view; later ids are never
    // looked up.
    missingId: {
      // The lookup searches the whole subtree under rootView, so the chronometer may be nested at
      // any depth.
      id = R.id.audio_chronometer;
      Chronometer audioChronometer = rootView.findViewById(id);
      if (audioChronometer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = rootView.findViewById(id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.ll_confirm;
      LinearLayout llConfirm = rootView.findViewById(id);
      if (llConfirm == null) {
        break missingId;
      }

      id = R.id.ll_retry;
      LinearLayout llRetry = rootView.findViewById(id);
      if (llRetry == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      // ClassCastException follows if the layout's root element is not a RelativeLayout.
      return new ActivityRecordBinding((RelativeLayout) rootView, audioChronometer, ivClose,
          ivRecord, llConfirm, llRetry, tvHint);
    }
    // Turns the failed numeric id into its resource name so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
