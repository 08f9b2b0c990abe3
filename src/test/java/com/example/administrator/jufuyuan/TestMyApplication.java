package com.example.administrator.jufuyuan;

import com.facebook.common.soloader.SoLoaderShim;

/** The app under Robolectric: Fresco's native libraries are Android-only, so they are not loaded here. */
public class TestMyApplication extends MyApplication {
    @Override
    public void onCreate() {
        SoLoaderShim.setInTestMode();
        super.onCreate();
    }
}
