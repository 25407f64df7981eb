/*
 * Binds the loading_dialog_view layout. inflate builds the tree and bind fetches the loading text
 * and the LVCircularRing by id, throwing on the first one missing; the root is cast and also
 * stored as dialogView, so dialogView and getRoot are the same LinearLayout.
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
import com.eltetix.widget.LVCircularRing;

public final class LoadingDialogViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogView;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final LVCircularRing lvCircularring;

  private LoadingDialogViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogView, @NonNull TextView loadingText,
      @NonNull LVCircularRing lvCircularring) {
    this.rootView = rootView;
    this.dialogView = dialogView;
    this.loadingText = loadingText;
    this.lvCircularring = lvCircularring;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; attaching happens once, through addView, and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.loading_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingDialogViewBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type fails with ClassCastException before
      // either id is checked.
      LinearLayout dialogView = (LinearLayout) rootView;

      id = R.id.loading_text;
      TextView loadingText = rootView.findViewById(id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.lv_circularring;
      // The view under lv_circularring must be an LVCircularRing, or the assignment fails with
      // ClassCastException instead of reaching the null check.
      LVCircularRing lvCircularring = rootView.findViewById(id);
      if (lvCircularring == null) {
        break missingId;
      }

      return new LoadingDialogViewBinding((LinearLayout) rootView, dialogView, loadingText,
          lvCircularring);
    }
    // Here id is R.id.loading_text or R.id.lv_circularring, whichever lookup ran last and returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
