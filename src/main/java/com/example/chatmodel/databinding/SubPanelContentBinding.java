/*
 * Binds the sub_panel_content resource to typed fields: a FrameLayout root holding a LinearLayout
 * with id panel_content and a TextView with id send_img_tv. inflate inflates the root and hands it
 * to bind. bind looks up panel_content, then send_img_tv, and builds the binding only when both
 * exist.
 */
package com.example.chatmodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.chatmodel.R;

public final class SubPanelContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout panelContent;

  @NonNull
  public final TextView sendImgTv;

  private SubPanelContentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout panelContent, @NonNull TextView sendImgTv) {
    this.rootView = rootView;
    this.panelContent = panelContent;
    this.sendImgTv = sendImgTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubPanelContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubPanelContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the addView below is the only attach and
    // happens at most once.
    View root = inflater.inflate(R.layout.sub_panel_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubPanelContentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // With both ids absent the exception names panel_content, because it is searched first.
    missingId: {
      id = R.id.panel_content;
      LinearLayout panelContent = (LinearLayout) rootView.findViewById(id);
      if (panelContent == null) {
        break missingId;
      }

      id = R.id.send_img_tv;
      TextView sendImgTv = (TextView) rootView.findViewById(id);
      if (sendImgTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new SubPanelContentBinding((FrameLayout) rootView, panelContent, sendImgTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
