/*
 * Gives typed access to the three required child views of the activity_web layout, including its
 * WebView. inflate builds the tree and hands the root to bind. bind checks each ID in turn and
 * throws on the first one missing, so a returned binding never holds a null field.
 */
package com.eltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltetix.R;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout relMore;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final WebView webview;

  private ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout relMore,
      @NonNull TextView tvMore, @NonNull WebView webview) {
    this.rootView = rootView;
    this.relMore = relMore;
    this.tvMore = tvMore;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get layout params and attaches by hand, so a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the ID whose lookup returned null, and the message after the
    // block is built from it.
    missingId: {
      id = R.id.rel_more;
      RelativeLayout relMore = rootView.findViewById(id);
      if (relMore == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the top view of the given tree is not a
      // LinearLayout.
      return new ActivityWebBinding((LinearLayout) rootView, relMore, tvMore, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
