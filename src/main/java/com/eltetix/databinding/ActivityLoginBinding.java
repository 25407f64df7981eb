/*
 * Binds the activity_login_ layout, whose LinearLayout root holds a sign-in button, a back image,
 * a form container, a progress bar, the password and phone inputs, and a forget-password text.
 * inflate builds the tree and passes it to bind, which looks up all seven children by id and
 * throws if any is missing. The fields are final and set once in the private constructor, so a
 * binding always refers to the same views it was built with.
 */
package com.eltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltetix.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button emailSignInButton;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout loginForm;

  @NonNull
  public final ProgressBar loginProgress;

  @NonNull
  public final EditText password;

  @NonNull
  public final AutoCompleteTextView phone;

  @NonNull
  public final TextView tvForgetpass;

  private ActivityLoginBinding(@NonNull LinearLayout rootView,
      @NonNull Button emailSignInButton, @NonNull ImageView ivBack,
      @NonNull LinearLayout loginForm, @NonNull ProgressBar loginProgress,
      @NonNull EditText password, @NonNull AutoCompleteTextView phone,
      @NonNull TextView tvForgetpass) {
    this.rootView = rootView;
    this.emailSignInButton = emailSignInButton;
    this.ivBack = ivBack;
    this.loginForm = loginForm;
    this.loginProgress = loginProgress;
    this.password = password;
    this.phone = phone;
    this.tvForgetpass = tvForgetpass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the inflated root has no layout params from a container until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource read here is activity_login_, with the trailing underscore as it stands.
    // Inflating with false and then adding by hand means a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_login_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order emailSignInButton, ivBack, loginForm, loginProgress, password,
    // phone, tvForgetpass, and the first one found null decides the id named in the exception.
    missingId: {
      Button emailSignInButton = rootView.findViewById(R.id.email_sign_in_button);
      if (emailSignInButton == null) {
        id = R.id.email_sign_in_button;
        break missingId;
      }

      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        id = R.id.iv_back;
        break missingId;
      }

      LinearLayout loginForm = rootView.findViewById(R.id.login_form);
      if (loginForm == null) {
        id = R.id.login_form;
        break missingId;
      }

      ProgressBar loginProgress = rootView.findViewById(R.id.login_progress);
      if (loginProgress == null) {
        id = R.id.login_progress;
        break missingId;
      }

      EditText password = rootView.findViewById(R.id.password);
      if (password == null) {
        id = R.id.password;
        break missingId;
      }

      // The view with id phone must be an AutoCompleteTextView or a subclass of it; any other
      // class throws ClassCastException at this assignment.
      AutoCompleteTextView phone = rootView.findViewById(R.id.phone);
      if (phone == null) {
        id = R.id.phone;
        break missingId;
      }

      TextView tvForgetpass = rootView.findViewById(R.id.tv_forgetpass);
      if (tvForgetpass == null) {
        id = R.id.tv_forgetpass;
        break missingId;
      }

      // The root is cast to LinearLayout here, so binding a tree whose top view is another type
      // fails with ClassCastException even when every child is present.
      return new ActivityLoginBinding((LinearLayout) rootView, emailSignInButton, ivBack,
          loginForm, loginProgress, password, phone, tvForgetpass);
    }
    // getResourceName gives text of the form package:id/name, which is appended to the fixed
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
