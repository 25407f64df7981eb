/*
 * Binds the activity_price_setting layout to a LinearLayout root, an EditText, an ImageView and
 * two TextViews held in final fields. Both inflate methods inflate the layout and call bind. bind
 * looks up the four children in order and throws NullPointerException naming the first id not
 * found, so a returned binding always has every field set.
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

import com.eltetix.R;

/**
 * A view binding class for the layout file activity_price_setting.xml.
 */
public final class ActivityPriceSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The EditText the user types into; nothing in this class reads or validates its text.
   */
  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvDown;

  @NonNull
  public final TextView tvType;

  private ActivityPriceSettingBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
      @NonNull ImageView ivBack, @NonNull TextView tvDown, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.etName = etName;
    this.ivBack = ivBack;
    this.tvDown = tvDown;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPriceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPriceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, which bind then casts.
    View root = inflater.inflate(R.layout.activity_price_setting, parent, false);
    if (attachToParent) {
      // A null parent here, with attachToParent true, throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPriceSettingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the one that is missing.
    int id;
    // On a null lookup, the break jumps past the return to the throw, with id naming the failed
    // view; et_name is checked first, so it is reported whenever it is missing.
    missingId: {
      id = R.id.et_name;
      EditText etName = (EditText) rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_down;
      TextView tvDown = (TextView) rootView.findViewById(id);
      if (tvDown == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = (TextView) rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityPriceSettingBinding((LinearLayout) rootView, etName, ivBack, tvDown,
          tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
