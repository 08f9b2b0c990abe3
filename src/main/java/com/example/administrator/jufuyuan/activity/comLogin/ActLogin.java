/*
 * Login screen. The phone number and password are checked on the device first, then sent to
 * userLogin. On a flag-1 reply the login info, typed password, pay user id and logged-in state are
 * saved, and the screen closes. While the request runs, the progress dialog is up and the button
 * is disabled, so only one login is sent at a time. Opening registration records who was logged in
 * at that moment. On returning, onRestart closes this screen if a different user is now logged in,
 * because registering logs the new user in.
 */
package com.example.administrator.jufuyuan.activity.comLogin;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.jufuyuan.R;
import com.example.administrator.jufuyuan.activity.comLogin.comRegister.ActRegister;
import com.example.administrator.jufuyuan.api.TempAction;
import com.example.administrator.jufuyuan.util.statusUtil.StatusBarCompat;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempModule.tempUtils.TempRegexUtil;
import com.lf.tempcore.tempResponse.ResponseLoginInfo;
import com.rey.material.widget.Button;

public class ActLogin extends TempActivity {
    private EditText mActLoginPhone;
    private EditText mActLoginPw;
    private Button mActLoginBtn;
    private TextView mActLoginRegister;
    /*打开注册页时的登录用户，注册并登录后返回时关闭本页*/
    private String sueidBeforeRegister;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_login_layout);
        // 改变状态栏颜色
        StatusBarCompat.setStatusBarColor(this, getResources()
                .getColor(R.color.color_red));
        setKeyboardAutoHide(true);
    }

    @Override
    protected void findViews() {
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar_top);
        if (mToolbar != null) {
            TextView mTitle = (TextView) mToolbar.findViewById(R.id.toolbar_title);
            if (mTitle != null) {
                mTitle.setText("登录");
            }
        }
        mActLoginPhone = (EditText) findViewById(R.id.act_login_phone);
        mActLoginPw = (EditText) findViewById(R.id.act_login_pw);
        mActLoginBtn = (Button) findViewById(R.id.act_login_btn);
        mActLoginRegister = (TextView) findViewById(R.id.act_login_register);
    }

    @Override
    protected void setListeners() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnViewClicked(v);
            }
        };
        mActLoginBtn.setOnClickListener(listener);
        mActLoginRegister.setOnClickListener(listener);
    }

    @Override
    protected void bindValues() {
    }

    @Override
    protected void OnViewClicked(View v) {
        switch (v.getId()) {
            case R.id.act_login_btn:
                // The phone number is trimmed, but the password is not, so spaces in a password
                // count.
                String phone = mActLoginPhone.getText().toString().trim();
                String password = mActLoginPw.getText().toString();
                // An empty number or one that TempRegexUtil.checkMobile rejects stops here with a
                // toast; no request is sent.
                if (TextUtils.isEmpty(phone) || !new TempRegexUtil().checkMobile(phone)) {
                    showToast("请输入正确的电话号码");
                    break;
                }
                if (TextUtils.isEmpty(password)) {
                    showToast("请输入密码");
                    break;
                }
                userLogin(phone, password);
                break;
            case R.id.act_login_register:
                // A logged-out user is recorded as "". Any logged-in id after registration then
                // differs, which closes this screen on return. The field stays null until
                // registration has been opened once.
                sueidBeforeRegister = TempLoginConfig.sf_getLoginState() ? TempLoginConfig.sf_getSueid() : "";
                startActivity(new Intent(this, ActRegister.class));
                break;
        }
    }

    private void userLogin(final String phone, final String password) {
        showProgressDialog(false);
        // The button is re-enabled in both onCompleted and onError, so it comes back whichever one
        // the factory calls.
        mActLoginBtn.setEnabled(false);
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory
                .createRemoteApi(TempAction.class)
                .userLogin(phone, password), new TempRemoteApiFactory.OnCallBack<ResponseLoginInfo>() {
            @Override
            public void onSucceed(ResponseLoginInfo data) {
                if (data.getFlag() == 1) {
                    // The logged-in flag is saved last, after the info, password and pay user id
                    // are stored.
                    TempLoginConfig.sf_saveLoginInfo(data);
                    TempLoginConfig.sf_savePassword(password);
                    TempLoginConfig.sf_saveUserid(data.getResult().getMusePayUserId());
                    TempLoginConfig.sf_saveLoginState(true);
                    finish();
                } else {
                    // A rejected login shows the server's message and leaves the fields as typed
                    // for another try.
                    showToast(data.getMsg());
                }
            }

            @Override
            public void onCompleted() {
                dismissProgressDialog();
                mActLoginBtn.setEnabled(true);
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                mActLoginBtn.setEnabled(true);
                // A network failure also shows the connection toast, which onCompleted does not.
                showConnectedFaildToast();
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Example: the field holds "", registration logs in user "12", and the state is true with
        // "" not equal to "12", so the screen finishes. Returning while still logged in as the
        // same user, or when registration was never opened (null), leaves the screen open.
        if (sueidBeforeRegister != null && TempLoginConfig.sf_getLoginState()
                && !sueidBeforeRegister.equals(TempLoginConfig.sf_getSueid())) {
            finish();
        }
    }
}
