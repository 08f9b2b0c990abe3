package com.example.administrator.jufuyuan.activity.lianMeng.comShoppingDetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.example.administrator.jufuyuan.R;
import com.example.administrator.jufuyuan.config.BaseUriConfig;
import com.lf.tempcore.tempActivity.TempActivity;

/**
 * A store's page: GOODSDETAILS + the store's id (mstoId).
 */
public class ActShoppingDetail extends TempActivity {
    private WebView mWebView;

    public static void startActivityIntent(Context context, String id) {
        context.startActivity(new Intent(context, ActShoppingDetail.class).putExtra("id", id));
    }

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_web_view);
    }

    @Override
    protected void findViews() {
        ((TextView) findViewById(R.id.toolbar_title)).setText("店铺详情");
        mWebView = (WebView) findViewById(R.id.act_web_view);
    }

    @Override
    protected void setListeners() {
        findViewById(R.id.toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnViewClicked(v);
            }
        });
    }

    @Override
    protected void bindValues() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(BaseUriConfig.GOODSDETAILS + getIntent().getStringExtra("id"));
    }

    @Override
    protected void OnViewClicked(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
        }
    }
}
