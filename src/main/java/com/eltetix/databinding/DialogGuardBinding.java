/*
 * Binds the LinearLayout root of the dialog_guard layout together with a TextView, a RecyclerView
 * and an ImageView found by ID. The inflate overloads defer to bind, which checks the three
 * lookups in order.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.eltetix.R;

public final class DialogGuardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBuy;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * bind assigns the tv_close lookup to an ImageView, so that view must be an ImageView or a
   * subclass.
   */
  @NonNull
  public final ImageView tvClose;

  private DialogGuardBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBuy,
      @NonNull RecyclerView recyclerView, @NonNull ImageView tvClose) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.recyclerView = recyclerView;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters; attaching happens below, and a null parent with
    // attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_guard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_buy;
      TextView btnBuy = rootView.findViewById(id);
      if (btnBuy == null) {
        break missingId;
      }

      // This class sets no adapter or layout manager on the RecyclerView it finds, so callers must
      // set them up.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_close;
      ImageView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      return new DialogGuardBinding((LinearLayout) rootView, btnBuy, recyclerView, tvClose);
    }
    // Reached only through a break, so id is the first of btn_buy, recyclerView and tv_close that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
