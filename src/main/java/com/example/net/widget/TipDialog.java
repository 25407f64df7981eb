/*
 * Builds a centred message dialog whose text, and whether it has a cancel button, are fixed by the
 * constructor. onCreate binds them to the dialog_tip layout and gives both buttons a handler that
 * dismisses first and then calls the optional ConfirmListener. The listener can be set or replaced
 * at any time, since it is only read when a button is clicked.
 */
package com.example.net.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.eltetix.R;

/**
 * Message dialog with a confirm button and, when asked for, a cancel button; both close it and
 * then tell the listener.
 */
public class TipDialog extends Dialog {

    private final String content;
    private final boolean showCancel;
    /**
     * Read at click time, not in onCreate, so setListener works before or after show.
     */
    private ConfirmListener listener;

    public TipDialog(Context context, String content) {
        // The two-argument form hides the cancel button.
        this(context, content, false);
    }

    public TipDialog(Context context, String content, boolean showCancel) {
        super(context, R.style.dialog_center);
        this.content = content;
        this.showCancel = showCancel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tip);
        ((TextView) findViewById(R.id.tv_tip_content)).setText(content);
        View cancel = findViewById(R.id.tv_tip_cancel);
        // GONE rather than INVISIBLE, so the hidden button takes no space in the layout.
        cancel.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        // The handler is attached even when the button is hidden; a user can only tap it when
        // showCancel is true.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        findViewById(R.id.tv_tip_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * An abstract class rather than an interface, so callers implement only onConfirm; onCancel
     * does nothing unless overridden.
     */
    public abstract static class ConfirmListener {
        public abstract void onConfirm();

        public void onCancel() {
        }
    }
}
