/*
 * Binds the dialog_resource layout and exposes two Buttons under a LinearLayout root. Both inflate
 * overloads end in bind, which returns a holder only when both IDs resolve.
 */
package com.eltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltetix.R;

public final class DialogResourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnContent0;

  @NonNull
  public final Button btnContent1;

  private DialogResourceBinding(@NonNull LinearLayout rootView, @NonNull Button btnContent0,
      @NonNull Button btnContent1) {
    this.rootView = rootView;
    this.btnContent0 = btnContent0;
    this.btnContent1 = btnContent1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResourceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the root's layout_ attributes are not turned into layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_resource, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResourceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btn_content0 is checked before btn_content1, so if both are missing the exception names
      // btn_content0.
      id = R.id.btn_content0;
      Button btnContent0 = rootView.findViewById(id);
      if (btnContent0 == null) {
        break missingId;
      }

      id = R.id.btn_content1;
      Button btnContent1 = rootView.findViewById(id);
      if (btnContent1 == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if the layout root is not a LinearLayout.
      return new DialogResourceBinding((LinearLayout) rootView, btnContent0, btnContent1);
    }
    // getResourceName yields a package:type/entry string, and concat appends it to the fixed
    // prefix of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
