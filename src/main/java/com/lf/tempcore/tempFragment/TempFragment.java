/*
 * Gives fragments shared helpers: toasts and one lazily created progress dialog, both skipped
 * while no activity is attached. The dialog is dismissed and dropped in onDestroyView.
 */
package com.lf.tempcore.tempFragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

/**
 * Base of the app's fragments. onCreateView returns initViews' view; setListeners and
 * bundleValues run in onViewCreated, after a subclass's onCreateView has bound its views.
 */
public abstract class TempFragment extends Fragment {
    private ProgressDialog mProgressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Whatever initViews returns becomes the fragment's root view; if it returns null,
        // onViewCreated is not called.
        return initViews(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setListeners();
        bundleValues();
    }

    protected abstract View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void setListeners();

    protected abstract void bundleValues();

    protected abstract void OnViewClicked(View v);

    public void showToast(String message) {
        // getActivity is null when the fragment is detached, so the toast is silently skipped.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * @param cancelable whether back or a tap outside closes the dialog
     */
    public void showProgressDialog(boolean cancelable) {
        // Without an activity there is no context for the dialog, so nothing is shown.
        if (getActivity() == null) {
            return;
        }
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getActivity());
            mProgressDialog.setMessage("请稍候...");
        }
        // Reapplied on each call, so the latest cancelable argument wins.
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

    @Override
    public void onDestroyView() {
        dismissProgressDialog();
        // Dropped so the next showProgressDialog builds a new dialog on the activity current at
        // that time.
        mProgressDialog = null;
        super.onDestroyView();
    }
}
