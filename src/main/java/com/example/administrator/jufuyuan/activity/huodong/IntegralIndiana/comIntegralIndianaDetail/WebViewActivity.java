/*
 * Shows a web page under a toolbar title taken from the launching intent, with JavaScript on, and
 * closes when the toolbar's back button is tapped. Subclasses reuse the whole flow and can replace
 * the address by overriding getUrl.
 */
package com.example.administrator.jufuyuan.activity.huodong.IntegralIndiana.comIntegralIndianaDetail;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.example.administrator.jufuyuan.R;
import com.lf.tempcore.tempActivity.TempActivity;

/**
 * A web page with its title. Extras: "title", "url"; subclasses may name the page otherwise (getUrl).
 */
public class WebViewActivity extends TempActivity {
    protected TextView mTitle;
    protected WebView mWebView;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_web_view);
    }

    @Override
    protected void findViews() {
        mTitle = (TextView) findViewById(R.id.toolbar_title);
        mWebView = (WebView) findViewById(R.id.act_web_view);
    }

    @Override
    protected void setListeners() {
        findViewById(R.id.toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back is routed through OnViewClicked, so the id switch there decides what the
                // tap does.
                OnViewClicked(v);
            }
        });
    }

    @Override
    protected void bindValues() {
        mTitle.setText(getIntent().getStringExtra("title"));
        // JavaScript and the client are set before loadUrl, so the first page already runs with
        // them. Because a WebViewClient is set, links the page follows load inside this view.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(getUrl());
    }

    protected String getUrl() {
        return getIntent().getStringExtra("url");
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
