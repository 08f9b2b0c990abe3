/*
 * Callbacks the registration presenter drives on its screen: showing a dialog, moving to login
 * with a phone number, clearing inputs and receiving a login reply.
 */
package com.example.administrator.jufuyuan.activity.comLogin.comRegister;

import com.lf.tempcore.tempModule.tempMVPCommI.TempViewI;
import com.lf.tempcore.tempResponse.ResponseLoginInfo;

/**
 * Callbacks the registration presenter invokes on the view.
 */
public interface ViewActRegisterI extends TempViewI {
    public void showDialog();

    public void toLoginAct(String phone);

    public void clearData();

    public void userLoginSucess(ResponseLoginInfo data);
}
