// Stand-in for com.amap.api.location.AMapLocationClientOption (AMap location SDK, not rebuilt): whether the
// client names the address of its fix (default true).
package com.amap.api.location;

public class AMapLocationClientOption {

    private boolean mNeedAddress = true;

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        mNeedAddress = needAddress;
        return this;
    }

    public boolean isNeedAddress() {
        return mNeedAddress;
    }
}
