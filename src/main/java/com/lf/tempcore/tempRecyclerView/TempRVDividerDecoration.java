/*
 * Draws a strip of one colour after each row of a RecyclerView. getItemOffsets reserves mSize
 * pixels on the right or bottom of every child. onDraw paints a rectangle of that size into the
 * reserved space of each visible child. Both choose the direction through isHorizontal, which
 * treats every layout manager that is not a horizontal LinearLayoutManager as vertical.
 */
package com.lf.tempcore.tempRecyclerView;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A gap of the given colour and size (px) after every row of a linear list: below each row in a
 * vertical list, right of it in a horizontal one.
 */
public class TempRVDividerDecoration extends RecyclerView.ItemDecoration {
    private final Paint mPaint;
    private final int mSize;

    public TempRVDividerDecoration(int color, int size) {
        // The paint is built once here and reused on every draw.
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
        mSize = size;
    }

    private boolean isHorizontal(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        return lm instanceof LinearLayoutManager
                && ((LinearLayoutManager) lm).getOrientation() == LinearLayoutManager.HORIZONTAL;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isHorizontal(parent)) {
            outRect.set(0, 0, mSize, 0);
        } else {
            outRect.set(0, 0, 0, mSize);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        boolean horizontal = isHorizontal(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (horizontal) {
                // The strip starts past the child's margin, inside the offset gap. Example: right
                // 300, margin 8, size 2 gives a strip from 308 to 310, spanning the child's
                // height.
                int left = child.getRight() + lp.rightMargin;
                c.drawRect(left, child.getTop(), left + mSize, child.getBottom(), mPaint);
            } else {
                int top = child.getBottom() + lp.bottomMargin;
                // Same for vertical lists: the strip runs below the bottom margin across the
                // child's width.
                c.drawRect(child.getLeft(), top, child.getRight(), top + mSize, mPaint);
            }
        }
    }
}
