/*
 * Binds the media_activity_audioplayer layout, a RelativeLayout root holding three buttons, an
 * Anticlockwise view, a back image and two containers. inflate builds the tree and calls bind,
 * which looks up seven views by id in a fixed order and throws NullPointerException naming the
 * first absent one. The binding only stores references; it sets no listeners and no state on the
 * views.
 */
package com.eltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltetix.R;
import com.eltetix.widget.Anticlockwise;

public final class MediaActivityAudioplayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAgain;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnPlay;

  /**
   * Typed as the app's Anticlockwise widget; the view under id_timer must be of that class, or the
   * assignment in bind fails with ClassCastException instead of the missing-id message.
   */
  @NonNull
  public final Anticlockwise idTimer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutConfirm;

  @NonNull
  public final RelativeLayout layoutTop;

  private MediaActivityAudioplayerBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAgain, @NonNull Button btnConfirm, @NonNull Button btnPlay,
      @NonNull Anticlockwise idTimer, @NonNull ImageView ivBack,
      @NonNull LinearLayout layoutConfirm, @NonNull RelativeLayout layoutTop) {
    this.rootView = rootView;
    this.btnAgain = btnAgain;
    this.btnConfirm = btnConfirm;
    this.btnPlay = btnPlay;
    this.idTimer = idTimer;
    this.ivBack = ivBack;
    this.layoutConfirm = layoutConfirm;
    this.layoutTop = layoutTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaActivityAudioplayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaActivityAudioplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done once by addView, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.media_activity_audioplayer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaActivityAudioplayerBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Example: with btn_again present and btn_confirm absent, the block exits on the second lookup
    // and the message names btn_confirm; btn_play onward are never searched.
    missingId: {
      id = R.id.btn_again;
      Button btnAgain = rootView.findViewById(id);
      if (btnAgain == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_play;
      Button btnPlay = rootView.findViewById(id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.id_timer;
      Anticlockwise idTimer = rootView.findViewById(id);
      if (idTimer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_confirm;
      LinearLayout layoutConfirm = rootView.findViewById(id);
      if (layoutConfirm == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      // Seven positional arguments, three of them Buttons; their order must match the constructor
      // parameters, since swapping two Buttons would compile and mislabel them.
      return new MediaActivityAudioplayerBinding((RelativeLayout) rootView, btnAgain, btnConfirm,
          btnPlay, idTimer, ivBack, layoutConfirm, layoutTop);
    }
    // id holds the last id assigned in the block, which is always the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
