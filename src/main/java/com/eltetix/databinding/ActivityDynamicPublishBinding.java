/*
 * Holds direct references to the seven views of the activity_dynamic_publish layout, including a
 * Banner and an AudioPlayView, under a LinearLayout root. Each inflate overload builds the tree
 * and delegates to bind. bind resolves the views in declaration order and only then constructs the
 * binding, so a returned instance never holds a null view.
 */
package com.eltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltetix.R;
import com.eltetix.widget.AudioPlayView;
import com.youth.banner.Banner;

public final class ActivityDynamicPublishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivChoice;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final AudioPlayView playView;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPublish;

  /**
   * Reachable only from bind, which has already checked each argument for null, so the NonNull
   * marks on the fields hold.
   */
  private ActivityDynamicPublishBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull ImageView ivChoice, @NonNull ImageView ivRecord,
      @NonNull AudioPlayView playView, @NonNull TextView tvBack, @NonNull TextView tvContent,
      @NonNull TextView tvPublish) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivChoice = ivChoice;
    this.ivRecord = ivRecord;
    this.playView = playView;
    this.tvBack = tvBack;
    this.tvContent = tvContent;
    this.tvPublish = tvPublish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and the later addView does any requested attach,
    // which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dynamic_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicPublishBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order and stop at the first miss; if banner and iv_choice are found
    // but iv_record is not, id holds R.id.iv_record and the exception names that entry.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.iv_choice;
      ImageView ivChoice = rootView.findViewById(id);
      if (ivChoice == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = rootView.findViewById(id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.play_view;
      AudioPlayView playView = rootView.findViewById(id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = rootView.findViewById(id);
      if (tvPublish == null) {
        break missingId;
      }

      return new ActivityDynamicPublishBinding((LinearLayout) rootView, banner, ivChoice, ivRecord,
          playView, tvBack, tvContent, tvPublish);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
