/*
 * Gives typed access to the views of the activity_wall layout. Either inflate overload builds the
 * view tree and passes its root to bind. bind finds twelve required child views by ID in a fixed
 * order and stores them, with the root, in one immutable instance. If any ID is absent, bind
 * throws, so once an instance exists every public field is non-null.
 */
package com.eltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.eltetix.R;

public final class ActivityWallBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind fills it by casting the given view to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView caInvitation;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View lineTixian;

  @NonNull
  public final LinearLayout llTixian;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout relTitle;

  @NonNull
  public final TextView tvDiamon;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvIncom;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTixian;

  /**
   * Private so that bind is the only way to create an instance, and only after every view has
   * passed its null check.
   */
  private ActivityWallBinding(@NonNull LinearLayout rootView, @NonNull CardView caInvitation,
      @NonNull ImageView ivBack, @NonNull View lineTixian, @NonNull LinearLayout llTixian,
      @NonNull RecyclerView recycler, @NonNull RelativeLayout relTitle, @NonNull TextView tvDiamon,
      @NonNull TextView tvHistory, @NonNull TextView tvIncom, @NonNull TextView tvMore,
      @NonNull TextView tvTitle, @NonNull TextView tvTixian) {
    this.rootView = rootView;
    this.caInvitation = caInvitation;
    this.ivBack = ivBack;
    this.lineTixian = lineTixian;
    this.llTixian = llTixian;
    this.recycler = recycler;
    this.relTitle = relTitle;
    this.tvDiamon = tvDiamon;
    this.tvHistory = tvHistory;
    this.tvIncom = tvIncom;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
    this.tvTixian = tvTixian;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params. Attaching is left
    // false here and done below, so root is always the inflated layout itself. A true
    // attachToParent needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.ca_invitation;
      // findViewById searches rootView and its descendants. The first null leaves the block, so
      // only the first missing ID in this order is reported.
      CardView caInvitation = rootView.findViewById(id);
      if (caInvitation == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.line_tixian;
      View lineTixian = rootView.findViewById(id);
      if (lineTixian == null) {
        break missingId;
      }

      id = R.id.ll_tixian;
      LinearLayout llTixian = rootView.findViewById(id);
      if (llTixian == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rel_title;
      RelativeLayout relTitle = rootView.findViewById(id);
      if (relTitle == null) {
        break missingId;
      }

      id = R.id.tv_diamon;
      TextView tvDiamon = rootView.findViewById(id);
      if (tvDiamon == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = rootView.findViewById(id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_incom;
      TextView tvIncom = rootView.findViewById(id);
      if (tvIncom == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_tixian;
      TextView tvTixian = rootView.findViewById(id);
      if (tvTixian == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other type fails here
      // with a ClassCastException.
      return new ActivityWallBinding((LinearLayout) rootView, caInvitation, ivBack, lineTixian,
          llTixian, recycler, relTitle, tvDiamon, tvHistory, tvIncom, tvMore, tvTitle, tvTixian);
    }
    // Reached only by a break. getResourceName turns the integer ID into its resource name, so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
