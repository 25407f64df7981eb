/*
 * Fills the emoji grid. Each cell draws its emoji text as a glyph through a small custom Drawable
 * instead of an image resource. The same text serves as the cell's content description.
 */
package com.example.chatmodel.ui.adapter;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.chatmodel.R;
import com.example.chatmodel.emoji.EaseEmojicon;

import java.util.List;

public class EmojiAdapter extends BaseQuickAdapter<EaseEmojicon, BaseViewHolder> {

    public EmojiAdapter(List<EaseEmojicon> data) {
        super(R.layout.emoji_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EaseEmojicon item) {
        ImageView ivEmoji = helper.getView(R.id.iv_emoji);
        // A new drawable per bind; it scales to whatever bounds the ImageView gives it.
        ivEmoji.setImageDrawable(new EmojiDrawable(item.getEmojiText()));
        ivEmoji.setContentDescription(item.getEmojiText());
    }

    /** Draws the emoji character to fill its bounds. */
    private static class EmojiDrawable extends Drawable {
        private final String text;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        EmojiDrawable(String text) {
            this.text = text;
            paint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            Rect b = getBounds();
            // Text size is 80% of the bounds height and is recomputed on each draw, so it follows
            // bounds changes.
            paint.setTextSize(b.height() * 0.8f);
            // Ascent is negative and descent positive, so subtracting their half-sum centers the
            // glyph vertically. Example: ascent -40 and descent 10 put the baseline 15 px below
            // the center.
            canvas.drawText(text, b.exactCenterX(), b.exactCenterY() - (paint.descent() + paint.ascent()) / 2, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Translucent, since only the glyph's pixels are drawn and the rest of the bounds stay
            // transparent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
