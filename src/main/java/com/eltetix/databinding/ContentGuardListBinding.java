/*
 * Wraps the content_guard_list layout. Its ConstraintLayout root has no child views exposed, so
 * the binding carries only the root.
 */
package com.eltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.eltetix.R;

public final class ContentGuardListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentGuardListBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentGuardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentGuardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below, not by the inflater; a true flag with a null
    // parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.content_guard_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentGuardListBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root is the only failure checked here; the cast below throws a
    // ClassCastException for a root of any other type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentGuardListBinding((ConstraintLayout) rootView);
  }
}
