/*
 * Binds R.layout.send_voice_pop_menu, exposing only its RelativeLayout root and no child views.
 * inflate creates the tree, and bind wraps the root after a null check without any id lookups.
 */
package com.eltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltetix.R;

public final class SendVoicePopMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private SendVoicePopMenuBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendVoicePopMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendVoicePopMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.send_voice_pop_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendVoicePopMenuBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only guard on the argument. A null
    // root fails here with a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SendVoicePopMenuBinding((RelativeLayout) rootView);
  }
}
