/*
 * Wraps the views of the down_load_layout resource in typed fields: a number progress bar and two
 * text views under a RelativeLayout root. Callers can inflate the layout through either inflate
 * method, both of which end in bind, or call bind directly on a view tree that already exists.
 * bind resolves every child by ID before it builds the object, so a returned instance holds
 * non-null references. A missing child stops the lookup with an exception that names its resource
 * ID.
 */
package com.eltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.eltetix.R;

public final class DownLoadLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NumberProgressBar progressBar;

  @NonNull
  public final TextView tvInstall;

  @NonNull
  public final TextView tvStatus;

  private DownLoadLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull NumberProgressBar progressBar, @NonNull TextView tvInstall,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvInstall = tvInstall;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownLoadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownLoadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so it returns the layout's own
    // root rather than the parent; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.down_load_layout, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownLoadLayoutBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // Each step stores the ID in id before the lookup, so breaking out of this labeled block
    // leaves id naming the view that was not found; the success path returns from inside the block
    // and never reaches the throw.
    missingId: {
      id = R.id.progress_bar;
      NumberProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_install;
      TextView tvInstall = rootView.findViewById(id);
      if (tvInstall == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout.
      return new DownLoadLayoutBinding((RelativeLayout) rootView, progressBar, tvInstall,
          tvStatus);
    }
    // getResourceName turns the numeric ID into its full "package:type/entry" name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
