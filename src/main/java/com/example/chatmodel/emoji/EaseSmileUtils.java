package com.example.chatmodel.emoji;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

/**
 * Emoji travel as unicode characters, which the text views draw themselves, so the smiled text is
 * the text as a Spannable.
 */
public class EaseSmileUtils {

    public static Spannable getSmiledText(Context context, CharSequence text) {
        // Adds no spans, and the context is not used.
        return new SpannableString(text);
    }
}
