package com.example.administrator.jufuyuan.activity.comWeb;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.example.administrator.jufuyuan.activity.huodong.IntegralIndiana.comIntegralIndianaDetail.WebViewActivity;

/**
 * An activity's web page (the wheel, the golden egg). Extra: "imageSrc", the page's url; the title is the page's own.
 */
public class ActWeb extends WebViewActivity {

    @Override
    protected void bindValues() {
        super.bindValues();
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                mTitle.setText(title);
            }
        });
    }

    @Override
    protected String getUrl() {
        return getIntent().getStringExtra("imageSrc");
    }
}
