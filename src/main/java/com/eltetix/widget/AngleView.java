/*
 * Draws a single horizontal bar with rounded ends whose length is a fraction of the available
 * width, like a progress bar. Color, fraction and bar thickness come from XML attributes or
 * setters. Each setter skips work when the value is unchanged and otherwise triggers a redraw. The
 * thickness setter also requests a new layout because the measured height depends on it.
 */
package com.eltetix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.eltetix.R;

public class AngleView extends View {

    private Paint paint;

    private int bgColor;

    private float proportion;

    private int bgHeight;


    public AngleView(Context context) {
        super(context);
        paint = new Paint();
        bgColor = 0xFFFFFF00;
        proportion = 1;
        bgHeight = 0;

    }

    public AngleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        paint = new Paint();
        bgColor = 0xFFFFFF00;
        proportion = 1;
        bgHeight = 0;

        // Values are read by position in the AngleView styleable array: index 0 is the color, 2
        // the fraction and 1 the thickness, which defaults to 8dp.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.AngleView, defStyleAttr, 0);
        try {

            bgColor = a.getColor(0, bgColor);
            proportion = a.getFloat(2, proportion);
            bgHeight = a.getDimensionPixelSize(1, (int) dp2px(8));
        } finally {
            a.recycle();
        }

    }

    public AngleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(widthMeasureSpec, measureHeight(heightMeasureSpec));
    }

    /**
     * Height is the bar thickness plus vertical padding unless the parent fixes it exactly; for
     * example bgHeight 16 with padding 4 and 4 gives 24 under AT_MOST or UNSPECIFIED.
     */
    private int measureHeight(int measureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        result = bgHeight + getPaddingTop() + getPaddingBottom();
        if (specMode == MeasureSpec.AT_MOST) {
            result = bgHeight + getPaddingTop() + getPaddingBottom();
        } else if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        }
        return result;
    }

    /**
     * @param bgHeight 背景高度
     */
    public void setBgHeight(float bgHeight) {
        if (bgHeight == this.bgHeight) {
            return;
        }
        this.bgHeight = (int) bgHeight;
        requestLayout();
        invalidate();
    }

    /**
     * 设置进度，范围0-1
     */
    public void setPercentage(float percentage) {
        if (percentage == proportion) {
            return;
        }
        // Negative values are ignored and values above 1 are clamped to 1.
        if (percentage >= 0) {
            this.proportion = Math.min(percentage, 1);
            invalidate();
        }

    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // bgHeight / 2 is integer division; with width 200, no padding, bgHeight 10 and proportion
        // 0.5 the line runs from x 5 to 5 + 190 * 0.5 = 100.
        paint.setStrokeWidth(bgHeight);

        paint.setAntiAlias(true);
        paint.setColor(bgColor);
        paint.setStyle(Paint.Style.STROKE);
        //线的开头和结尾 是否圆角
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Half the stroke width is inset at each end so the round caps stay inside the view; the
        // line length is scaled by proportion.
        canvas.drawLine(getPaddingLeft() + bgHeight / 2, getPaddingTop() + bgHeight / 2,
                getPaddingLeft() + bgHeight / 2 + (getWidth() - getPaddingRight() - bgHeight / 2 - getPaddingLeft() - bgHeight / 2) * proportion,
                getPaddingTop() + bgHeight / 2, paint);
    }

    public float dp2px(float dp) {
        float dpi = getContext().getResources()
                .getDisplayMetrics().density;
        // Adding 0.5 makes a later int cast round to nearest; at density 2, 8dp gives 16.5 and
        // becomes 16.
        return dp * dpi + 0.5f;
    }

    /**
     * @param color 设置背景颜色
     */
    public void setBgColor(final int color) {
        if (color == bgColor) {
            return;
        }
        bgColor = color;
        paint.setColor(color);
        invalidate();
    }

    @Deprecated
    public void setBgColorResource(int borderColorRes) {
        setBgColor(getContext().getResources().getColor(borderColorRes));
    }


}
