package com.example.administrator.jufuyuan.activity.fuyuanMall.comPayment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lf.tempcore.tempActivity.TempActivity;

public class ActPayment extends TempActivity {
    android.widget.TextView toolbar_title;
    android.support.v7.widget.Toolbar toolbar_top;
    android.widget.TextView act_pay_alipay, act_pay_wechat, act_pay_bank;
    android.widget.ImageView act_pay_zhifubao_image, act_pay_weixin_image, act_pay_yinlian_image;
    android.widget.FrameLayout act_pay_zhifubao_frame, mActPayWeixinFrame, act_pay_yinlian_frame, act_pay_huokuan_frame, act_pay_xianzai_frame;
    android.widget.LinearLayout act_pay_layout;
    android.widget.Button act_pay_fukuan_btn;
    android.widget.ImageView act_pay_huokuang_pay, act_pay_xianxia_pay;

    public static void startActivityIntent(Context context, String orderNo, String price, String title) {
        context.startActivity(new Intent(context, ActPayment.class).putExtra("orderNo", orderNo).putExtra("price", price).putExtra("title", title));
    }

    @Override
    protected void setContentView(Bundle savedInstanceState) {
    }

    @Override
    protected void findViews() {
    }

    @Override
    protected void setListeners() {
    }

    @Override
    protected void bindValues() {
    }

    @Override
    protected void OnViewClicked(View v) {
    }
}
