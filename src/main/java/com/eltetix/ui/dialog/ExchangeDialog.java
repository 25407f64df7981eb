/*
 * Lets the user pick a card count and passes it to the callback. setCount keeps the count between
 * 0 and the point balance. setPoint must be called before the dialog is shown, because onCreate
 * sets the starting count from it. The current count lives only in the tvCount text, and count
 * reads it back from there.
 */
package com.eltetix.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.example.net.util.MyToast;
import com.eltetix.R;
import com.eltetix.databinding.ExchangeDialogBinding;

/**
 * 积分兑换观看卡：选择兑换张数（1 积分兑换 1 张，最多为现有积分）。
 */
public class ExchangeDialog extends Dialog {

    public interface Callback {
        void onConfirm(Long type);
    }

    private long point;
    private Callback callback;
    private ExchangeDialogBinding bind;

    public ExchangeDialog(Context context) {
        super(context, R.style.dialog_center);
    }

    public void setPoint(long point) {
        this.point = point;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = ExchangeDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(bind.getRoot());
        // Starts at 1, or at 0 when there are no points to spend.
        bind.tvCount.setText(point > 0 ? "1" : "0");
        bind.add.setOnClickListener(v -> setCount(count() + 1));
        bind.reduce.setOnClickListener(v -> setCount(count() - 1));
        bind.ivClose.setOnClickListener(v -> dismiss());
        bind.tvOk.setOnClickListener(v -> {
            long count = count();
            // Rejects 0, which is all a zero balance allows, and anything above the balance.
            if (count <= 0 || count > point) {
                MyToast.show("积分不足");
                return;
            }
            if (callback != null) {
                // The callback is optional. Once the count is valid, the dialog closes either way.
                callback.onConfirm(count);
            }
            dismiss();
        });
    }

    private long count() {
        String text = bind.tvCount.getText().toString().trim();
        // Text that is empty or not all digits reads as 0.
        return TextUtils.isDigitsOnly(text) && !text.isEmpty() ? Long.parseLong(text) : 0;
    }

    private void setCount(long count) {
        // Example: with 5 points, setCount(6) shows 5 and setCount(-1) shows 0.
        bind.tvCount.setText(String.valueOf(Math.max(0, Math.min(point, count))));
    }
}
