/*
 * Binds the fragment_call_setting layout, exposing its root LinearLayout, a Switch and a price
 * TextView through final fields. The inflate overloads create the tree and hand it to bind, which
 * looks each child up once and stops at the first one that is absent. bind also accepts a root
 * that was already inflated.
 */
package com.eltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltetix.R;

@SuppressWarnings("deprecation")
public final class FragmentCallSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch swSwitch;

  @NonNull
  public final TextView tvPrice;

  private FragmentCallSettingBinding(@NonNull LinearLayout rootView, @NonNull Switch swSwitch,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.swSwitch = swSwitch;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching keeps the parent's layout params and leaves
    // attachment to the addView call.
    View root = inflater.inflate(R.layout.fragment_call_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, switch first and then price. Breaking out leaves id equal to the
    // view that could not be found, so the error names exactly that view.
    missingId: {
      id = R.id.sw_switch;
      Switch swSwitch = rootView.findViewById(id);
      if (swSwitch == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // If the supplied view is not a LinearLayout, the cast throws ClassCastException instead of
      // returning a binding.
      return new FragmentCallSettingBinding((LinearLayout) rootView, swSwitch, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
