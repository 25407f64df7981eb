/*
 * Wraps the ease_widget_voice_recorder layout in a ViewBinding. It holds a RelativeLayout root, an
 * ImageView and a TextView. inflate builds the tree, optionally attaches it to a parent, and calls
 * bind. bind finds mic_image and then recording_hint, throws a NullPointerException naming the
 * first one missing, and otherwise returns the holder.
 */
package com.example.chatmodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.chatmodel.R;

public final class EaseWidgetVoiceRecorderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView micImage;

  @NonNull
  public final TextView recordingHint;

  /**
   * Private, so both child references have always passed bind's null checks.
   */
  private EaseWidgetVoiceRecorderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView micImage, @NonNull TextView recordingHint) {
    this.rootView = rootView;
    this.micImage = micImage;
    this.recordingHint = recordingHint;
  }

  /**
   * Returns the RelativeLayout root directly, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes are dropped.
   */
  @NonNull
  public static EaseWidgetVoiceRecorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EaseWidgetVoiceRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind receives the root and not the parent.
    View root = inflater.inflate(R.layout.ease_widget_voice_recorder, parent, false);
    // When true, the parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EaseWidgetVoiceRecorderBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.mic_image;
      ImageView micImage = (ImageView) rootView.findViewById(id);
      if (micImage == null) {
        break missingId;
      }

      id = R.id.recording_hint;
      TextView recordingHint = (TextView) rootView.findViewById(id);
      if (recordingHint == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new EaseWidgetVoiceRecorderBinding((RelativeLayout) rootView, micImage, recordingHint);
    }
    // If both views are missing, the message names mic_image, since it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
