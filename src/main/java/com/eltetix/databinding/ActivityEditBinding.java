/*
 * Holds direct references to the ten views of the activity_edit layout under a LinearLayout root,
 * including five EditText fields, a RoundedImageView, and the ll_sex container with its tv_sex
 * label. The inflate overloads build the tree and pass it to bind. bind looks up every view in
 * declaration order and constructs the binding only once all are found.
 */
package com.eltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.eltetix.R;

public final class ActivityEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAge;

  @NonNull
  public final EditText etHeight;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etQq;

  @NonNull
  public final EditText etWechat;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final TextView tvEditdone;

  @NonNull
  public final TextView tvSex;

  /**
   * Five parameters share the EditText type, so swapping two of them in bind's call would still
   * compile but wire the wrong views to the fields.
   */
  private ActivityEditBinding(@NonNull LinearLayout rootView, @NonNull EditText etAge,
      @NonNull EditText etHeight, @NonNull EditText etName, @NonNull EditText etQq,
      @NonNull EditText etWechat, @NonNull RoundedImageView ivAvatar, @NonNull ImageView ivBack,
      @NonNull LinearLayout llSex, @NonNull TextView tvEditdone, @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.etAge = etAge;
    this.etHeight = etHeight;
    this.etName = etName;
    this.etQq = etQq;
    this.etWechat = etWechat;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.llSex = llSex;
    this.tvEditdone = tvEditdone;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView does the attach and needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each null result breaks out with id left on that view; with ten lookups, if the first nine
    // succeed and tv_sex is missing, the exception names tv_sex only after all nine earlier
    // searches have run.
    missingId: {
      id = R.id.et_age;
      EditText etAge = rootView.findViewById(id);
      if (etAge == null) {
        break missingId;
      }

      id = R.id.et_height;
      EditText etHeight = rootView.findViewById(id);
      if (etHeight == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_qq;
      EditText etQq = rootView.findViewById(id);
      if (etQq == null) {
        break missingId;
      }

      id = R.id.et_wechat;
      EditText etWechat = rootView.findViewById(id);
      if (etWechat == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_sex;
      LinearLayout llSex = rootView.findViewById(id);
      if (llSex == null) {
        break missingId;
      }

      id = R.id.tv_editdone;
      TextView tvEditdone = rootView.findViewById(id);
      if (tvEditdone == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all ten lookups pass, so a root of another type
      // yields ClassCastException rather than the missing-view message.
      return new ActivityEditBinding((LinearLayout) rootView, etAge, etHeight, etName, etQq,
          etWechat, ivAvatar, ivBack, llSex, tvEditdone, tvSex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
