/*
 * Gives typed access to the fragment_my_dynamic layout: a RelativeLayout root holding an
 * ImageView, a RecyclerView, a SmartRefreshLayout and three TextViews. Inflation goes through
 * inflate, which always ends in bind. bind resolves all six views by id before calling the private
 * constructor, so each public field is non-null once a binding exists. If any view is absent, bind
 * throws a NullPointerException that names the first one in lookup order.
 */
package com.eltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.eltetix.R;

public final class FragmentMyDynamicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView flSend;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvNew;

  private FragmentMyDynamicBinding(@NonNull RelativeLayout rootView, @NonNull ImageView flSend,
      @NonNull RecyclerView recycler, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvFollow, @NonNull TextView tvHot, @NonNull TextView tvNew) {
    this.rootView = rootView;
    this.flSend = flSend;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.tvFollow = tvFollow;
    this.tvHot = tvHot;
    this.tvNew = tvNew;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to resolve against and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root, not parent, while a given parent still shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.fragment_my_dynamic, parent, false);
    // Attaching is a separate step, so a true flag requires a non-null parent to call addView on.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyDynamicBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view is reported by name below.
    int id;
    // The six lookups run in the order fl_send, recycler, refreshLayout, tv_follow, tv_hot,
    // tv_new, and a null at any step skips the rest.
    missingId: {
      id = R.id.fl_send;
      ImageView flSend = rootView.findViewById(id);
      if (flSend == null) {
        break missingId;
      }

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

      id = R.id.tv_follow;
      TextView tvFollow = rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      TextView tvHot = rootView.findViewById(id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView tvNew = rootView.findViewById(id);
      if (tvNew == null) {
        break missingId;
      }

      // Only reached when all six views were found. The root must be a RelativeLayout, or the cast
      // throws ClassCastException.
      return new FragmentMyDynamicBinding((RelativeLayout) rootView, flSend, recycler, refreshLayout,
          tvFollow, tvHot, tvNew);
    }
    // For example, a layout that has fl_send through tv_hot but no tv_new ends with id equal to
    // R.id.tv_new, which is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
