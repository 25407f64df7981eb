/*
 * Spaces the items of a RecyclerView laid out by a GridLayoutManager and paints the gaps with
 * mDivider. getItemOffsets reserves topBottom above the first span group and below every item. It
 * also splits leftRight across the spans so each non-full-span item gives up about the same width;
 * horizontal grids swap the axes. onDraw then paints strips into those reserved gaps, skipping the
 * edge before the first group and the edge after the last span. Both methods cast the layout
 * manager to GridLayoutManager, so the RecyclerView must use one.
 */
package com.eltetix.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridEntrust extends SpacesItemDecorationEntrust {
    /**
     * The three values go to SpacesItemDecorationEntrust, which supplies the leftRight, topBottom
     * and mDivider used below.
     */
    public GridEntrust(int leftRight, int topBottom, int mColor) {
        super(leftRight, topBottom, mColor);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Decorations are drawn before the children, so the strips lie under the items and show
        // only in the gaps.
        GridLayoutManager lm = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.SpanSizeLookup spanSizeLookup = lm.getSpanSizeLookup();
        // Draws nothing without a divider or with no attached children.
        if (mDivider == null || lm.getChildCount() == 0) return;
        final int spanCount = lm.getSpanCount();
        int count = parent.getChildCount();
        //竖直方向的
        if (lm.getOrientation() == RecyclerView.VERTICAL) {
            for (int i = 0; i < count; i++) {
                View childAt = parent.getChildAt(i);
                //计算分割线相对item的偏移
                float width = ((float) (lm.getLeftDecorationWidth(childAt) + lm.getRightDecorationWidth(childAt)) * spanCount / (spanCount + 1) + 1f - leftRight) / 2;
                // Integer arithmetic: with a bottom offset equal to topBottom this is 1/2 = 0, so
                // the vertical strips normally stop at the item's own top and bottom.
                int height = (lm.getBottomDecorationHeight(childAt) + 1 - topBottom) / 2;
                int position = parent.getChildAdapterPosition(childAt);
                int spanSize = spanSizeLookup.getSpanSize(position);
                int viewStart = spanSizeLookup.getSpanIndex(position, lm.getSpanCount());

                //第一行不画上边的分割线
                boolean firstLine = lm.getSpanSizeLookup().getSpanGroupIndex(position, spanCount) == 0;

                //先画上边上的分割线
                if (!firstLine && viewStart == 0) {
                    int left = lm.getLeftDecorationWidth(childAt);
                    int right = parent.getWidth() - lm.getLeftDecorationWidth(childAt);
                    int top = (int) (childAt.getTop() - height) - topBottom;
                    int bottomTemp = top + topBottom;
                    mDivider.setBounds(left, top, right, bottomTemp);
                    mDivider.draw(c);
                }

                //最后一列不用画右边竖的线
                boolean end = viewStart + spanSize == spanCount;
                if (!end) {
                    // In the three-span, 30 px example, item 0 has right offset 10 and item 1 has
                    // left offset 20, so a 30-wide strip from the right edge fills the gap
                    // exactly.
                    int left = (int) (childAt.getRight() + width);
                    int right = left + leftRight;
                    int top = childAt.getTop();
                    if (!firstLine)//第一行不向上延伸
                        top = (int) (top - height);
                    int bottomTemp = (int) (childAt.getBottom() + height);
                    mDivider.setBounds(left, top, right, bottomTemp);
                    mDivider.draw(c);
                }
            }
            //水平方向的
        } else {
            for (int i = 0; i < count; i++) {
                View childAt = parent.getChildAt(i);
                //计算分割线相对item的偏移
                float width = (lm.getRightDecorationWidth(childAt) + 1 - leftRight) / 2;
                float height = ((float) (lm.getTopDecorationHeight(childAt) + lm.getBottomDecorationHeight(childAt)) * spanCount / (spanCount + 1) - topBottom) / 2f;
                int position = parent.getChildAdapterPosition(childAt);
                int spanSize = spanSizeLookup.getSpanSize(position);
                int viewStart = spanSizeLookup.getSpanIndex(position, lm.getSpanCount());

                //第一列不画左边的分割线
                boolean firstLine = lm.getSpanSizeLookup().getSpanGroupIndex(position, spanCount) == 0;

                //先画左边的竖线区域
                if (!firstLine && viewStart == 0) {
                    int left = (int) (childAt.getLeft() - width) - leftRight;
                    int right = left + leftRight;
                    int top = lm.getRightDecorationWidth(childAt);
                    int bottom = parent.getHeight() - lm.getTopDecorationHeight(childAt);
                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(c);
                }

                //最后一行不用画下边的线
                boolean end = viewStart + spanSize == spanCount;
                // The last row gets no strip below it. Other items get one across the topBottom
                // share between rows, widened into the column gaps except in the first column.
                if (!end) {
                    int left = childAt.getLeft();
                    if (!firstLine)//第一列不向左延伸
                        left = (int) (left - width);
                    int right = (int) (childAt.getRight() + width);
                    int top = (int) (childAt.getBottom() + height);
                    int bottom = top + topBottom;
                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(c);
                }
            }
        }
    }


    /**
     * RecyclerView passes outRect zeroed, so top stays 0 after the first row and the gap between
     * rows is only the previous row's bottom offset.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //获取布局管理器
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int position = parent.getChildAdapterPosition(view);
        final int spanCount = layoutManager.getSpanCount();
        if (layoutManager.getOrientation() == RecyclerView.VERTICAL) {
            int groupId = layoutManager.getSpanSizeLookup().getSpanGroupIndex(position, spanCount);
            if (groupId == 0)
                outRect.top = (int) topBottom;
            outRect.bottom = (int) topBottom;
            // A full-span item takes the whole outer margin on both sides.
            if (params.getSpanSize() == spanCount) {//占满
                outRect.left = leftRight;
                outRect.right = leftRight;
            } else {
                // With spanCount 3 and leftRight 30, span index 0 gets 30 and 10, index 1 gets 20
                // and 20, and index 2 gets 10 and 30. Each item gives up 40, inner gaps are 10+20
                // = 30, and both edges are 30.
                outRect.left = (int) ((spanCount - params.getSpanIndex()) / (float) spanCount * leftRight);
                outRect.right = (int) (leftRight * (spanCount + 1) / (float) spanCount - outRect.left);
            }
        } else {
            // Same split with the axes swapped: the first column gets left spacing, every item
            // gets right spacing, and topBottom is shared across the rows.
            int groupId = layoutManager.getSpanSizeLookup().getSpanGroupIndex(position, spanCount);
            if (groupId == 0)
                outRect.left = (int) leftRight;
            outRect.right = (int) leftRight;
            if (params.getSpanSize() == spanCount) {//占满
                outRect.top = topBottom;
                outRect.bottom = topBottom;
            } else {
                // 这里和竖向是一个道理
                outRect.top = (int) ((spanCount - params.getSpanIndex()) / (float) spanCount * topBottom);
                outRect.bottom = (int) (topBottom * (spanCount + 1) / (float) spanCount - outRect.top);
            }
        }
    }

}
