/*
 * Binds the activity_chat_setting layout, whose root is itself the FrameLayout exposed as
 * container. bind needs no child lookups, so it cannot fail on a missing view, only on a null or
 * wrongly typed root.
 */
package com.eltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.eltetix.R;

public final class ActivityChatSettingBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout container;

  private ActivityChatSettingBinding(FrameLayout rootView, FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityChatSettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityChatSettingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chat_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityChatSettingBinding bind(View rootView) {
    // No findViewById runs here, and casting null succeeds in Java, so without this check a null
    // root would be stored without error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // container and the root are the same FrameLayout object, so views added to container are
    // added directly to the root. A root of any other type throws ClassCastException here.
    FrameLayout container = (FrameLayout) rootView;
    return new ActivityChatSettingBinding((FrameLayout) rootView, container);
  }
}
