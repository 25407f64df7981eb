/*
 * Binds the activity_new_call_setting layout, whose LinearLayout root holds a FrameLayout
 * container, a RecyclerView, a Switch and the tvDynamic, tvOrder and tvVoice text views. inflate
 * builds the tree from the layout and passes it to bind, and bind may also wrap a tree inflated
 * elsewhere. bind looks up all six children by id in a fixed order and either returns a binding
 * with every field set or throws on the first one missing.
 */
package com.eltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.eltetix.R;

public final class ActivityNewCallSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * android.widget.Switch, so the layout's sw_switch view must be that class or a subclass, or
   * bind throws ClassCastException at the lookup.
   */
  @NonNull
  public final Switch swSwitch;

  @NonNull
  public final TextView tvDynamic;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvVoice;

  private ActivityNewCallSettingBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull RecyclerView recyclerview,
      @NonNull Switch swSwitch, @NonNull TextView tvDynamic, @NonNull TextView tvOrder,
      @NonNull TextView tvVoice) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.recyclerview = recyclerview;
    this.swSwitch = swSwitch;
    this.tvDynamic = tvDynamic;
    this.tvOrder = tvOrder;
    this.tvVoice = tvVoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewCallSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewCallSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed, and the attach is done below with addView, so a true attachToParent with a
    // null parent fails there.
    View root = inflater.inflate(R.layout.activity_new_call_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewCallSettingBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order fl_container, recyclerview, sw_switch, tv_dynamic, tv_order,
    // tv_voice, and the first null one stores its id and breaks out, so later views are not
    // checked. For example, if sw_switch and tv_voice are both absent, only sw_switch is named.
    missingId: {
      // findViewById searches rootView and its descendants, and the typed assignment casts the
      // result, so a view of another class under this id throws ClassCastException rather than the
      // NullPointerException below.
      FrameLayout flContainer = rootView.findViewById(R.id.fl_container);
      if (flContainer == null) {
        id = R.id.fl_container;
        break missingId;
      }

      RecyclerView recyclerview = rootView.findViewById(R.id.recyclerview);
      if (recyclerview == null) {
        id = R.id.recyclerview;
        break missingId;
      }

      Switch swSwitch = rootView.findViewById(R.id.sw_switch);
      if (swSwitch == null) {
        id = R.id.sw_switch;
        break missingId;
      }

      TextView tvDynamic = rootView.findViewById(R.id.tv_dynamic);
      if (tvDynamic == null) {
        id = R.id.tv_dynamic;
        break missingId;
      }

      TextView tvOrder = rootView.findViewById(R.id.tv_order);
      if (tvOrder == null) {
        id = R.id.tv_order;
        break missingId;
      }

      TextView tvVoice = rootView.findViewById(R.id.tv_voice);
      if (tvVoice == null) {
        id = R.id.tv_voice;
        break missingId;
      }

      // The root must be a LinearLayout; this cast throws ClassCastException otherwise, even when
      // every child was found.
      return new ActivityNewCallSettingBinding((LinearLayout) rootView, flContainer, recyclerview,
          swSwitch, tvDynamic, tvOrder, tvVoice);
    }
    // getResourceName turns the id into package:id/name text, which is appended to the fixed
    // message of the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
