/*
 * Binds the activity_normal_setting layout to typed fields so callers reach its views without
 * repeated lookups. Either inflate method inflates the layout and hands its root to bind, or a
 * caller can pass an already inflated root to bind directly. bind looks up fourteen child views in
 * a fixed order and builds the instance only when every one is found; otherwise it throws, naming
 * the first id it could not find. Once built, the instance never changes, and getRoot returns the
 * LinearLayout under which all the bound views were found.
 */
package com.eltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltetix.R;

/**
 * A view binding class for the layout file activity_normal_setting.xml.
 */
public final class ActivityNormalSettingBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and returned by getRoot; each public field below
   * refers to a view found under it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once in the constructor, and bind only builds an instance
   * after checking that every one of these views exists, so none is null.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlAbout;

  @NonNull
  public final RelativeLayout rlCard;

  @NonNull
  public final RelativeLayout rlLaw;

  @NonNull
  public final RelativeLayout rlLogout;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final RelativeLayout rlResetpwd;

  @NonNull
  public final RelativeLayout rlServic;

  @NonNull
  public final RelativeLayout rlVersion;

  @NonNull
  public final RelativeLayout rlWx;

  @NonNull
  public final RelativeLayout rlZhu;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private ActivityNormalSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlAbout, @NonNull RelativeLayout rlCard,
      @NonNull RelativeLayout rlLaw, @NonNull RelativeLayout rlLogout,
      @NonNull RelativeLayout rlPhone, @NonNull RelativeLayout rlResetpwd,
      @NonNull RelativeLayout rlServic, @NonNull RelativeLayout rlVersion,
      @NonNull RelativeLayout rlWx, @NonNull RelativeLayout rlZhu, @NonNull TextView tvPrice,
      @NonNull TextView tvTitle, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rlAbout = rlAbout;
    this.rlCard = rlCard;
    this.rlLaw = rlLaw;
    this.rlLogout = rlLogout;
    this.rlPhone = rlPhone;
    this.rlResetpwd = rlResetpwd;
    this.rlServic = rlServic;
    this.rlVersion = rlVersion;
    this.rlWx = rlWx;
    this.rlZhu = rlZhu;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityNormalSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNormalSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root rather than the parent; the
    // parent is still passed so the root's layout params are built for that container.
    View root = inflater.inflate(R.layout.activity_normal_setting, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNormalSettingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the one that is missing.
    int id;
    // A null from any lookup breaks out of this labeled block, skipping the return and falling
    // through to the throw, so id holds the first missing id; for example, if both iv_back and
    // rl_about are absent, only iv_back is reported.
    missingId: {
      id = R.id.iv_back;
      // findViewById searches rootView and its descendants; the cast throws ClassCastException if
      // a view with this id exists but is not an ImageView.
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_about;
      RelativeLayout rlAbout = (RelativeLayout) rootView.findViewById(id);
      if (rlAbout == null) {
        break missingId;
      }

      id = R.id.rl_card;
      RelativeLayout rlCard = (RelativeLayout) rootView.findViewById(id);
      if (rlCard == null) {
        break missingId;
      }

      id = R.id.rl_law;
      RelativeLayout rlLaw = (RelativeLayout) rootView.findViewById(id);
      if (rlLaw == null) {
        break missingId;
      }

      id = R.id.rl_logout;
      RelativeLayout rlLogout = (RelativeLayout) rootView.findViewById(id);
      if (rlLogout == null) {
        break missingId;
      }

      id = R.id.rl_phone;
      RelativeLayout rlPhone = (RelativeLayout) rootView.findViewById(id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.rl_resetpwd;
      RelativeLayout rlResetpwd = (RelativeLayout) rootView.findViewById(id);
      if (rlResetpwd == null) {
        break missingId;
      }

      id = R.id.rl_servic;
      RelativeLayout rlServic = (RelativeLayout) rootView.findViewById(id);
      if (rlServic == null) {
        break missingId;
      }

      id = R.id.rl_version;
      RelativeLayout rlVersion = (RelativeLayout) rootView.findViewById(id);
      if (rlVersion == null) {
        break missingId;
      }

      id = R.id.rl_wx;
      RelativeLayout rlWx = (RelativeLayout) rootView.findViewById(id);
      if (rlWx == null) {
        break missingId;
      }

      id = R.id.rl_zhu;
      RelativeLayout rlZhu = (RelativeLayout) rootView.findViewById(id);
      if (rlZhu == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = (TextView) rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the root itself is cast to LinearLayout,
      // so a layout whose root has another type fails here.
      return new ActivityNormalSettingBinding((LinearLayout) rootView, ivBack, rlAbout, rlCard,
          rlLaw, rlLogout, rlPhone, rlResetpwd, rlServic, rlVersion, rlWx, rlZhu, tvPrice, tvTitle,
          tvVersion);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
