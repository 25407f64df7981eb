/*
 * Gives typed access to a RecyclerView, a SmartRefreshLayout and a NiceSpinner in the
 * fragment_in_com_history layout, whose root is a LinearLayout. Both inflate paths end in bind.
 * bind looks the three views up by id in a fixed order and throws a NullPointerException naming
 * the first one it cannot find, so no partial binding is returned.
 */
package com.eltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.eltetix.R;

import org.angmarch.views.NiceSpinner;

public final class FragmentInComHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NiceSpinner spinner;

  private FragmentInComHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycler, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull NiceSpinner spinner) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInComHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInComHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false here so that the inflater returns the layout root rather than
    // parent, which bind then casts to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_in_com_history, parent, false);
    // A true flag with a null parent would reach addView on null, so callers that attach must pass
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInComHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view is reported by name below.
    int id;
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.spinner;
      NiceSpinner spinner = rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      return new FragmentInComHistoryBinding((LinearLayout) rootView, recycler, refreshLayout,
          spinner);
    }
    // Reached only through a break, with id holding the lookup that failed. For example, it is
    // R.id.spinner when recycler and refreshLayout were both found. getResourceName turns that id
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
