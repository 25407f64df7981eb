/*
 * Wraps the fragment_match_success layout, whose FrameLayout root holds a RecyclerView and a
 * SmartRefreshLayout that callers use through two fields. Inflating always ends in bind, which
 * finds both views by id or throws a NullPointerException naming the first one that is absent.
 */
package com.eltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.eltetix.R;

public final class FragmentMatchSuccessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentMatchSuccessBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses false so the inflater hands back the FrameLayout root itself, and attaches it
    // afterwards only when asked; a true flag then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_match_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view is reported by name below.
    int id;
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Both lookups succeeded at this point, and the root must be a FrameLayout for the cast to
      // pass.
      return new FragmentMatchSuccessBinding((FrameLayout) rootView, recyclerview, refreshLayout);
    }
    // id still holds the failing lookup. For example, it is R.id.refreshLayout when recyclerview
    // was found but refreshLayout was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
