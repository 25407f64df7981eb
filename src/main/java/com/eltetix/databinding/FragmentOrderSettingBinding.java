/*
 * Wraps the fragment_order_setting layout, whose FrameLayout root is the only view it keeps.
 * inflate builds the tree and passes its root to bind, which checks for null and casts before
 * wrapping it; no child views are looked up.
 */
package com.eltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltetix.R;

public final class FragmentOrderSettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentOrderSettingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderSettingBinding bind(@NonNull View rootView) {
    // The explicit check catches callers that ignore the NonNull annotation; with no child lookups
    // there is no missing-id error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new FragmentOrderSettingBinding((FrameLayout) rootView);
  }
}
