package com.eltetix.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.eltetix.databinding.SendVoicePopMenuBinding;

/**
 * Hint under the user's avatar asking for a recording of their own voice; a tap anywhere closes it.
 */
public class SendVoicePop extends PopupWindow {

    /**
     * Focusable together with outside-touchable lets outside taps and the back key close it.
     */
    public SendVoicePop(Context context) {
        super(context);
        SendVoicePopMenuBinding bind = SendVoicePopMenuBinding.inflate(LayoutInflater.from(context));
        setContentView(bind.getRoot());
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        // A background is set so the window receives outside touches and can dismiss on them.
        setBackgroundDrawable(new ColorDrawable(0xffffffff));
        // A tap on the hint itself closes it too.
        bind.getRoot().setOnClickListener(v -> dismiss());
    }
}
