/*
 * Gives typed access to the views of the fragment_home_dynamic layout, so callers reach them
 * through fields instead of repeated lookups. Both inflate methods end in bind, and bind can also
 * be called directly on a root that is already inflated. bind looks up nine child views by id and
 * builds the binding only when every one is found. Otherwise it throws a NullPointerException that
 * names the first id it could not find, so a partly filled binding is never returned.
 */
package com.eltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltetix.R;
import com.eltetix.widget.NoScrollViewPager;

public final class FragmentHomeDynamicBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the exact view that was handed to
   * bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout llMessage;

  @NonNull
  public final LinearLayout llSend;

  @NonNull
  public final TextView radio1;

  @NonNull
  public final TextView radio2;

  @NonNull
  public final LinearLayout radioGroup;

  @NonNull
  public final RelativeLayout relTitle;

  @NonNull
  public final TextView tvMessageNum;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final NoScrollViewPager viewpager;

  private FragmentHomeDynamicBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llMessage, @NonNull LinearLayout llSend, @NonNull TextView radio1,
      @NonNull TextView radio2, @NonNull LinearLayout radioGroup,
      @NonNull RelativeLayout relTitle, @NonNull TextView tvMessageNum, @NonNull TextView tvNew,
      @NonNull NoScrollViewPager viewpager) {
    this.rootView = rootView;
    this.llMessage = llMessage;
    this.llSend = llSend;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radioGroup = radioGroup;
    this.relTitle = relTitle;
    this.tvMessageNum = tvMessageNum;
    this.tvNew = tvNew;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root's own layout_ attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent still supplies layout params here, while false makes the inflater return
    // the layout's own root rather than parent, which bind needs for its cast.
    View root = inflater.inflate(R.layout.fragment_home_dynamic, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeDynamicBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view is reported by name below.
    int id;
    missingId: {
      id = R.id.ll_message;
      RelativeLayout llMessage = rootView.findViewById(id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.ll_send;
      LinearLayout llSend = rootView.findViewById(id);
      if (llSend == null) {
        break missingId;
      }

      id = R.id.radio1;
      TextView radio1 = rootView.findViewById(id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio2;
      TextView radio2 = rootView.findViewById(id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.radio_group;
      LinearLayout radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rel_title;
      RelativeLayout relTitle = rootView.findViewById(id);
      if (relTitle == null) {
        break missingId;
      }

      id = R.id.tv_message_num;
      TextView tvMessageNum = rootView.findViewById(id);
      if (tvMessageNum == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView tvNew = rootView.findViewById(id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.viewpager;
      NoScrollViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root must really be a RelativeLayout, or
      // the cast throws ClassCastException.
      return new FragmentHomeDynamicBinding((RelativeLayout) rootView, llMessage, llSend, radio1,
          radio2, radioGroup, relTitle, tvMessageNum, tvNew, viewpager);
    }
    // For example, if ll_message is found but ll_send is not, the break leaves id at R.id.ll_send,
    // and getResourceName turns it into the readable resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
