/*
 * Edits two identity fields of the logged-in member and saves them with the rest of the profile.
 * bindValues loads the member record into info and fills the two EditTexts from it. The save
 * button checks both fields, then saveMemberUserInfo sends them together with the birthday, image,
 * nickname and sex taken from info. The save therefore echoes back whatever the load produced; if
 * the load failed, those four values come from the empty instance created at construction. Both
 * calls take their credentials from TempLoginConfig.
 */
package com.example.administrator.jufuyuan.activity.mycenter.comMyInfo;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.jufuyuan.R;
import com.example.administrator.jufuyuan.api.TempAction;
import com.example.administrator.jufuyuan.util.statusUtil.StatusBarCompat;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempResponse.ResponsSaveUserInfo;
import com.lf.tempcore.tempResponse.ResponseUserInfo;
import com.rey.material.widget.Button;

/**
 * 个人信息: true name and ID number, saved with the member's other fields as queryMemberUserInfo gave them.
 */
public class ActMyinfo extends TempActivity {
    private EditText myinfo_true_name;
    private EditText myinfo_ident_id;
    private Button myinfo_save_btn;
    /**
     * Starts as an empty entity so saveMemberUserInfo never dereferences null, and is replaced by
     * the server's result only on a successful load.
     */
    private ResponseUserInfo.ResultEntity info = new ResponseUserInfo.ResultEntity();

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_myinfo_layout);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_red));
    }

    @Override
    protected void findViews() {
        myinfo_true_name = (EditText) findViewById(R.id.myinfo_true_name);
        myinfo_ident_id = (EditText) findViewById(R.id.myinfo_ident_id);
        myinfo_save_btn = (Button) findViewById(R.id.myinfo_save_btn);
    }

    @Override
    protected void setListeners() {
        // The toolbar and its title view are both null-checked, so a layout without them just
        // shows no title.
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar_top);
        if (mToolbar != null) {
            TextView mTitle = (TextView) mToolbar.findViewById(R.id.toolbar_title);
            if (mTitle != null) {
                mTitle.setText("个人信息");
            }
        }
        myinfo_save_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnViewClicked(v);
            }
        });
    }

    @Override
    protected void bindValues() {
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).queryMemberUserInfo(
                TempLoginConfig.sf_getSueid(), TempLoginConfig.sf_getPassWord(), TempLoginConfig.sf_getOnLineKey()
        ), new TempRemoteApiFactory.OnCallBack<ResponseUserInfo>() {
            @Override
            public void onSucceed(ResponseUserInfo data) {
                // On a flag other than 1 the fields keep whatever is typed, info keeps its
                // previous value and the server's message is shown.
                if (data.getFlag() == 1) {
                    info = data.getResult();
                    myinfo_true_name.setText(info.getMuseTrueName());
                    myinfo_ident_id.setText(info.getMuseIdentId());
                } else {
                    showToast(data.getMsg());
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                showConnectedFaildToast();
            }
        });
    }

    @Override
    protected void OnViewClicked(View v) {
        switch (v.getId()) {
            case R.id.myinfo_save_btn:
                // Both values are trimmed before the checks, so input made only of spaces counts
                // as empty. The name is checked first, so with both fields empty only the name
                // toast appears.
                String trueName = myinfo_true_name.getText().toString().trim();
                String identId = myinfo_ident_id.getText().toString().trim();
                if (TextUtils.isEmpty(trueName)) {
                    showToast("真实姓名不能为空!");
                    return;
                }
                if (TextUtils.isEmpty(identId)) {
                    showToast("身份证号不能为空!");
                    return;
                }
                saveMemberUserInfo(trueName, identId);
                break;
            default:
                break;
        }
    }

    private void saveMemberUserInfo(String trueName, String identId) {
        // The progress dialog is closed again in onCompleted or in onError, whichever ends the
        // call.
        showProgressDialog(false);
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).saveMemberUserInfo(
                TempLoginConfig.sf_getSueid(), TempLoginConfig.sf_getPassWord(), TempLoginConfig.sf_getOnLineKey(),
                info.getMuseBirthday(), info.getMuseImage(), info.getMuseNickName(), info.getMuseSex(),
                trueName, identId
        ), new TempRemoteApiFactory.OnCallBack<ResponsSaveUserInfo>() {
            @Override
            public void onSucceed(ResponsSaveUserInfo data) {
                // The server's message is shown for both outcomes; only flag 1 closes the screen,
                // otherwise the user stays on it to retry.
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
