/*
 * Adds nothing to RecyclerView but its three standard constructors, so it behaves exactly as a
 * plain RecyclerView.
 */
package com.example.administrator.jufuyuan.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A RecyclerView used inside list items (a comment's image strip).
 */
public class BetterRecyclerView extends RecyclerView {

    public BetterRecyclerView(Context context) {
        super(context);
    }

    /**
     * This and the three-argument form let the view be inflated from XML layouts.
     */
    public BetterRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BetterRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
