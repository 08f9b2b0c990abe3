/*
 * Registration screen presenter: request a verification code, register with area, referrer and
 * code, and log in with a user name and password.
 */
package com.example.administrator.jufuyuan.activity.comLogin.comRegister;

/**
 * Registration presenter calls.
 */
public interface PreActRegisterI {
    public void userLogin(String museUserName, String musePwd);

    public void appUserRegister(String areaId, String proId, String userName, String password, String code, String tuijianPhone);

    public void registerCode(String phone);
}
