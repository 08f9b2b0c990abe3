package com.example.administrator.jufuyuan.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.lf.tempcore.tempActivity.TempActivity;

/**
 * App base activity: TempActivity plus a dialog that asks for a text and hands it to a listener.
 */
public abstract class JFYActivity extends TempActivity {
    /** The last dialog shown by showEditTextDialog and its input field. */
    protected AlertDialog mEditTextDialog;
    protected EditText mDialogEditText;

    /**
     * Shows a dialog with an EditText. The confirm button does not close the dialog by itself: it
     * hands the dialog and the field to the listener, which dismisses it when the input is right.
     *
     * @param context  the dialog's context
     * @param content  the text to confirm, named in the dialog's message
     * @param listener called on confirm
     */
    public void showEditTextDialog(Context context, String content, final OnReturn1Listener listener) {
        final EditText editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_PHONE);
        editText.setHint("请再次输入");
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("请确认")
                .setMessage("请再次输入 " + content)
                .setView(editText)
                .setPositiveButton("确定", null)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        mEditTextDialog = dialog;
        mDialogEditText = editText;
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onReturn1Listener(dialog, editText);
                }
            }
        });
    }

    public interface OnReturn1Listener {
        void onReturn1Listener(AlertDialog mAlertDialog, EditText editText);
    }
}
