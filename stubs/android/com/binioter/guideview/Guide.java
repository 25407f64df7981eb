// Stand-in for GuideView (com.binioter:guideview, not served here): dims the activity, leaves a
// rounded hole over the target view, places the components around it, and goes away on a tap.
package com.binioter.guideview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Guide {

    private final GuideBuilder config;
    private boolean checkLocInWindow = true;

    Guide(GuideBuilder config) {
        this.config = config;
    }

    public void setShouldCheckLocInWindow(boolean check) {
        checkLocInWindow = check;
    }

    public void show(Activity activity) {
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        float density = activity.getResources().getDisplayMetrics().density;
        int[] location = new int[2];
        if (checkLocInWindow) {
            config.targetView.getLocationInWindow(location);
        } else {
            config.targetView.getLocationOnScreen(location);
        }
        float padding = config.padding * density;
        RectF target = new RectF(location[0] - padding, location[1] - padding,
                location[0] + config.targetView.getWidth() + padding, location[1] + config.targetView.getHeight() + padding);
        MaskView mask = new MaskView(activity, target, config.corner * density, config.alpha);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component component : config.components) {
            View view = component.getView(inflater);
            view.setTag(component);
            mask.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mask.setOnClickListener(v -> root.removeView(mask));
        root.addView(mask, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @SuppressLint("ViewConstructor")
    private static class MaskView extends FrameLayout {
        private final RectF target;
        private final float corner;
        private final int alpha;
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);

        MaskView(Context context, RectF target, float corner, int alpha) {
            super(context);
            this.target = target;
            this.corner = corner;
            this.alpha = alpha;
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(Color.argb(alpha, 0, 0, 0));
            canvas.drawRoundRect(target, corner, corner, clear);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            float density = getResources().getDisplayMetrics().density;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                Component component = (Component) child.getTag();
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                float x;
                float y;
                switch (component.getAnchor()) {
                    case Component.ANCHOR_LEFT:
                        x = target.left - w;
                        y = fit(component, target.top, target.bottom, h);
                        break;
                    case Component.ANCHOR_RIGHT:
                        x = target.right;
                        y = fit(component, target.top, target.bottom, h);
                        break;
                    case Component.ANCHOR_TOP:
                        x = fit(component, target.left, target.right, w);
                        y = target.top - h;
                        break;
                    case Component.ANCHOR_BOTTOM:
                        x = fit(component, target.left, target.right, w);
                        y = target.bottom;
                        break;
                    default:
                        x = fit(component, target.left, target.right, w);
                        y = fit(component, target.top, target.bottom, h);
                        break;
                }
                int cx = (int) (x + component.getXOffset() * density);
                int cy = (int) (y + component.getYOffset() * density);
                child.layout(cx, cy, cx + w, cy + h);
            }
        }

        private static float fit(Component component, float start, float end, int size) {
            switch (component.getFitPosition()) {
                case Component.FIT_START:
                    return start;
                case Component.FIT_END:
                    return end - size;
                default:
                    return (start + end - size) / 2;
            }
        }
    }
}
