/*
 * Gives screens a fixed setup order plus shared helpers: short toasts, one reusable progress
 * dialog, and optional hiding of the soft keyboard on outside taps. The dialog is created lazily,
 * reused across calls, and dismissed in onDestroy.
 */
package com.lf.tempcore.tempActivity;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;

/**
 * Base of the app's screens. onCreate runs setContentView(Bundle), findViews, setListeners and
 * bindValues in that order; setContentView(int) binds the ButterKnife fields at once, so they can
 * be used right after it.
 */
public abstract class TempActivity extends AppCompatActivity {
    /**
     * One instance per activity, created on the first showProgressDialog call.
     */
    private ProgressDialog mProgressDialog;
    private boolean keyboardAutoHide;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(savedInstanceState);
        findViews();
        setListeners();
        bindValues();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding after super.setContentView means the inflated views exist for ButterKnife to
        // find.
        ButterKnife.bind(this);
    }

    /**
     * Called from onCreate before findViews, so a layout set here is in place and bound when
     * findViews runs.
     */
    protected abstract void setContentView(Bundle savedInstanceState);

    protected abstract void findViews();

    protected abstract void setListeners();

    protected abstract void bindValues();

    protected abstract void OnViewClicked(View v);

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showConnectedFaildToast() {
        showToast("网络连接失败，请检查网络");
    }

    /**
     * @param cancelable whether back or a tap outside closes the dialog
     */
    public void showProgressDialog(boolean cancelable) {
        // A finishing activity's window may already be going away, so no dialog is shown then.
        if (isFinishing()) {
            return;
        }
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage("请稍候...");
        }
        // Cancelability is reapplied on each call, so the latest argument wins for the reused
        // dialog.
        mProgressDialog.setCancelable(cancelable);
        mProgressDialog.setCanceledOnTouchOutside(cancelable);
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * When on, a touch outside the focused text field closes the soft keyboard.
     */
    public void setKeyboardAutoHide(boolean autoHide) {
        keyboardAutoHide = autoHide;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the start of a touch is checked, and only when a text field has focus.
        if (keyboardAutoHide && ev.getAction() == MotionEvent.ACTION_DOWN) {
            View focus = getCurrentFocus();
            if (focus instanceof EditText) {
                Rect rect = new Rect();
                focus.getGlobalVisibleRect(rect);
                // Both the visible rect and the raw coordinates are in screen pixels; a field
                // spanning y 200–300 ignores a tap at y 250 but hides the keyboard for one at y
                // 600.
                if (!rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
                    }
                }
            }
        }
        // The event is always passed on, so the tapped view still receives it.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before teardown so the dialog's window does not outlive the activity.
        dismissProgressDialog();
        super.onDestroy();
    }
}
