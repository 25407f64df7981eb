/*
 * Binds R.layout.time_range_dialog, a LinearLayout root holding cancel and confirm text views and
 * four WheelView pickers. inflate produces the view tree and passes it to bind. bind resolves all
 * six children by id in a fixed order and throws on the first one absent. The resulting fields are
 * final, so a binding stays tied to one inflated tree.
 */
package com.eltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.eltetix.R;

public final class TimeRangeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final WheelView wheelHour;

  @NonNull
  public final WheelView wheelHour2;

  @NonNull
  public final WheelView wheelMinute;

  @NonNull
  public final WheelView wheelMinute2;

  /**
   * Private; bind is the only caller, and it passes views it has already checked for null.
   */
  private TimeRangeDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull WheelView wheelHour, @NonNull WheelView wheelHour2,
      @NonNull WheelView wheelMinute, @NonNull WheelView wheelMinute2) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.wheelHour = wheelHour;
    this.wheelHour2 = wheelHour2;
    this.wheelMinute = wheelMinute;
    this.wheelMinute2 = wheelMinute2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeRangeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeRangeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the result is always the dialog's own root. The
    // addView below attaches it when asked and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.time_range_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeRangeDialogBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // The text views are resolved before the wheels, each hour wheel before its minute wheel, and
    // the unsuffixed pair before the one ending in 2. So a layout missing both wheel_hour2 and
    // wheel_minute reports wheel_minute.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.wheel_hour;
      // The WheelView type is checked only by the cast on assignment, so a view with this id of
      // another class throws ClassCastException rather than the missing-view exception.
      WheelView wheelHour = rootView.findViewById(id);
      if (wheelHour == null) {
        break missingId;
      }

      id = R.id.wheel_hour2;
      WheelView wheelHour2 = rootView.findViewById(id);
      if (wheelHour2 == null) {
        break missingId;
      }

      id = R.id.wheel_minute;
      WheelView wheelMinute = rootView.findViewById(id);
      if (wheelMinute == null) {
        break missingId;
      }

      id = R.id.wheel_minute2;
      WheelView wheelMinute2 = rootView.findViewById(id);
      if (wheelMinute2 == null) {
        break missingId;
      }

      return new TimeRangeDialogBinding((LinearLayout) rootView, tvCancel, tvConfirm, wheelHour,
          wheelHour2, wheelMinute, wheelMinute2);
    }
    // id still holds the lookup that returned null, since every break follows its own assignment;
    // its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
