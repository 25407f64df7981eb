/*
 * Binds the view_message_list resource, whose root is itself a RecyclerView exposed both as the
 * root and as contentRyv. inflate inflates the root and passes it to bind, which does no child
 * lookup; it only checks for null and casts.
 */
package com.example.chatmodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.chatmodel.R;

public final class ViewMessageListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView contentRyv;

  private ViewMessageListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView contentRyv) {
    this.rootView = rootView;
    this.contentRyv = contentRyv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMessageListBinding bind(@NonNull View rootView) {
    // Explicit null check, since the casts below would accept null without failing.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // contentRyv is the root object itself, not a child, so both fields refer to the same
    // RecyclerView.
    RecyclerView contentRyv = (RecyclerView) rootView;

    return new ViewMessageListBinding((RecyclerView) rootView, contentRyv);
  }
}
