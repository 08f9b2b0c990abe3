/*
 * Thin wrappers over android.util.Log. The one-argument forms log under the fixed tag "tempcore"
 * and the two-argument forms under the caller's tag, at info or error level.
 */
package com.lf.tempcore.tempModule.tempDebuger;

import android.util.Log;

/**
 * Logging shorthands.
 */
public class Debug {
    private static final String TAG = "tempcore";

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
