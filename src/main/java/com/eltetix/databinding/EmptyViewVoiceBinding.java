/*
 * Wraps the empty_view_voice layout, whose LinearLayout root has no child views in the binding, so
 * the object carries only the root. Both inflate overloads inflate the resource and finish in
 * bind.
 */
package com.eltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltetix.R;

public final class EmptyViewVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EmptyViewVoiceBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root; the optional parent affects only
    // its layout params.
    View root = inflater.inflate(R.layout.empty_view_voice, parent, false);
    // addView on a null parent throws, so attachToParent true needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewVoiceBinding bind(@NonNull View rootView) {
    // With nothing to look up, a null argument is rejected here with the parameter name as the
    // message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a LinearLayout throws ClassCastException.
    return new EmptyViewVoiceBinding((LinearLayout) rootView);
  }
}
