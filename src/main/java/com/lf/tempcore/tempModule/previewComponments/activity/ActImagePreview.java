/*
 * Reads the image list and start page from the intent, then pages through the pictures with a
 * ViewPager whose adapter builds one Fresco view per page. A text view shows the position as
 * "current/total" and is updated on each page change, and a tap on any picture goes through
 * OnViewClicked.
 */
package com.lf.tempcore.tempModule.previewComponments.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.jufuyuan.R;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempModule.previewComponments.model.ImageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pictures, one per page. Extras: "data" (ArrayList of ImageInfo), "index" (the page
 * to open on). A tap on a picture closes the screen.
 */
public class ActImagePreview extends TempActivity {
    private ViewPager mViewPager;
    private TextView mIndexText;
    /**
     * Starts empty, so size checks and the adapter still work when the data extra is missing.
     */
    private List<ImageInfo> mImages = new ArrayList<>();

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        // The int overload in TempActivity also binds the ButterKnife fields.
        setContentView(R.layout.temp_act_image_preview);
    }

    @Override
    protected void findViews() {
        mViewPager = (ViewPager) findViewById(R.id.temp_image_preview_pager);
        mIndexText = (TextView) findViewById(R.id.temp_image_preview_index);
    }

    @Override
    protected void setListeners() {
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void bindValues() {
        Object data = getIntent().getSerializableExtra("data");
        // Only the container type is checked; every element must be an ImageInfo, or
        // get(position).url fails later.
        if (data instanceof List) {
            mImages = (List<ImageInfo>) data;
        }
        int index = getIntent().getIntExtra("index", 0);
        // Out-of-range indexes fall back to the first page, so index 5 with three images opens
        // page 0.
        if (index < 0 || index >= mImages.size()) {
            index = 0;
        }
        mViewPager.setAdapter(new PreviewAdapter());
        mViewPager.setCurrentItem(index, false);
        // Called directly because onPageSelected does not fire when the start page is already
        // current, as with index 0.
        showIndex(index);
    }

    private void showIndex(int position) {
        // An empty list shows nothing; otherwise position is zero-based, so page 0 of 3 shows
        // "1/3".
        mIndexText.setText(mImages.isEmpty() ? "" : (position + 1) + "/" + mImages.size());
    }

    @Override
    protected void OnViewClicked(View v) {
        finish();
    }

    private class PreviewAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mImages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so an identity comparison
            // is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A fresh view per page, scaled to fit inside the page without cropping.
            SimpleDraweeView view = new SimpleDraweeView(ActImagePreview.this,
                    new GenericDraweeHierarchyBuilder(getResources())
                            .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                            .build());
            view.setImageURI(Uri.parse(mImages.get(position).url));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OnViewClicked(v);
                }
            });
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem added, so only the pager's live pages stay
            // attached.
            container.removeView((View) object);
        }
    }
}
