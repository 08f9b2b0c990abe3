package com.example.administrator.jufuyuan.activity.comWeb;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.example.administrator.jufuyuan.R;
import com.lf.tempcore.tempActivity.TempActivity;

/**
 * An activity's web page (the wheel, the golden egg). Extra: "imageSrc", the page's url; the title is the page's own.
 */
public class ActWeb extends TempActivity {
    private TextView mTitle;
    private WebView mWebView;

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
                OnViewClicked(v);
            }
        });
    }

    @Override
    protected void bindValues() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                mTitle.setText(title);
            }
        });
        mWebView.loadUrl(getIntent().getStringExtra("imageSrc"));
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
