/*
 * Binds the dynamic_banner_item layout, whose FrameLayout root holds one RoundedImageView. Both
 * inflate variants inflate the layout and pass the result to bind, which finds the image view by
 * ID and wraps it with the root. bind can also be used on a tree that is already inflated.
 */
package com.eltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.eltetix.R;

public final class DynamicBannerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView imageView;

  private DynamicBannerItemBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the inflater returns this layout's FrameLayout rather than
    // the parent; the parent only provides layout params here.
    View root = inflater.inflate(R.layout.dynamic_banner_item, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicBannerItemBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // There is only one lookup; if imageView is absent, the break skips the return and id still
    // holds R.id.imageView for the message.
    missingId: {
      id = R.id.imageView;
      RoundedImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout causes a ClassCastException here.
      return new DynamicBannerItemBinding((FrameLayout) rootView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
