// Stand-in for com.tbruyelle.rxpermissions.RxPermissionsFragment (RxPermissions library, not served):
// a headless fragment that asks for permissions and hands the answer to RxPermissions.
package com.tbruyelle.rxpermissions;

import android.app.Fragment;
import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.Map;

public class RxPermissionsFragment extends Fragment {

    interface Callback {
        void onResult(boolean allGranted);
    }

    private final Map<Integer, Callback> mPending = new HashMap<Integer, Callback>();
    /**
     * Codes count up from 42 per request here; the library always asks with 42 and matches answers
     * by permission name.
     */
    private int mNextCode = 42;

    void request(String[] permissions, Callback callback) {
        int code = mNextCode++;
        mPending.put(code, callback);
        requestPermissions(permissions, code);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Callback callback = mPending.remove(requestCode);
        if (callback == null) {
            return;
        }
        boolean allGranted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
            }
        }
        callback.onResult(allGranted);
    }
}
