// Stand-in for com.lmj.mypwdinputlibrary.MyInputDialogBuilder (MyPwdInputLibrary, not served): builds the
// bottom dialog that holds the password view, with the window animation asked for.
package com.lmj.mypwdinputlibrary;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class MyInputDialogBuilder {

    private final Context mContext;
    private int mAnimStyle;

    public MyInputDialogBuilder(Context context) {
        mContext = context;
    }

    public MyInputDialogBuilder setAnimStyle(int animStyle) {
        mAnimStyle = animStyle;
        return this;
    }

    Dialog create(View content) {
        Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            if (mAnimStyle != 0) {
                window.setWindowAnimations(mAnimStyle);
            }
        }
        return dialog;
    }
}
