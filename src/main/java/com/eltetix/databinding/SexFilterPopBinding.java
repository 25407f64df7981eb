/*
 * Binds R.layout.sex_filter_pop, a LinearLayout with three text options, to typed fields. inflate
 * creates the view tree, and bind resolves the three TextViews by id, throwing on the first one
 * that is absent, so a returned binding holds all three. Callers read the public final fields
 * directly; only the root goes through getRoot.
 */
package com.eltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltetix.R;

public final class SexFilterPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBoy;

  @NonNull
  public final TextView tvGirl;

  @NonNull
  public final TextView tvNoFilter;

  private SexFilterPopBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBoy,
      @NonNull TextView tvGirl, @NonNull TextView tvNoFilter) {
    this.rootView = rootView;
    this.tvBoy = tvBoy;
    this.tvGirl = tvGirl;
    this.tvNoFilter = tvNoFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SexFilterPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SexFilterPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so the method returns the inflated root rather than
    // the parent. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.sex_filter_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SexFilterPopBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // The lookup order is tv_boy, tv_girl, tv_no_filter, and when several are absent only the
    // first in this order is named. For example, a layout lacking tv_girl and tv_no_filter reports
    // tv_girl.
    missingId: {
      id = R.id.tv_boy;
      TextView tvBoy = rootView.findViewById(id);
      if (tvBoy == null) {
        break missingId;
      }

      id = R.id.tv_girl;
      TextView tvGirl = rootView.findViewById(id);
      if (tvGirl == null) {
        break missingId;
      }

      id = R.id.tv_no_filter;
      TextView tvNoFilter = rootView.findViewById(id);
      if (tvNoFilter == null) {
        break missingId;
      }

      // The LinearLayout cast matches getRoot's return type; a root of another type throws
      // ClassCastException.
      return new SexFilterPopBinding((LinearLayout) rootView, tvBoy, tvGirl, tvNoFilter);
    }
    // Only reached by a break, with id holding the failed lookup; getResourceName maps it to a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
