/*
 * Wraps the dialog_report layout in a ViewBinding whose LinearLayout root holds one ImageView and
 * six TextViews, tv_1 to tv_6, in public final fields. inflate builds the tree detached, attaches
 * it only if asked, and hands the root to bind. bind checks iv_close first and then the text views
 * in numeric order. It throws a NullPointerException naming the first missing id, or else builds
 * the holder through the private constructor.
 */
package com.example.chatmodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.chatmodel.R;

public final class DialogReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  /**
   * Arguments arrive in bind's lookup order. None is null, because bind breaks out before reaching
   * this call otherwise.
   */
  private DialogReportBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull TextView tv5, @NonNull TextView tv6) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
  }

  /**
   * Returns the root typed as LinearLayout rather than View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the dialog root's layout_ attributes are not applied when it is
   * inflated.
   */
  @NonNull
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. attachToRoot stays false so the returned view is the
    // root that bind expects.
    View root = inflater.inflate(R.layout.dialog_report, parent, false);
    // Needs a non-null parent when true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    // Seven lookups, each of which may end the block early. Reporting stops at the first gap even
    // if later ids are also missing.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = (TextView) rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = (TextView) rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = (TextView) rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = (TextView) rootView.findViewById(id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_5;
      TextView tv5 = (TextView) rootView.findViewById(id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv_6;
      TextView tv6 = (TextView) rootView.findViewById(id);
      if (tv6 == null) {
        break missingId;
      }

      // Reached only with all seven views found. The root cast fails with ClassCastException if
      // bind was not given a LinearLayout.
      return new DialogReportBinding((LinearLayout) rootView, ivClose, tv1, tv2, tv3, tv4, tv5,
          tv6);
    }
    // If tv_3 and tv_5 are both missing, id is tv_3 here, because the text views are checked in
    // numeric order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
