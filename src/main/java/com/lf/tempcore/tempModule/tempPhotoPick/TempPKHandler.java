package com.lf.tempcore.tempModule.tempPhotoPick;

import android.app.Activity;
import android.net.Uri;

/**
 * Receives the result of TempPKHelper.onResult.
 */
public interface TempPKHandler {
    /**
     * @param uri a file Uri of the picture
     */
    void onSucceed(Uri uri);

    void onCancel();

    void onFailed(String message);

    TempPKParams getPkParams();

    Activity getContext();
}
