package com.lf.tempcore.tempModule.tempPhotoPick;

import android.net.Uri;

/**
 * Settings of one photo pick, shared by the capture and gallery intents.
 */
public class TempPKParams {
    /**
     * The file the camera writes to; set by TempPKHelper.makeCaptureIntent.
     */
    public Uri uri;
    /**
     * Scale the result down (longest side at most 1280) and save it as JPEG.
     */
    public boolean compress = false;
}
