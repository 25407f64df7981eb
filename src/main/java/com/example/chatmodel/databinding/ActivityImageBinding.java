/*
 * Wraps the image screen's view tree in a holder with typed references: a FrameLayout root that
 * contains a PhotoView. inflate builds the tree and passes its root to bind, or a caller can run
 * bind on a view it inflated itself. Either way, getRoot returns the root and photoView gives the
 * child.
 */
package com.example.chatmodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.chatmodel.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class ActivityImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView, because bind gets it by casting the root rather than by a
   * lookup.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final PhotoView photoView;

  private ActivityImageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull PhotoView photoView) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is done
    // separately below, so the inflated root is what gets bound.
    View root = inflater.inflate(R.layout.activity_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    FrameLayout flRoot = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.photoView;
      PhotoView photoView = rootView.findViewById(id);
      if (photoView == null) {
        break missingId;
      }

      return new ActivityImageBinding((FrameLayout) rootView, flRoot, photoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
