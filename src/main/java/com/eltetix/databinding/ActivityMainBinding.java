/*
 * Binds the activity_main layout, whose RelativeLayout root holds a TabLayout, a ViewPager, a
 * rounded avatar, a message icon and its container, a person container, an unread-count TextView
 * and a plain View with id gui_target. inflate builds the tree from the layout and passes it to
 * bind, and bind may also be called on an already inflated tree. bind finds all eight children by
 * id in a fixed order and throws on the first one that is missing, so a returned binding has every
 * field set.
 */
package com.eltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.eltetix.R;

/**
 * 主界面
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so a view of any class with id gui_target satisfies bind, and callers get
   * only View methods without casting.
   */
  @NonNull
  public final View guiTarget;

  @NonNull
  public final RoundedImageView ivAvator;

  @NonNull
  public final ImageView ivMessage;

  /**
   * Typed as RelativeLayout, so the layout's iv_person view must be a RelativeLayout or a
   * subclass, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout ivPerson;

  @NonNull
  public final RelativeLayout llMessage;

  @NonNull
  public final TabLayout tablayout;

  /**
   * The TextView with id unread_msg_number; this class only holds the reference and never sets its
   * text.
   */
  @NonNull
  public final TextView unreadMsgNumber;

  @NonNull
  public final ViewPager viewpager;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull View guiTarget,
      @NonNull RoundedImageView ivAvator, @NonNull ImageView ivMessage,
      @NonNull RelativeLayout ivPerson, @NonNull RelativeLayout llMessage,
      @NonNull TabLayout tablayout, @NonNull TextView unreadMsgNumber,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.guiTarget = guiTarget;
    this.ivAvator = ivAvator;
    this.ivMessage = ivMessage;
    this.ivPerson = ivPerson;
    this.llMessage = llMessage;
    this.tablayout = tablayout;
    this.unreadMsgNumber = unreadMsgNumber;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument inflate passes a null parent and false, so the root is neither attached
    // nor given layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false and handled by the addView below, so the returned root is
    // always the layout's own top view; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order gui_target, iv_avator, iv_message, iv_person, ll_message,
    // tablayout, unread_msg_number, viewpager. The first null result stores its id and breaks out,
    // so later views are not checked, and the message names only that one id.
    missingId: {
      View guiTarget = rootView.findViewById(R.id.gui_target);
      if (guiTarget == null) {
        id = R.id.gui_target;
        break missingId;
      }

      RoundedImageView ivAvator = rootView.findViewById(R.id.iv_avator);
      if (ivAvator == null) {
        id = R.id.iv_avator;
        break missingId;
      }

      ImageView ivMessage = rootView.findViewById(R.id.iv_message);
      if (ivMessage == null) {
        id = R.id.iv_message;
        break missingId;
      }

      RelativeLayout ivPerson = rootView.findViewById(R.id.iv_person);
      if (ivPerson == null) {
        id = R.id.iv_person;
        break missingId;
      }

      RelativeLayout llMessage = rootView.findViewById(R.id.ll_message);
      if (llMessage == null) {
        id = R.id.ll_message;
        break missingId;
      }

      TabLayout tablayout = rootView.findViewById(R.id.tablayout);
      if (tablayout == null) {
        id = R.id.tablayout;
        break missingId;
      }

      TextView unreadMsgNumber = rootView.findViewById(R.id.unread_msg_number);
      if (unreadMsgNumber == null) {
        id = R.id.unread_msg_number;
        break missingId;
      }

      ViewPager viewpager = rootView.findViewById(R.id.viewpager);
      if (viewpager == null) {
        id = R.id.viewpager;
        break missingId;
      }

      // The root must itself be a RelativeLayout; the cast here throws ClassCastException
      // otherwise.
      return new ActivityMainBinding((RelativeLayout) rootView, guiTarget, ivAvator, ivMessage,
          ivPerson, llMessage, tablayout, unreadMsgNumber, viewpager);
    }
    // The int id becomes text of the form package:id/name, which is reported through a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
