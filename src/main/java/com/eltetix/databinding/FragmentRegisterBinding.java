/*
 * Binds the fragment_register layout: a LinearLayout root with a Button, an EditText and two
 * TextViews. inflate creates the tree and delegates to bind. bind looks up btn_next, phone, tv1
 * and tv2 by id in that order, throws naming the first one missing, and otherwise returns a holder
 * whose final fields keep those views.
 */
package com.eltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltetix.R;

public final class FragmentRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  /**
   * Must be an EditText; bind casts the view found under id phone to that type.
   */
  @NonNull
  public final EditText phone;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  /**
   * Called only from bind, so every argument has passed its null check.
   */
  private FragmentRegisterBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull EditText phone, @NonNull TextView tv1, @NonNull TextView tv2) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.phone = phone;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params alone; attaching happens next, when asked for, and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // If tv1 and tv2 are both absent, only tv1 is named, because lookups stop at the first
    // failure.
    missingId: {
      id = R.id.btn_next;
      // btn_next is searched only under this root, so other layouts that use the same id do not
      // affect it.
      Button btnNext = (Button) rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = (EditText) rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = (TextView) rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = (TextView) rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentRegisterBinding((LinearLayout) rootView, btnNext, phone, tv1, tv2);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
