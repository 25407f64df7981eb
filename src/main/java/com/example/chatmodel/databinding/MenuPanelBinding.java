/*
 * Binds the menu_panel resource, a LinearLayout root holding three LinearLayouts with ids ll_call,
 * ll_pick and ll_tack, to typed fields. inflate inflates the root and passes it to bind, which
 * checks the three ids in that order before building the binding.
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

public final class MenuPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final LinearLayout llPick;

  @NonNull
  public final LinearLayout llTack;

  private MenuPanelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCall,
      @NonNull LinearLayout llPick, @NonNull LinearLayout llTack) {
    this.rootView = rootView;
    this.llCall = llCall;
    this.llPick = llPick;
    this.llTack = llTack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the root's layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only shapes layout params; the addView below
    // is the sole attach path.
    View root = inflater.inflate(R.layout.menu_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuPanelBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // If, say, ll_pick is absent, the break skips the ll_tack lookup. The exception then names
    // ll_pick even when ll_tack is absent too.
    missingId: {
      id = R.id.ll_call;
      LinearLayout llCall = (LinearLayout) rootView.findViewById(id);
      if (llCall == null) {
        break missingId;
      }

      id = R.id.ll_pick;
      LinearLayout llPick = (LinearLayout) rootView.findViewById(id);
      if (llPick == null) {
        break missingId;
      }

      id = R.id.ll_tack;
      LinearLayout llTack = (LinearLayout) rootView.findViewById(id);
      if (llTack == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout or this cast throws.
      return new MenuPanelBinding((LinearLayout) rootView, llCall, llPick, llTack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
