/*
 * Shows two hour wheels fed by one shared adapter and hides the minute wheels. On confirm, it
 * hands both selected positions to OnTimeSelector as strings. Because HOURS maps each index to
 * itself, a position is also the hour. Any pair is returned as chosen, including an end before the
 * start: 22 and 3 are passed as "22" and "3".
 */
package com.eltetix.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.eltetix.R;
import com.eltetix.databinding.TimeRangeDialogBinding;

/**
 * 接单时间段：开始和结束的整点（0-23），以小时数字返回
 */
public class TimeRangeDialog extends AlertDialog {

    public interface OnTimeSelector {
        void onTimeSelect(String openTime, String closeTime);
    }

    /**
     * Holds no state and is static, so both wheels in every dialog share it.
     */
    private static final WheelAdapter<Integer> HOURS = new WheelAdapter<Integer>() {
        @Override
        public int getItemsCount() {
            return 24;
        }

        @Override
        public Integer getItem(int index) {
            return index;
        }
    };

    private OnTimeSelector onTimeSelector;

    public TimeRangeDialog(Context context) {
        super(context, R.style.dialog_center);
    }

    public void setOnTimeSelector(OnTimeSelector onTimeSelector) {
        this.onTimeSelector = onTimeSelector;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TimeRangeDialogBinding bind = TimeRangeDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(bind.getRoot());
        bind.wheelHour.setAdapter(HOURS);
        bind.wheelHour2.setAdapter(HOURS);
        // The minute wheels stay in the layout but hidden, because only whole hours are chosen.
        bind.wheelMinute.setVisibility(View.GONE);
        bind.wheelMinute2.setVisibility(View.GONE);
        bind.tvCancel.setText("取消");
        bind.tvConfirm.setText("确定");
        bind.tvCancel.setOnClickListener(v -> dismiss());
        bind.tvConfirm.setOnClickListener(v -> {
            // The selector is optional. With none set, confirm only closes the dialog.
            if (onTimeSelector != null) {
                onTimeSelector.onTimeSelect(String.valueOf(bind.wheelHour.getCurrentItem()),
                        String.valueOf(bind.wheelHour2.getCurrentItem()));
            }
            dismiss();
        });
    }
}
