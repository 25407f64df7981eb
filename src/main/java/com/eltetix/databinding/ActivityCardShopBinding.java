/*
 * Binds the activity_card_shop layout, a LinearLayout root holding a RecyclerView and a tv_next
 * TextView. inflate creates the tree and bind resolves the two children, failing on the first one
 * that is absent.
 */
package com.eltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.eltetix.R;

public final class ActivityCardShopBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView recyclerView;

  public final TextView tvNext;

  private ActivityCardShopBinding(LinearLayout rootView, RecyclerView recyclerView,
      TextView tvNext) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvNext = tvNext;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityCardShopBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and no attachment, so no parent supplies layout parameters for the
    // root.
    return inflate(inflater, null, false);
  }

  public static ActivityCardShopBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_card_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCardShopBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      // findViewById searches rootView and its descendants. The result is cast to RecyclerView at
      // this assignment, so a view with this ID of another type throws ClassCastException rather
      // than giving null.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      return new ActivityCardShopBinding((LinearLayout) rootView, recyclerView, tvNext);
    }
    // Only reached after a break, so id is the first of recyclerView or tv_next that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
