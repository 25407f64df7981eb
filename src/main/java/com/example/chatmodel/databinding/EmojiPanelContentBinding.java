/*
 * Wraps the root of the emoji_panel_content resource, a LinearLayout, and exposes no child fields.
 * bind therefore does no lookups; it only checks and casts the root, and inflate creates that root
 * and hands it to bind.
 */
package com.example.chatmodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.chatmodel.R;

public final class EmojiPanelContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EmojiPanelContentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiPanelContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiPanelContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.emoji_panel_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiPanelContentBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and be stored, because no lookup touches
    // it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new EmojiPanelContentBinding((LinearLayout) rootView);
  }
}
