/*
 * Binds the emoji_panel resource, a LinearLayout root holding an ImageView with id delete and a
 * RecyclerView, to typed fields. inflate feeds the root into bind, which checks delete first and
 * then recycler_view, and builds the binding only when both exist.
 */
package com.example.chatmodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.chatmodel.R;

public final class EmojiPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final RecyclerView recyclerView;

  private EmojiPanelBinding(@NonNull LinearLayout rootView, @NonNull ImageView delete,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.delete = delete;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not applied; pass a parent to the other
    // overload to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so a true attachToParent leads to exactly one addView on
    // parent.
    View root = inflater.inflate(R.layout.emoji_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiPanelBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.delete;
      ImageView delete = (ImageView) rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both children were
      // found.
      return new EmojiPanelBinding((LinearLayout) rootView, delete, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
