/*
 * Carries out the registration screen's three server calls: requesting an SMS code, registering
 * and logging in. Each call shows progress on the view and runs through TempRemoteApiFactory with
 * a callback. A response flag of 1 counts as success, and progress is hidden in both onCompleted
 * and onError. A successful registration hands the phone back to the view, which then calls
 * userLogin. A successful login saves the session in TempLoginConfig before the view is told.
 */
package com.example.administrator.jufuyuan.activity.comLogin.comRegister;

import com.example.administrator.jufuyuan.api.TempAction;
import com.example.administrator.jufuyuan.response.TempResp;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempResponse.ResponseLoginInfo;

public class PreActRegisterImpl implements PreActRegisterI {
    /**
     * Set once in the constructor; every callback reports back into this view.
     */
    private ViewActRegisterI mViewActRegisterI;

    public PreActRegisterImpl(ViewActRegisterI viewActRegisterI) {
        this.mViewActRegisterI = viewActRegisterI;
    }


    /**
     * Called by the view after registration succeeds, with the registered phone and password.
     */
    @Override
    public void userLogin(final String museUserName, final String musePwd) {

        if (mViewActRegisterI != null) {
            mViewActRegisterI.showPro();
        }
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory
                .createRemoteApi(TempAction.class)
                .userLogin(museUserName,musePwd), new TempRemoteApiFactory.OnCallBack<ResponseLoginInfo>() {
            @Override
            public void onSucceed(ResponseLoginInfo data) {

                // On flag 1, the login info, password, pay user id and logged-in state are saved
                // before userLoginSucess, so later screens can read them. Any other flag shows the
                // server message and calls clearData.
                if (data.getFlag()==1) {
                    TempLoginConfig.sf_saveLoginInfo(data);
                    TempLoginConfig.sf_savePassword(musePwd);
                    TempLoginConfig.sf_saveUserid(data.getResult().getMusePayUserId());
                    TempLoginConfig.sf_saveLoginState(true);
                    if (mViewActRegisterI != null) {
                        mViewActRegisterI.userLoginSucess(data);
                    }
                } else {
                    if (mViewActRegisterI != null) {
                        mViewActRegisterI.toast(data.getMsg());
                        mViewActRegisterI.clearData();
                    }
                }
            }

            @Override
            public void onCompleted() {
                if (mViewActRegisterI != null) {
                    mViewActRegisterI.dismissPro();
                }
            }

            // An error only hides the progress dialog; no message reaches the user.
            @Override
            public void onError(Throwable e) {

                if (mViewActRegisterI != null) {
                    mViewActRegisterI.dismissPro();
                }
            }
        });
    }

    /**
     * The arguments go to the remote API in the same order; userName is final so the callback can
     * hand it to toLoginAct.
     */
    @Override
    public void appUserRegister(String areaId, String proId, final String userName, String password, String code, String tuijianPhone) {
        if (mViewActRegisterI != null) {
            mViewActRegisterI.showPro();
        }
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory
                .createRemoteApi(TempAction.class)
                .appUserRegister(areaId,proId,userName,password,code,tuijianPhone), new TempRemoteApiFactory.OnCallBack<TempResp>() {
            @Override
            public void onSucceed(TempResp data) {
                // Flag 1 continues to login through toLoginAct; otherwise the server message is
                // shown and clearData is called.
                if (mViewActRegisterI != null && data.getFlag()==1) {
                    mViewActRegisterI.toLoginAct(userName);
                }else{
                    mViewActRegisterI.toast(data.getMsg());
                    mViewActRegisterI.clearData();
                }
            }

            @Override
            public void onCompleted() {
                if (mViewActRegisterI != null) {
                    mViewActRegisterI.dismissPro();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mViewActRegisterI != null) {
                    mViewActRegisterI.dismissPro();
                }
            }
        });
    }

    /**
     * On flag 1 the view's showDialog starts the resend timer; otherwise the server message is
     * shown.
     */
    @Override
    public void registerCode(String phone) {

        if (mViewActRegisterI != null) {
            mViewActRegisterI.showPro();
        }
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory
                .createRemoteApi(TempAction.class)
                .registerCode(phone), new TempRemoteApiFactory.OnCallBack<TempResp>() {
            @Override
            public void onSucceed(TempResp data) {
                if (mViewActRegisterI != null && data.getFlag()==1) {
                    mViewActRegisterI.showDialog();
                }else{
                    mViewActRegisterI.toast(data.getMsg());
                }
            }

            @Override
            public void onCompleted() {
                if (mViewActRegisterI != null) {
                    mViewActRegisterI.dismissPro();
                }
            }

            // As with the other calls, an error only hides progress.
            @Override
            public void onError(Throwable e) {
                if (mViewActRegisterI != null) {
                    mViewActRegisterI.dismissPro();
                }

            }
        });
    }
}
