/*
 * Gives typed access to the audio_play_view layout, whose root is a FrameLayout holding three
 * required views. inflate builds the tree and passes the root to bind. bind finds the views by ID
 * in order and either returns them in an immutable holder or throws naming the first one missing.
 */
package com.eltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltetix.R;

public final class AudioPlayViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llPlay;

  @NonNull
  public final TextView tvName;

  private AudioPlayViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPlay,
      @NonNull LinearLayout llPlay, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.llPlay = llPlay;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that bind received; every field was found within this view's
    // tree.
    return rootView;
  }

  @NonNull
  public static AudioPlayViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioPlayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done separately below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.audio_play_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioPlayViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ll_play;
      LinearLayout llPlay = rootView.findViewById(id);
      if (llPlay == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the top view to be a FrameLayout; a different root class throws
      // ClassCastException.
      return new AudioPlayViewBinding((FrameLayout) rootView, ivPlay, llPlay, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
