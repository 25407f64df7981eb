/*
 * Binds the person_photo_item layout, whose RelativeLayout root is exposed both through getRoot
 * and as the rlLayout field. bind does no child lookups, so it can fail only on a null view or a
 * root of another type.
 */
package com.eltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltetix.R;

public final class PersonPhotoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlLayout;

  private PersonPhotoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlLayout) {
    this.rootView = rootView;
    this.rlLayout = rlLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.person_photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonPhotoItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rlLayout is the root itself, not a child. After bind, binding.rlLayout == binding.getRoot()
    // holds, so changes made through either one affect the same view.
    RelativeLayout rlLayout = (RelativeLayout) rootView;

    return new PersonPhotoItemBinding((RelativeLayout) rootView, rlLayout);
  }
}
