package com.lf.tempcore.tempModule.tempMVPCommI;

/**
 * What every presenter may ask of its view.
 */
public interface TempViewI {
    void setTitle(String title);

    void showPro();

    void dismissPro();

    void toast(String message);

    void showConntectError();
}
