/*
 * Gives typed access to the four child views of the charge_item layout under a LinearLayout root.
 * The inflate overloads create the tree and defer to bind, which checks each child by ID and
 * builds the holder only when all of them are present.
 */
package com.eltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltetix.R;

public final class ChargeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDiamon;

  /**
   * bind assigns the tv_amount lookup to a Button variable, so that view must be a Button or a
   * subclass, or the assignment throws a ClassCastException.
   */
  @NonNull
  public final Button tvAmount;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvSend;

  private ChargeItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDiamon,
      @NonNull Button tvAmount, @NonNull TextView tvCount, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.ivDiamon = ivDiamon;
    this.tvAmount = tvAmount;
    this.tvCount = tvCount;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChargeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChargeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.charge_item, parent, false);
    // Needs a non-null parent whenever attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChargeItemBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID of the lookup in progress, so the code after this block knows which view was
    // absent.
    missingId: {
      id = R.id.iv_diamon;
      ImageView ivDiamon = rootView.findViewById(id);
      if (ivDiamon == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      Button tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      return new ChargeItemBinding((LinearLayout) rootView, ivDiamon, tvAmount, tvCount, tvSend);
    }
    // For example, if iv_diamon and tv_amount exist but tv_count does not, id is R.id.tv_count
    // here and the exception message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
