/*
 * Builds a dialog whose texts, listener, colour and animation are set through chained setters.
 * Values set before the first show are stored in fields and applied in onCreate, and text setters
 * called later also update the views directly. The window background is made transparent and a
 * rounded, colour-filled drawable is painted on the root view, while onStart can play a
 * scale-and-fade entrance each time the dialog starts.
 */
package com.example.administrator.jufuyuan.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import com.example.administrator.jufuyuan.R;

/**
 * A message dialog: title, content and one button.
 */
public class ColorDialog extends Dialog {

    public interface OnPositiveListener {
        void onClick(ColorDialog dialog);
    }

    /**
     * Fixed at construction and inflated in onCreate, so subclasses pass their own layout here.
     */
    private final int mLayoutId;
    private View mDialogView;
    private TextView mTitleTv;
    private TextView mContentTv;
    private TextView mPositiveBtn;

    private CharSequence mTitle;
    private CharSequence mContentText;
    private CharSequence mPositiveText;
    private OnPositiveListener mPositiveListener;
    private int mBackgroundColor = Color.WHITE;
    private boolean mAnimationEnable;

    public ColorDialog(Context context) {
        this(context, R.layout.dialog_color);
    }

    /**
     * A layout with the views dialog_color_root, _title, _content and _positive.
     */
    protected ColorDialog(Context context, int layoutId) {
        super(context);
        mLayoutId = layoutId;
        // Must come before setContentView in onCreate; Android rejects window features requested
        // after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mLayoutId);
        // Clears the default window background so only the rounded drawable below shows around the
        // content.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialogView = findViewById(R.id.dialog_color_root);
        mTitleTv = (TextView) findViewById(R.id.dialog_color_title);
        mContentTv = (TextView) findViewById(R.id.dialog_color_content);
        mPositiveBtn = (TextView) findViewById(R.id.dialog_color_positive);
        mPositiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener the button just closes the dialog; a set listener must dismiss
                // it itself if that is wanted.
                if (mPositiveListener != null) {
                    mPositiveListener.onClick(ColorDialog.this);
                } else {
                    dismiss();
                }
            }
        });
        GradientDrawable bg = new GradientDrawable();
        // 8 dp converted to pixels: a density of 2.0 gives a 16 px corner radius.
        bg.setCornerRadius(8 * getContext().getResources().getDisplayMetrics().density);
        // The colour is read only here, so setColor must be called before the dialog is first
        // shown.
        bg.setColor(mBackgroundColor);
        mDialogView.setBackgroundDrawable(bg);
        mTitleTv.setText(mTitle);
        mContentTv.setText(mContentText);
        mPositiveBtn.setText(mPositiveText);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mAnimationEnable) {
            AnimationSet in = new AnimationSet(true);
            // Grows from 60% to full size around the view's centre while fading in, both over 200
            // ms.
            in.addAnimation(new ScaleAnimation(0.6f, 1f, 0.6f, 1f,
                    ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f));
            in.addAnimation(new AlphaAnimation(0f, 1f));
            in.setDuration(200);
            mDialogView.startAnimation(in);
        }
    }

    /**
     * The dialog's background colour, e.g. "#ffffff".
     */
    public ColorDialog setColor(String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as
        // "ffffff" without the leading '#'.
        mBackgroundColor = Color.parseColor(color);
        return this;
    }

    public ColorDialog setAnimationEnable(boolean enable) {
        mAnimationEnable = enable;
        return this;
    }

    @Override
    public void setTitle(CharSequence title) {
        mTitle = title;
        // Before onCreate the views are null, so the title is only stored here and applied there.
        if (mTitleTv != null) {
            mTitleTv.setText(title);
        }
    }

    public ColorDialog setContentText(CharSequence text) {
        mContentText = text;
        if (mContentTv != null) {
            mContentTv.setText(text);
        }
        return this;
    }

    public ColorDialog setPositiveListener(CharSequence text, OnPositiveListener listener) {
        mPositiveText = text;
        mPositiveListener = listener;
        if (mPositiveBtn != null) {
            mPositiveBtn.setText(text);
        }
        return this;
    }
}
