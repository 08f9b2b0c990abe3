/*
 * Displays one image whose name or address arrives in the url extra. BaseUriConfig.makeImageUrl
 * turns that value into a full address, and Fresco's SimpleDraweeView loads it. All the work
 * happens in findViews; the other hooks are empty.
 */
package com.example.administrator.jufuyuan.activity.mycenter.myIntegra;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.jufuyuan.R;
import com.example.administrator.jufuyuan.config.BaseUriConfig;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lf.tempcore.tempActivity.TempActivity;

/**
 * Shows the QR image the server names (extra url, a stored file name or an address).
 */
public class ActQRcode extends TempActivity {

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_qrcode_layout);
    }

    /**
     * The title and image are set only once, here, so showing a different url needs a new launch
     * of this screen.
     */
    @Override
    protected void findViews() {
        ((TextView) findViewById(R.id.list_title)).setText("二维码");
        ((SimpleDraweeView) findViewById(R.id.qrcode_image))
                .setImageURI(Uri.parse(BaseUriConfig.makeImageUrl(getIntent().getStringExtra("url"))));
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
