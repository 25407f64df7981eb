/*
 * Binds the header_home_list layout to typed references for its RelativeLayout root and nine
 * children: a Banner, two LinearLayouts, a RadioGroup, three RadioButtons, a RecyclerView and a
 * RelativeLayout. Each inflate overload inflates the layout and hands the tree to bind, which
 * resolves each child by id in a fixed order. Any absent child aborts binding with a
 * NullPointerException, so code holding an instance can use every field without null checks. The
 * binding only holds references and adds no listeners or adapters to the views.
 */
package com.eltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.eltetix.R;
import com.youth.banner.Banner;

public final class HeaderHomeListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout llCharge;

  @NonNull
  public final LinearLayout llRecommond;

  @NonNull
  public final RadioButton radioChat;

  @NonNull
  public final RadioButton radioGg;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioMm;

  @NonNull
  public final RecyclerView recyclerViewRecommond;

  @NonNull
  public final RelativeLayout relSearch;

  /**
   * Private, so bind is the only path to an instance and every argument has already been checked
   * against null.
   */
  private HeaderHomeListBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull LinearLayout llCharge, @NonNull LinearLayout llRecommond,
      @NonNull RadioButton radioChat, @NonNull RadioButton radioGg, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton radioMm, @NonNull RecyclerView recyclerViewRecommond,
      @NonNull RelativeLayout relSearch) {
    this.rootView = rootView;
    this.banner = banner;
    this.llCharge = llCharge;
    this.llRecommond = llRecommond;
    this.radioChat = radioChat;
    this.radioGg = radioGg;
    this.radioGroup = radioGroup;
    this.radioMm = radioMm;
    this.recyclerViewRecommond = recyclerViewRecommond;
    this.relSearch = relSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderHomeListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root keeps no layout params from its layout_ attributes until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so when attachToParent is set the root is added
    // exactly once, by the addView call below.
    View root = inflater.inflate(R.layout.header_home_list, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderHomeListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.ll_charge;
      LinearLayout llCharge = rootView.findViewById(id);
      if (llCharge == null) {
        break missingId;
      }

      id = R.id.ll_recommond;
      LinearLayout llRecommond = rootView.findViewById(id);
      if (llRecommond == null) {
        break missingId;
      }

      id = R.id.radio_chat;
      // The radio buttons are looked up from the root, not through radioGroup, so they are found
      // wherever they sit in the tree.
      RadioButton radioChat = rootView.findViewById(id);
      if (radioChat == null) {
        break missingId;
      }

      id = R.id.radio_gg;
      RadioButton radioGg = rootView.findViewById(id);
      if (radioGg == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_mm;
      RadioButton radioMm = rootView.findViewById(id);
      if (radioMm == null) {
        break missingId;
      }

      id = R.id.recyclerView_recommond;
      RecyclerView recyclerViewRecommond = rootView.findViewById(id);
      if (recyclerViewRecommond == null) {
        break missingId;
      }

      id = R.id.rel_search;
      RelativeLayout relSearch = rootView.findViewById(id);
      if (relSearch == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout; another root type throws
      // ClassCastException.
      return new HeaderHomeListBinding((RelativeLayout) rootView, banner, llCharge, llRecommond,
          radioChat, radioGg, radioGroup, radioMm, recyclerViewRecommond, relSearch);
    }
    // Because lookups stop at the first null, only one missing id is reported even when several
    // are absent; if radio_gg and radio_mm were both gone, the message would name only radio_gg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
