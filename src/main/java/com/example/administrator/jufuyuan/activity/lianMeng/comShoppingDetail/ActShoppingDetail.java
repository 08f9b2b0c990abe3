/*
 * Opens a store's web page by reusing WebViewActivity unchanged, with a fixed title and an address
 * built from GOODSDETAILS.
 */
package com.example.administrator.jufuyuan.activity.lianMeng.comShoppingDetail;

import android.content.Context;
import android.content.Intent;

import com.example.administrator.jufuyuan.activity.huodong.IntegralIndiana.comIntegralIndianaDetail.WebViewActivity;
import com.example.administrator.jufuyuan.config.BaseUriConfig;

/**
 * A store's page: GOODSDETAILS + the store's id (mstoId).
 */
public class ActShoppingDetail extends WebViewActivity {
    /**
     * Builds the address by plain concatenation, so id "35" loads GOODSDETAILS + "35", and a null
     * id puts the text null at the end.
     */
    public static void startActivityIntent(Context context, String id) {
        context.startActivity(new Intent(context, ActShoppingDetail.class)
                .putExtra("title", "店铺详情").putExtra("url", BaseUriConfig.GOODSDETAILS + id));
    }
}
