/*
 * Binds the activity_charge_history layout, a LinearLayout root holding a RecyclerView, a
 * SmartRefreshLayout and a NiceSpinner, the last two from third-party view libraries. inflate
 * creates the tree and optionally attaches it, then bind looks up the three views in order. bind
 * throws on the first one that is absent, and otherwise returns a holder whose public fields give
 * direct access to each view.
 */
package com.eltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.eltetix.R;

import org.angmarch.views.NiceSpinner;

public final class ActivityChargeHistoryBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView recycler;

  public final SmartRefreshLayout refreshLayout;

  public final NiceSpinner spinner;

  private ActivityChargeHistoryBinding(LinearLayout rootView, RecyclerView recycler,
      SmartRefreshLayout refreshLayout, NiceSpinner spinner) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.spinner = spinner;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityChargeHistoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityChargeHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation does not attach here. The parent only supplies layout parameters, and addView
    // below attaches the root when attachToParent is true, so a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_charge_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityChargeHistoryBinding bind(View rootView) {
    int id;
    missingId: {
      // The order recycler, refreshLayout, spinner decides which ID is reported when more than one
      // is missing, because only the first failure breaks out.
      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The result is cast to the library's SmartRefreshLayout type at this assignment, so the
      // view with this ID in the layout must be that class or a subclass.
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.spinner;
      NiceSpinner spinner = rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      return new ActivityChargeHistoryBinding((LinearLayout) rootView, recycler, refreshLayout,
          spinner);
    }
    // id names the lookup that returned null, and getResourceName turns it into the text of the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
