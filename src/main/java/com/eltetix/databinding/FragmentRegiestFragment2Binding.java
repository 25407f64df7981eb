/*
 * Binds the fragment_regiest_fragment2 layout: a LinearLayout root with a Button, an EditText, an
 * ImageView and a TextView. inflate creates the tree and delegates to bind. bind fetches the four
 * children by id, throws naming the first missing one, and otherwise returns a holder with final
 * references to them.
 */
package com.eltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltetix.R;

public final class FragmentRegiestFragment2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.btn_next under this root only, so other layouts that reuse the id do not
   * interfere.
   */
  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText etVerify;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvRefresh;

  /**
   * Only bind calls this, after each child lookup has succeeded.
   */
  private FragmentRegiestFragment2Binding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull EditText etVerify, @NonNull ImageView ivImg, @NonNull TextView tvRefresh) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etVerify = etVerify;
    this.ivImg = ivImg;
    this.tvRefresh = tvRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegiestFragment2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegiestFragment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next line so the parent only shapes layout params; a null parent
    // with attachToParent true throws.
    View root = inflater.inflate(R.layout.fragment_regiest_fragment2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegiestFragment2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Order is btn_next, et_verify, iv_img, tv_refresh; if both iv_img and tv_refresh are missing,
    // only iv_img is reported.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = (Button) rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_verify;
      EditText etVerify = (EditText) rootView.findViewById(id);
      if (etVerify == null) {
        break missingId;
      }

      id = R.id.iv_img;
      // Throws ClassCastException if the view with this id is not an ImageView.
      ImageView ivImg = (ImageView) rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = (TextView) rootView.findViewById(id);
      if (tvRefresh == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws.
      return new FragmentRegiestFragment2Binding((LinearLayout) rootView, btnNext, etVerify, ivImg,
          tvRefresh);
    }
    // Converts the failing id into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
