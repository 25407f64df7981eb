/*
 * Binds the fragment_regiest_fragment3 layout: a LinearLayout root with two Buttons and an
 * EditText. inflate builds the tree and calls bind. bind locates btn_resend, et_smscode and next
 * by id in that order, throws naming the first one absent, or returns a holder with fixed
 * references to all of them.
 */
package com.eltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltetix.R;

public final class FragmentRegiestFragment3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnResend;

  @NonNull
  public final EditText etSmscode;

  /**
   * Bound from R.id.next, a different id from btn_next used by other layouts; the field takes its
   * name from the id.
   */
  @NonNull
  public final Button next;

  /**
   * Reached only through bind, after all three children have been found.
   */
  private FragmentRegiestFragment3Binding(@NonNull LinearLayout rootView,
      @NonNull Button btnResend, @NonNull EditText etSmscode, @NonNull Button next) {
    this.rootView = rootView;
    this.btnResend = btnResend;
    this.etSmscode = etSmscode;
    this.next = next;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegiestFragment3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegiestFragment3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done afterwards and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_regiest_fragment3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegiestFragment3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // A missing btn_resend is reported before any later absence, since the block stops at the
    // first failed lookup.
    missingId: {
      id = R.id.btn_resend;
      Button btnResend = (Button) rootView.findViewById(id);
      if (btnResend == null) {
        break missingId;
      }

      id = R.id.et_smscode;
      EditText etSmscode = (EditText) rootView.findViewById(id);
      if (etSmscode == null) {
        break missingId;
      }

      id = R.id.next;
      // Throws ClassCastException if the view with id next is not a Button.
      Button next = (Button) rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      // The root cast expects a LinearLayout.
      return new FragmentRegiestFragment3Binding((LinearLayout) rootView, btnResend, etSmscode,
          next);
    }
    // Names the failing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
