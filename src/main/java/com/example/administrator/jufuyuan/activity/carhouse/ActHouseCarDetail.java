/*
 * Opens one car or house listing as a web page. WebViewActivity is given a fixed title and the
 * CARSDETAILS address with the id appended directly.
 */
package com.example.administrator.jufuyuan.activity.carhouse;

import android.content.Context;
import android.content.Intent;

import com.example.administrator.jufuyuan.activity.huodong.IntegralIndiana.comIntegralIndianaDetail.WebViewActivity;
import com.example.administrator.jufuyuan.config.BaseUriConfig;

/**
 * A car or house's page: CARSDETAILS + the goods' id (mgooId).
 */
public class ActHouseCarDetail extends WebViewActivity {
    public static void startActivityIntent(Context context, String id) {
        context.startActivity(new Intent(context, ActHouseCarDetail.class)
                .putExtra("title", "车房详情").putExtra("url", BaseUriConfig.CARSDETAILS + id));
    }
}
