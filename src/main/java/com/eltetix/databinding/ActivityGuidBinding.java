/*
 * Binds the activity_guid layout, whose NestedScrollView root holds five EditText fields, a city
 * TextView, a rounded avatar image, an avatar tip row, the llBoy and llGirl rows and a confirm
 * TextView. inflate builds the tree from the layout and passes it to bind, and bind can also wrap
 * a tree inflated elsewhere. bind finds all eleven views by id before it constructs the object, so
 * a returned binding never has a null field.
 */
package com.eltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.eltetix.R;

public final class ActivityGuidBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText etAge;

  @NonNull
  public final TextView etCity;

  @NonNull
  public final EditText etHeight;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etQq;

  @NonNull
  public final EditText etWechat;

  @NonNull
  public final RoundedImageView ivAvator;

  @NonNull
  public final LinearLayout llAvatorTip;

  @NonNull
  public final LinearLayout llBoy;

  @NonNull
  public final LinearLayout llGirl;

  @NonNull
  public final TextView tvConfirm;

  private ActivityGuidBinding(@NonNull NestedScrollView rootView, @NonNull EditText etAge,
      @NonNull TextView etCity, @NonNull EditText etHeight, @NonNull EditText etName,
      @NonNull EditText etQq, @NonNull EditText etWechat, @NonNull RoundedImageView ivAvator,
      @NonNull LinearLayout llAvatorTip, @NonNull LinearLayout llBoy,
      @NonNull LinearLayout llGirl, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.etAge = etAge;
    this.etCity = etCity;
    this.etHeight = etHeight;
    this.etName = etName;
    this.etQq = etQq;
    this.etWechat = etWechat;
    this.ivAvator = ivAvator;
    this.llAvatorTip = llAvatorTip;
    this.llBoy = llBoy;
    this.llGirl = llGirl;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuidBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and no attach, so the root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView by hand keeps the returned root
    // as the inflated layout rather than the parent; a true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_guid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuidBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, and the first null one stores its id and leaves this block.
    // For example, if both et_height and tv_confirm are absent, only et_height is reported,
    // because it is checked earlier.
    missingId: {
      // findViewById searches rootView and its descendants. Because the result is assigned to a
      // typed variable, a view of the wrong class under this id throws ClassCastException here
      // rather than the NullPointerException below.
      EditText etAge = rootView.findViewById(R.id.et_age);
      if (etAge == null) {
        id = R.id.et_age;
        break missingId;
      }

      TextView etCity = rootView.findViewById(R.id.et_city);
      if (etCity == null) {
        id = R.id.et_city;
        break missingId;
      }

      EditText etHeight = rootView.findViewById(R.id.et_height);
      if (etHeight == null) {
        id = R.id.et_height;
        break missingId;
      }

      EditText etName = rootView.findViewById(R.id.et_name);
      if (etName == null) {
        id = R.id.et_name;
        break missingId;
      }

      EditText etQq = rootView.findViewById(R.id.et_qq);
      if (etQq == null) {
        id = R.id.et_qq;
        break missingId;
      }

      EditText etWechat = rootView.findViewById(R.id.et_wechat);
      if (etWechat == null) {
        id = R.id.et_wechat;
        break missingId;
      }

      RoundedImageView ivAvator = rootView.findViewById(R.id.iv_avator);
      if (ivAvator == null) {
        id = R.id.iv_avator;
        break missingId;
      }

      LinearLayout llAvatorTip = rootView.findViewById(R.id.ll_avator_tip);
      if (llAvatorTip == null) {
        id = R.id.ll_avator_tip;
        break missingId;
      }

      LinearLayout llBoy = rootView.findViewById(R.id.ll_boy);
      if (llBoy == null) {
        id = R.id.ll_boy;
        break missingId;
      }

      LinearLayout llGirl = rootView.findViewById(R.id.ll_girl);
      if (llGirl == null) {
        id = R.id.ll_girl;
        break missingId;
      }

      TextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
      if (tvConfirm == null) {
        id = R.id.tv_confirm;
        break missingId;
      }

      return new ActivityGuidBinding((NestedScrollView) rootView, etAge, etCity, etHeight, etName,
          etQq, etWechat, ivAvator, llAvatorTip, llBoy, llGirl, tvConfirm);
    }
    // A missing view is signalled as a NullPointerException whose message ends in the
    // package:id/name form of the id, so callers must catch that type to handle it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
