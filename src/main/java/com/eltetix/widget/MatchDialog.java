/*
 * Builds a centred dialog from its bound layout and wires its two buttons. Only the chat button
 * reaches the caller, through the one OnClickListener stored by setOnClickListener.
 */
package com.eltetix.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.eltetix.R;
import com.eltetix.databinding.MatchDialogBinding;

/**
 * Tells that both users liked each other's voice; 去聊天 opens the chat, 取消 just closes.
 */
public class MatchDialog extends Dialog {
    private OnClickListener listener;

    public MatchDialog(Context context) {
        super(context, R.style.dialog_center);
        MatchDialogBinding bind = MatchDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(bind.getRoot());
        bind.tvCancel.setOnClickListener(v -> dismiss());
        bind.tvChat.setOnClickListener(v -> {
            // The dialog is dismissed before onChat runs, so whatever the callback opens is not
            // covered by it; with no listener set, the tap only closes the dialog.
            dismiss();
            if (listener != null) {
                listener.onChat();
            }
        });
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void onChat();
    }
}
