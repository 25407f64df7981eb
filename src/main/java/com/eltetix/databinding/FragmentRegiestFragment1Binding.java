/*
 * Binds the fragment_regiest_fragment1 layout: a ScrollView root with a Button, EditText fields,
 * an ImageView, an AutoCompleteTextView and two RadioButtons. inflate builds the tree and calls
 * bind. bind looks up the nine children by id in a fixed order and throws a NullPointerException
 * naming the first one absent. Otherwise it passes them to the private constructor, and the
 * holder's final fields keep those views for callers.
 */
package com.eltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltetix.R;

public final class FragmentRegiestFragment1Binding implements ViewBinding {
  /**
   * Root is a ScrollView; bind casts the incoming view to that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText idcard;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final EditText name;

  /**
   * Declared as AutoCompleteTextView, so bind's cast fails if the view with id nickname is only an
   * EditText.
   */
  @NonNull
  public final AutoCompleteTextView nickname;

  /**
   * password and password1 are separate EditText fields bound to two different ids, password and
   * password1.
   */
  @NonNull
  public final EditText password;

  @NonNull
  public final EditText password1;

  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  /**
   * Called only from bind once every child has been found.
   */
  private FragmentRegiestFragment1Binding(@NonNull ScrollView rootView, @NonNull Button btnNext,
      @NonNull EditText idcard, @NonNull ImageView ivAvatar, @NonNull EditText name,
      @NonNull AutoCompleteTextView nickname, @NonNull EditText password,
      @NonNull EditText password1, @NonNull RadioButton rbFemale, @NonNull RadioButton rbMale) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.idcard = idcard;
    this.ivAvatar = ivAvatar;
    this.name = name;
    this.nickname = nickname;
    this.password = password;
    this.password1 = password1;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegiestFragment1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegiestFragment1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here for layout params alone; attaching follows below and needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.fragment_regiest_fragment1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegiestFragment1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups go btn_next, idcard, iv_avatar, name, nickname, password, password1, rb_female,
    // rb_male; the first missing one ends the block and is the only one reported.
    missingId: {
      id = R.id.btn_next;
      // btn_next is searched only under this root, so the same id in other layouts does not affect
      // this lookup.
      Button btnNext = (Button) rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.idcard;
      EditText idcard = (EditText) rootView.findViewById(id);
      if (idcard == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = (ImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = (EditText) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nickname;
      AutoCompleteTextView nickname = (AutoCompleteTextView) rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = (EditText) rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password1;
      EditText password1 = (EditText) rootView.findViewById(id);
      if (password1 == null) {
        break missingId;
      }

      id = R.id.rb_female;
      // Each RadioButton is bound by its own id, and both must be present.
      RadioButton rbFemale = (RadioButton) rootView.findViewById(id);
      if (rbFemale == null) {
        break missingId;
      }

      id = R.id.rb_male;
      RadioButton rbMale = (RadioButton) rootView.findViewById(id);
      if (rbMale == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ScrollView.
      return new FragmentRegiestFragment1Binding((ScrollView) rootView, btnNext, idcard, ivAvatar,
          name, nickname, password, password1, rbFemale, rbMale);
    }
    // Names the id that failed, taken from the last value written to id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
