// Stand-in for the online payment services' SDKs: Alipay (com.alipay.sdk PayTask), WeChat Pay (Tencent's
// OpenSDK) and UnionPay (UPPayAssistEx). None is rebuilt here, so no payment is ever made: like the real SDKs it
// answers asynchronously, and it always answers unpaid.
package com.onlinepay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class OnlinePay {
    public static final String ALIPAY = "支付宝";
    public static final String WECHAT = "微信";
    public static final String UNIONPAY = "银联";

    public interface PayCallback {
        /**
         * @param paid    whether the payment was made (never, here)
         * @param message what the service says
         */
        void onResult(boolean paid, String message);
    }

    /**
     * Starts paying amount for orderNo through channel (ALIPAY, WECHAT or UNIONPAY); the callback runs on the
     * main thread.
     */
    public static void pay(Activity activity, final String channel, String orderNo, String amount,
                           final PayCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(false, channel + "支付未完成");
            }
        });
    }
}
