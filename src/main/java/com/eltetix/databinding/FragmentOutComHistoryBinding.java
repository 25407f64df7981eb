/*
 * Holds the fragment_out_com_history layout through its FrameLayout root alone. inflate creates
 * the view tree and delegates to bind, which rejects a null root and casts it; no children are
 * bound.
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

public final class FragmentOutComHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentOutComHistoryBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOutComHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOutComHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching, when requested, happens in the next
    // step and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_out_com_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOutComHistoryBinding bind(@NonNull View rootView) {
    // Null is rejected up front because no lookup follows that would fail on its own.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException for any root other than a FrameLayout.
    return new FragmentOutComHistoryBinding((FrameLayout) rootView);
  }
}
