// Stand-in for com.lmj.mypwdinputlibrary.MyInputPwdUtil (MyPwdInputLibrary, not served): shows and hides the
// six-digit pay-password dialog and passes its listener to the password view.
package com.lmj.mypwdinputlibrary;

import android.app.Dialog;
import android.content.Context;

public class MyInputPwdUtil {

    private final MyInputDialogBuilder mBuilder;
    private final InputPwdView mInputPwdView;
    private Dialog mDialog;

    public MyInputPwdUtil(Context context) {
        mBuilder = new MyInputDialogBuilder(context);
        mInputPwdView = new InputPwdView(context);
    }

    public MyInputDialogBuilder getMyInputDialogBuilder() {
        return mBuilder;
    }

    public void setListener(InputPwdView.InputPwdListener listener) {
        mInputPwdView.setListener(listener);
    }

    public void show() {
        if (mDialog == null) {
            mDialog = mBuilder.create(mInputPwdView);
        }
        mInputPwdView.clear();
        mDialog.show();
        mInputPwdView.getEditText().requestFocus();
    }

    public void hide() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public InputPwdView getInputPwdView() {
        return mInputPwdView;
    }
}
