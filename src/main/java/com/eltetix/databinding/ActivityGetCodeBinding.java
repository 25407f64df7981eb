/*
 * Holds direct references to the thirteen child views of the activity_get_code layout under a
 * LinearLayout root: one ImageView, one LinearLayout, one RelativeLayout and ten TextViews. Both
 * inflate overloads build the tree and hand it to bind. bind resolves the views in declaration
 * order and only then calls the private constructor, so a returned binding never carries a null
 * view.
 */
package com.eltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltetix.R;

public final class ActivityGetCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llShowcode;

  @NonNull
  public final RelativeLayout relTitle;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCopyCode;

  @NonNull
  public final TextView tvCopyLink;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Ten parameters share the TextView type, so their order here and in bind's call must line up
   * exactly; a swap would still compile but point fields at the wrong views.
   */
  private ActivityGetCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llShowcode, @NonNull RelativeLayout relTitle, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tvCode, @NonNull TextView tvCopyCode,
      @NonNull TextView tvCopyLink, @NonNull TextView tvGetCode, @NonNull TextView tvLink,
      @NonNull TextView tvShare, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llShowcode = llShowcode;
    this.relTitle = relTitle;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvCode = tvCode;
    this.tvCopyCode = tvCopyCode;
    this.tvCopyLink = tvCopyLink;
    this.tvGetCode = tvGetCode;
    this.tvLink = tvLink;
    this.tvShare = tvShare;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGetCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached root that takes no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; when attachToParent is true, addView attaches it and parent must
    // not be null.
    View root = inflater.inflate(R.layout.activity_get_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGetCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups stop at the first null; if the first six views resolve but tv_copy_code does not, id
    // holds R.id.tv_copy_code, the remaining six searches are skipped, and the message names
    // tv_copy_code.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_showcode;
      LinearLayout llShowcode = rootView.findViewById(id);
      if (llShowcode == null) {
        break missingId;
      }

      id = R.id.rel_title;
      RelativeLayout relTitle = rootView.findViewById(id);
      if (relTitle == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_copy_code;
      TextView tvCopyCode = rootView.findViewById(id);
      if (tvCopyCode == null) {
        break missingId;
      }

      id = R.id.tv_copy_link;
      TextView tvCopyLink = rootView.findViewById(id);
      if (tvCopyLink == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_link;
      TextView tvLink = rootView.findViewById(id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // tv_title is the last lookup, so its absence is reported only after every earlier view has
      // been found.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all thirteen lookups succeed; the root cast comes last, so a root that
      // is not a LinearLayout fails with ClassCastException instead.
      return new ActivityGetCodeBinding((LinearLayout) rootView, ivBack, llShowcode, relTitle, tv1,
          tv2, tvCode, tvCopyCode, tvCopyLink, tvGetCode, tvLink, tvShare, tvSubtitle, tvTitle);
    }
    // getResourceName renders the id as package:id/entry, so the message carries the layout's own
    // id name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
