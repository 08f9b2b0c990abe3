/*
 * Holds the server's fixed addresses and builds image download URLs from stored file names.
 * Constants ending in "=" are query prefixes that take a value appended to them, and both
 * makeImageUrl overloads prepend BASE_IMG_URL to a bare file name.
 */
package com.example.administrator.jufuyuan.config;

import android.text.TextUtils;

public class BaseUriConfig {
    public static final String BASE_URL = "http://203.0.113.10/jufuyuan/";

    public static final String USER_AGRESSMENT = "http://203.0.113.10/jufuyuan/userAgreement.html";

    /**
     * Ends with the storeFileName parameter, so appending a file name yields a full download URL;
     * both makeImageUrl overloads rely on this.
     */
    public static final String BASE_IMG_URL = "http://203.0.113.10/jufuyuan/common/file/download.do?storeFileName=";
    public static final String WEBVIEW_GOOD_DETAIL = "http://203.0.113.10/jufuyuan/app/public/mall/getGoodsDetailWeb.do?mgooId=";
    /**
     * Ends with "?", so a whole query string is appended to it.
     */
    public static final String MESSAGE_CENTER = "http://203.0.113.10/jufuyuan/app/private/mall/queryMallMessageDetail.do?";

    /**
     * 店铺详情
     */
    public static final String GOODSDETAILS="http://203.0.113.10/jufuyuan/app/public/mall/queryMallStoreDetailWeb.do?mstoId=";
    /**
     * 商品详情
     */
    public static final String CARSDETAILS="http://203.0.113.10/jufuyuan/app/public/mall/getGoodsDetailWeb.do?mgooId=";


    /**
     * 商品追溯
     */
    public static final String GOODSFROM="http://203.0.113.10/jufuyuan/app/public/mall/showTraceSources.do?goodId=";

    /**
     * 供应商入驻地址
     */
    public static final String GOODSGONG="http://203.0.113.10/jufuyuan/app/public/mall/supplierPortal.do";
    /**
     *APP下载地址
     */
    public static final String APP_DOWNLOAD = "http://203.0.113.10/jufuyuan/portal/appDownload.do";
    /**
     * 广告详情的地址
     */
    public static final String AD_DETAIL = "http://203.0.113.10/jufuyuan/app/public/mall/queryAdvertismentDetails.do?id=";

    /**
     * 项目信息地址
     */
    public static final String PLARMINFO = "http://203.0.113.10/jufuyuan/app/public/mall/queryProject.do";

    /**
     * 活动页面地址
     */
    public static final String ACTIVITY_DISC_ZAJINDAN = "http://203.0.113.10/jufuyuan/app/public/mall/toAppActivityEggAdapter.do?museId=";
    public static final String ACTIVITY_DISC_ADAPTER = "http://203.0.113.10/jufuyuan/app/public/mall/toAppActivityDiscAdapter.do?museId=";
    public static final String ACTIVITY_DISC_JIANGPIN = "http://203.0.113.10/jufuyuan/app/public/activity/toAwardsUI.do?maorId=";
    public static final String ACTIVITY_DISC_IMAGVIE = "http://203.0.113.10/jufuyuan/app/public/activity/toAppActivityScoreDetail.do?masaId=";
    public static final String ACTIVITY_DISC_CANKAO = "http://203.0.113.10/jufuyuan/app/public/activity/toAppActivityScoreRule.do?masaId=";
    public static final String ACTIVITY_DISC_MORE = "http://203.0.113.10/jufuyuan/app/public/activity/toMallMoreActivityDetail.do?mmacId=";


    /**
     * TextUtils.isEmpty treats null and "" alike, and both give "".
     */
    public static String makeImageUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // Absolute http or https URLs pass through untouched, so a caller may pass either a stored
        // file name or a full URL; "x.png" becomes BASE_IMG_URL + "x.png".
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        } else {
            return BaseUriConfig.BASE_IMG_URL + url;
        }
    }

    /**
     * Unlike the one-argument form, this always prefixes BASE_IMG_URL and does not check for an
     * absolute URL.
     */
    public static String makeImageUrl(String url, int width, int height) {

        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // Size parameters are added only when both dimensions are positive: ("a.jpg", 100, 50)
        // gives BASE_IMG_URL + "a.jpg&imgwidth=100&imgheight=50", while a zero width drops both.
        if (width <= 0 || height <= 0) {
            return BaseUriConfig.BASE_IMG_URL + url;
        } else {
            return BaseUriConfig.BASE_IMG_URL + url + "&imgwidth=" + width + "&imgheight=" + height;

        }
    }

}
