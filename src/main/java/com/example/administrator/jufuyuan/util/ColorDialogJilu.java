/*
 * Extends the one-button dialog with a second, negative button in its own layout. Its listener
 * interfaces hand back a ColorDialogJilu, and the positive one is adapted onto the base class's
 * listener. The negative button stays hidden unless its text was set before creation.
 */
package com.example.administrator.jufuyuan.util;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.jufuyuan.R;

/**
 * The order records' claim dialog: a ColorDialog (title, content with points and price) with a second button.
 */
public class ColorDialogJilu extends ColorDialog {

    /**
     * setPositiveListener below takes this type, so it overloads rather than overrides the base
     * method.
     */
    public interface OnPositiveListener {
        void onClick(ColorDialogJilu dialog);
    }

    public interface OnNegativeListener {
        void onClick(ColorDialogJilu dialog);
    }

    private TextView mNegativeBtn;
    private CharSequence mNegativeText;
    private OnNegativeListener mNegativeListener;

    public ColorDialogJilu(Context context) {
        super(context, R.layout.dialog_color_jilu);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first: the base onCreate sets the content view, and without it findViewById
        // returns null.
        super.onCreate(savedInstanceState);
        mNegativeBtn = (TextView) findViewById(R.id.dialog_color_jilu_negative);
        mNegativeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mNegativeListener != null) {
                    mNegativeListener.onClick(ColorDialogJilu.this);
                } else {
                    dismiss();
                }
            }
        });
        mNegativeBtn.setText(mNegativeText);
        mNegativeBtn.setVisibility(mNegativeText == null ? View.GONE : View.VISIBLE);
    }

    public ColorDialogJilu setPositiveListener(CharSequence text, final OnPositiveListener listener) {
        // A null listener stays null, so the base class falls back to dismissing on click.
        super.setPositiveListener(text, listener == null ? null : new ColorDialog.OnPositiveListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                listener.onClick(ColorDialogJilu.this);
            }
        });
        return this;
    }

    public ColorDialogJilu setNegativeListener(CharSequence text, OnNegativeListener listener) {
        mNegativeText = text;
        mNegativeListener = listener;
        if (mNegativeBtn != null) {
            mNegativeBtn.setText(text);
            // After creation the button is shown whatever the text; before creation, onCreate
            // decides from mNegativeText.
            mNegativeBtn.setVisibility(View.VISIBLE);
        }
        return this;
    }
}
