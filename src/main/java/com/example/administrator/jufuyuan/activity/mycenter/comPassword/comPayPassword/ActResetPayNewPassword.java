/*
 * Sets a new pay password. The submit button checks the first field's format and that the
 * confirmation matches it. updatePayPwd then sends the value with the logged-in member's id,
 * password and online key, and closes the screen when the server answers flag 1. Nothing is loaded
 * when the screen opens.
 */
package com.example.administrator.jufuyuan.activity.mycenter.comPassword.comPayPassword;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.jufuyuan.R;
import com.example.administrator.jufuyuan.api.TempAction;
import com.example.administrator.jufuyuan.util.statusUtil.StatusBarCompat;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempResponse.TempResponse;
import com.rey.material.widget.Button;

/**
 * 设置支付密码: a new six-digit pay password typed twice, sent with updatePayPwd.
 */
public class ActResetPayNewPassword extends TempActivity {
    private EditText pay_new_pwd;
    private EditText pay_new_pwd_again;
    private Button pay_pwd_submit_btn;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_reset_pay_password_layout);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_red));
    }

    @Override
    protected void findViews() {
        pay_new_pwd = (EditText) findViewById(R.id.pay_new_pwd);
        pay_new_pwd_again = (EditText) findViewById(R.id.pay_new_pwd_again);
        pay_pwd_submit_btn = (Button) findViewById(R.id.pay_pwd_submit_btn);
    }

    @Override
    protected void setListeners() {
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar_top);
        if (mToolbar != null) {
            TextView mTitle = (TextView) mToolbar.findViewById(R.id.toolbar_title);
            if (mTitle != null) {
                mTitle.setText("设置支付密码");
            }
        }
        pay_pwd_submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnViewClicked(v);
            }
        });
    }

    @Override
    protected void bindValues() {
    }

    @Override
    protected void OnViewClicked(View v) {
        switch (v.getId()) {
            case R.id.pay_pwd_submit_btn:
                String password = pay_new_pwd.getText().toString().trim();
                // matches requires the whole trimmed string to be exactly six digits: "123456"
                // passes, while "12345" or "12345a" fails. Only the first field is format-checked;
                // the second only has to equal it.
                if (!password.matches("\\d{6}")) {
                    showToast("支付密码须为6位数字!");
                    return;
                }
                // Both sides are trimmed, so "123456 " typed in the confirmation field still
                // matches "123456".
                if (!password.equals(pay_new_pwd_again.getText().toString().trim())) {
                    showToast("两次输入的密码不一致!");
                    return;
                }
                updatePayPwd(password);
                break;
            default:
                break;
        }
    }

    private void updatePayPwd(String password) {
        // The dialog is closed in onCompleted or onError, whichever the call ends with.
        showProgressDialog(false);
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).updatePayPwd(
                TempLoginConfig.sf_getSueid(), TempLoginConfig.sf_getPassWord(), TempLoginConfig.sf_getOnLineKey(), password
        ), new TempRemoteApiFactory.OnCallBack<TempResponse>() {
            @Override
            public void onSucceed(TempResponse data) {
                // On any flag other than 1 the screen stays open, showing the server's message.
                showToast(data.getMsg());
                if (data.getFlag() == 1) {
                    finish();
                }
            }

            @Override
            public void onCompleted() {
                dismissProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                showConnectedFaildToast();
            }
        });
    }
}
