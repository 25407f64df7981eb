/*
 * Binds the img_item layout to typed references for its RelativeLayout root, an ImageView, a
 * RoundedImageView and a LinearLayout. The inflate overloads inflate the layout and then call
 * bind, which finds each child by id and throws if one is missing. Every public field of an
 * instance therefore holds a view.
 */
package com.eltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.eltetix.R;

public final class ImgItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RoundedImageView ivImg;

  @NonNull
  public final LinearLayout llAddbg;

  /**
   * Private, so instances come only from bind, after all three lookups have succeeded.
   */
  private ImgItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDelete,
      @NonNull RoundedImageView ivImg, @NonNull LinearLayout llAddbg) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivImg = ivImg;
    this.llAddbg = llAddbg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImgItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params only, and attaching is left to the attachToParent check below,
    // which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.img_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImgItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_img;
      // The assignment types the lookup, so a view of another class under iv_img throws
      // ClassCastException rather than breaking out.
      RoundedImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_addbg;
      LinearLayout llAddbg = rootView.findViewById(id);
      if (llAddbg == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ImgItemBinding((RelativeLayout) rootView, ivDelete, ivImg, llAddbg);
    }
    // For example, if ll_addbg were absent, id would still hold it and the message would end with
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
