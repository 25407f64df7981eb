/*
 * Centred dialog whose two bound rows each dismiss it and then call the matching listener method,
 * onShare or onBuy. With no listener set, a tap only closes the dialog.
 */
package com.eltetix.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.eltetix.R;
import com.eltetix.databinding.LimitDialogBinding;

/**
 * Shown when today's slides are used up: share for more slides or buy cards.
 */
public class SlideLimitDialog extends Dialog {
    private OnClickListener listener;

    public SlideLimitDialog(Context context) {
        super(context, R.style.dialog_center);
        LimitDialogBinding bind = LimitDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(bind.getRoot());
        bind.llShare.setOnClickListener(v -> {
            // Dismissing first means the listener runs with the dialog already closed, so a share
            // or purchase screen opened there is not covered by it.
            dismiss();
            if (listener != null) {
                listener.onShare();
            }
        });
        bind.llBuy.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onBuy();
            }
        });
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void onShare();

        void onBuy();
    }
}
