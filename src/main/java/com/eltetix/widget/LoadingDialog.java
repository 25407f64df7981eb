/*
 * Shows a modal loading dialog with a message line and a circular ring whose animation runs only
 * while it is shown. Each show path starts the ring, and close or destory stop it before
 * dismissing.
 */
package com.eltetix.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.eltetix.R;

public class LoadingDialog extends Dialog {

    private final TextView loadingText;
    private LVCircularRing mLoadingView;

    public LoadingDialog(Context context, String message) {
        super(context, R.style.loading_dialog);

        // Inflated with no parent, because setContentView supplies the dialog's own container.
        View view = LayoutInflater.from(context).inflate(R.layout.loading_dialog_view, null);
        setContentView(view);
        mLoadingView = (LVCircularRing) view.findViewById(R.id.lv_circularring);
        loadingText = view.findViewById(R.id.loading_text);
        loadingText.setText(message);

        setCancelable(true);
    }

    /**
     * A null or empty message keeps the previous text instead of blanking it.
     */
    public void show(String message){
        if(!TextUtils.isEmpty(message)){
            loadingText.setText(message);
        }
        show();
    }

    @Override
    public void show() {
        super.show();
        // Started only after the window is shown.
        mLoadingView.startAnim();
    }

    public void close() {
        mLoadingView.stopAnim();
        dismiss();
    }

    public void destory() {
        mLoadingView.stopAnim();
        dismiss();
    }
}
