/*
 * Binds the post_card layout, holding its four TextViews under a LinearLayout root as final
 * fields. inflate creates the tree, optionally attaches it, and passes it to bind. bind resolves
 * tv_copy1, tv_copy2, tv_qq and tv_wechat in that order and builds the binding only when all four
 * are found.
 */
package com.eltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltetix.R;

public final class PostCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCopy1;

  @NonNull
  public final TextView tvCopy2;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvWechat;

  private PostCardBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCopy1,
      @NonNull TextView tvCopy2, @NonNull TextView tvQq, @NonNull TextView tvWechat) {
    this.rootView = rootView;
    this.tvCopy1 = tvCopy1;
    this.tvCopy2 = tvCopy2;
    this.tvQq = tvQq;
    this.tvWechat = tvWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is forced to false so the view can be added exactly once below, and only when the
    // caller asks.
    View root = inflater.inflate(R.layout.post_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostCardBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Order matters only for the error. If tv_copy2 and tv_qq are both absent, id stops at
      // R.id.tv_copy2 and that is the name reported.
      id = R.id.tv_copy1;
      TextView tvCopy1 = rootView.findViewById(id);
      if (tvCopy1 == null) {
        break missingId;
      }

      id = R.id.tv_copy2;
      TextView tvCopy2 = rootView.findViewById(id);
      if (tvCopy2 == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      TextView tvQq = rootView.findViewById(id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = rootView.findViewById(id);
      if (tvWechat == null) {
        break missingId;
      }

      return new PostCardBinding((LinearLayout) rootView, tvCopy1, tvCopy2, tvQq, tvWechat);
    }
    // Reached only through a break, so id holds the id of the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
