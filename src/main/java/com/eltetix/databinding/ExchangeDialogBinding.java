/*
 * Binds the exchange_dialog layout: a RelativeLayout root holding add and reduce text views, a
 * close image, an editable count field and an ok text view. inflate inflates the resource and
 * calls bind, which finds the five children by ID in field order and builds the binding only if
 * all of them exist. tvCount is typed as EditText, so callers can read and change its text through
 * the field.
 */
package com.eltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltetix.R;

public final class ExchangeDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView add;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView reduce;

  @NonNull
  public final EditText tvCount;

  @NonNull
  public final TextView tvOk;

  private ExchangeDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView add,
      @NonNull ImageView ivClose, @NonNull TextView reduce, @NonNull EditText tvCount,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.add = add;
    this.ivClose = ivClose;
    this.reduce = reduce;
    this.tvCount = tvCount;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExchangeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExchangeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns this layout's root; a given parent only supplies layout params.
    View root = inflater.inflate(R.layout.exchange_dialog, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExchangeDialogBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // id is updated before each lookup; if tv_count is absent, for example, the break leaves id at
    // R.id.tv_count, and tv_ok is never looked up.
    missingId: {
      id = R.id.add;
      TextView add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.reduce;
      TextView reduce = rootView.findViewById(id);
      if (reduce == null) {
        break missingId;
      }

      id = R.id.tv_count;
      // findViewById is generic, so a view with this ID that is not an EditText fails with
      // ClassCastException at this assignment rather than breaking out.
      EditText tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout for this cast to succeed.
      return new ExchangeDialogBinding((RelativeLayout) rootView, add, ivClose, reduce, tvCount,
          tvOk);
    }
    // getResourceName converts the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
