/*
 * Shows one banner page as an image: createView builds the SimpleDraweeView and keeps it in
 * imageView, then UpdateUI loads the page's image into it. createView must run first, or imageView
 * is still null.
 */
package com.example.administrator.jufuyuan.adapter.holder;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.bigkoo.convenientbanner.holder.Holder;
import com.example.administrator.jufuyuan.config.BaseUriConfig;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * One page of the home page's advert banner: the advert's image, fetched by Fresco.
 */
public class NetworkImageHolderView implements Holder<String> {

    private SimpleDraweeView imageView;

    @Override
    public View createView(Context context) {
        imageView = new SimpleDraweeView(context);
        // Centre-crop fills the whole page, trimming whichever sides overflow instead of leaving
        // empty bands.
        imageView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        // data is turned into a full address by BaseUriConfig.makeImageUrl before Fresco loads it.
        imageView.setImageURI(Uri.parse(BaseUriConfig.makeImageUrl(data)));
    }
}
