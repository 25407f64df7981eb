/*
 * Wraps the dynamic_empty_view layout, whose RelativeLayout root exposes no child views, so the
 * binding carries only the root. inflate inflates the layout and hands it to bind, which checks
 * for null and casts.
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

public final class DynamicEmptyViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private DynamicEmptyViewBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dynamic_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicEmptyViewBinding bind(@NonNull View rootView) {
    // With no children to look up there is no labeled block; this explicit check makes a null
    // argument fail with a message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a RelativeLayout throws ClassCastException.
    return new DynamicEmptyViewBinding((RelativeLayout) rootView);
  }
}
