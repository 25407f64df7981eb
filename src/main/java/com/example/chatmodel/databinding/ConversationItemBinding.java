/*
 * Wraps the conversation_item layout in a ViewBinding. Its root is a RelativeLayout, and it holds
 * an avatar, an rl_tag container and four text views. inflate builds the tree detached, attaches
 * it only on request, and then calls bind. bind searches the root for each of the six ids in turn
 * and throws a NullPointerException naming the first one it cannot find. Otherwise it passes the
 * views to the private constructor, whose fields stay fixed afterwards.
 */
package com.example.chatmodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.chatmodel.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ConversationItemBinding implements ViewBinding {
  /**
   * Here the root is a RelativeLayout, unlike the chat bindings, so bind's final cast expects that
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final RelativeLayout rlTag;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnread;

  /**
   * Private: bind is the only caller, and it guarantees each argument is present.
   */
  private ConversationItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView ivAvatar, @NonNull RelativeLayout rlTag,
      @NonNull TextView tvContent, @NonNull TextView tvNick, @NonNull TextView tvTime,
      @NonNull TextView tvUnread) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.rlTag = rlTag;
    this.tvContent = tvContent;
    this.tvNick = tvNick;
    this.tvTime = tvTime;
    this.tvUnread = tvUnread;
  }

  /**
   * Returns RelativeLayout instead of View, which lets callers use it without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's layout_ attributes are ignored until someone adds it with
   * explicit params.
   */
  @NonNull
  public static ConversationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the root itself, and a non-null parent only
    // generates its layout params.
    View root = inflater.inflate(R.layout.conversation_item, parent, false);
    // When true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationItemBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    // Order is iv_avatar, rl_tag, tv_content, tv_nick, tv_time, tv_unread. Only the first absent
    // id reaches the error.
    missingId: {
      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = (RoundedImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.rl_tag;
      RelativeLayout rlTag = (RelativeLayout) rootView.findViewById(id);
      if (rlTag == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = (TextView) rootView.findViewById(id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_unread;
      TextView tvUnread = (TextView) rootView.findViewById(id);
      if (tvUnread == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind receives a view that is not a
      // RelativeLayout.
      return new ConversationItemBinding((RelativeLayout) rootView, ivAvatar, rlTag, tvContent,
          tvNick, tvTime, tvUnread);
    }
    // For example, if tv_time and tv_unread are both missing, the message names tv_time, which is
    // looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
