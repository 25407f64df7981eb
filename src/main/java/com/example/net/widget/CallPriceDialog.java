/*
 * Shows a centred dialog with a per-minute call price and two buttons. Cancel only closes it;
 * confirm closes it and then calls the callback. setCharge must come before the first show,
 * because onCreate writes the price text once, when the dialog is first created.
 */
package com.example.net.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.eltetix.R;

/**
 * Asks the caller to accept the per-minute price of a voice call before dialling.
 */
public class CallPriceDialog extends Dialog {

    /**
     * Price per minute written into the label; stays 0 if setCharge is never called.
     */
    private int charge;
    private Callback callback;

    public CallPriceDialog(Context context) {
        super(context, R.style.dialog_center);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The label text is built from charge only here, so changing charge after the dialog has
        // been shown does not update it.
        setContentView(R.layout.dialog_call_price);
        ((TextView) findViewById(R.id.tv_call_price)).setText("通话价格：" + charge + "钻石/分钟");
        findViewById(R.id.tv_call_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_call_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss runs before the callback, so the callback may open another dialog or
                // screen with this one already closed.
                dismiss();
                // With no callback set, confirm acts just like cancel.
                if (callback != null) {
                    callback.onConfirm();
                }
            }
        });
    }

    public void setCharge(int charge) {
        this.charge = charge;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onConfirm();
    }
}
