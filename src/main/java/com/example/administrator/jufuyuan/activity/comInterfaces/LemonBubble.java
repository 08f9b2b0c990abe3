package com.example.administrator.jufuyuan.activity.comInterfaces;

import android.content.Context;

/**
 * Shows the app's bubble: a loading bubble or an error bubble, one at a time.
 */
public class LemonBubble {

    public static void showBubbleInfo(Context context, LemonBubbleInfo info) {
        LemonBubbleView.defaultBubbleView().showBubbleInfo(context, info);
    }

    /**
     * @param time milliseconds the error stays; 0 (or less) means the default of
     *             {@link LemonBubbleView#DEFAULT_ERROR_TIME}
     */
    public static void showError(Context context, String title, int time) {
        LemonBubbleView.defaultBubbleView().showError(context, title, time);
    }
}
