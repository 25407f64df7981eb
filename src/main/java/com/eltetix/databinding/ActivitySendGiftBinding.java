/*
 * Binds the activity_send_gift layout, whose root is a NestedScrollView, to six required child
 * views. They are a Button, an EditText, an ImageView, a LinearLayout, a RecyclerView and a
 * TextView. Both inflate overloads end in bind, which finds every child by ID and builds the
 * binding only when none is missing. Otherwise bind throws, naming the first absent ID.
 */
package com.eltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.eltetix.R;

public final class ActivitySendGiftBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout roots in the other bindings here, this root is a NestedScrollView, and
   * getRoot returns it with that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText etCount;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llShop;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvAvaiable;

  /**
   * Reached only from bind after all six lookups succeed.
   */
  private ActivitySendGiftBinding(@NonNull NestedScrollView rootView, @NonNull Button btnSend,
      @NonNull EditText etCount, @NonNull ImageView ivClose, @NonNull LinearLayout llShop,
      @NonNull RecyclerView recyclerview, @NonNull TextView tvAvaiable) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etCount = etCount;
    this.ivClose = ivClose;
    this.llShop = llShop;
    this.recyclerview = recyclerview;
    this.tvAvaiable = tvAvaiable;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the result as the layout's root instead of the parent. A given
    // parent only shapes layout parameters; a null parent with attachToParent true fails on
    // addView below.
    View root = inflater.inflate(R.layout.activity_send_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendGiftBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // If btn_send exists but iv_close and recyclerview are both absent, the lookups pass btn_send
    // and et_count, stop at iv_close, and the message names iv_close alone.
    missingId: {
      id = R.id.btn_send;
      Button btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_count;
      EditText etCount = rootView.findViewById(id);
      if (etCount == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_shop;
      LinearLayout llShop = rootView.findViewById(id);
      if (llShop == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_avaiable;
      TextView tvAvaiable = rootView.findViewById(id);
      if (tvAvaiable == null) {
        break missingId;
      }

      // rootView is cast to NestedScrollView; a view of any other class throws ClassCastException
      // even though every child was found.
      return new ActivitySendGiftBinding((NestedScrollView) rootView, btnSend, etCount, ivClose,
          llShop, recyclerview, tvAvaiable);
    }
    // The ID left by the break is turned into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
