/*
 * Binds the fragment_received_gift layout: a LinearLayout root holding a RecyclerView and a
 * TextView. inflate builds the tree and calls bind. bind finds both children by id and throws
 * naming the first absent one, or returns a holder with fixed references to all three views.
 */
package com.eltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.eltetix.R;

public final class FragmentReceivedGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be an androidx RecyclerView; bind casts the found view to that class.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvReceived;

  private FragmentReceivedGiftBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull TextView tvReceived) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.tvReceived = tvReceived;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReceivedGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReceivedGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent for layout params only; attaching, if asked for, is done next and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_received_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReceivedGiftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // recyclerview is checked before tv_received, so if both are absent only recyclerview is
    // named.
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = (RecyclerView) rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_received;
      TextView tvReceived = (TextView) rootView.findViewById(id);
      if (tvReceived == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentReceivedGiftBinding((LinearLayout) rootView, recyclerview, tvReceived);
    }
    // The name comes from the id held when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
