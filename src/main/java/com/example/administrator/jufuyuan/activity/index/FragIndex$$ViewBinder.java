/*
 * Binds FragIndex's home page views to its fields and routes their taps to OnViewClicked. bind
 * looks up each view by resource id in source, casts it to the field's type and stores it on the
 * target. Fourteen of the views also get a click listener, and all of those listeners call the
 * same OnViewClicked. unbind clears every field that bind set. bind must run after the layout
 * holding these ids exists and before any code reads the fields.
 */
package com.example.administrator.jufuyuan.activity.index;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.administrator.jufuyuan.R;

/**
 * Typed on FragIndex or a subclass because it writes FragIndex's fields and calls its
 * OnViewClicked directly, so those members must stay visible to this package.
 */
public class FragIndex$$ViewBinder<T extends FragIndex> implements ButterKnife.ViewBinder<T> {

  /**
   * findRequiredView throws if an id is missing from source, using the quoted text to name the
   * field or method in the message. A layout that drops any of these ids therefore fails on the
   * first bind instead of leaving a field null. castView throws the same way when a view is not of
   * the field's type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup and is overwritten just before each listener is
    // attached, so each listener goes on the view just found.
    View view;
    view = finder.findRequiredView(source, R.id.act_bannr_acscan, "field 'act_bannr_acscan' and method 'OnViewClicked'");
    target.act_bannr_acscan = finder.castView(view, R.id.act_bannr_acscan, "field 'act_bannr_acscan'");
    // A tap on any debounced view is ignored until the main thread has moved past the previous
    // debounced tap. A quick double tap, or taps on two of these views at once, therefore reach
    // OnViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The tapped view is passed on, so OnViewClicked has to tell its fourteen sources apart by
        // id.
        target.OnViewClicked(p0);
      }
    });
    // frag_index_address and act_bannr_gps are bound for reading only, and no listener is set on
    // them.
    view = finder.findRequiredView(source, R.id.frag_index_address, "field 'frag_index_address'");
    target.frag_index_address = finder.castView(view, R.id.frag_index_address, "field 'frag_index_address'");
    view = finder.findRequiredView(source, R.id.act_bannr_gps, "field 'act_bannr_gps'");
    target.act_bannr_gps = finder.castView(view, R.id.act_bannr_gps, "field 'act_bannr_gps'");
    view = finder.findRequiredView(source, R.id.frag_index_message, "field 'frag_index_message' and method 'OnViewClicked'");
    target.frag_index_message = finder.castView(view, R.id.frag_index_message, "field 'frag_index_message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.frag_home_rollPagerView, "field 'fragHomeRollPagerView'");
    target.fragHomeRollPagerView = finder.castView(view, R.id.frag_home_rollPagerView, "field 'fragHomeRollPagerView'");
    // The field number is filled from the id finx_number. The names differ, so search by the id
    // when changing the layout.
    view = finder.findRequiredView(source, R.id.finx_number, "field 'number'");
    target.number = finder.castView(view, R.id.finx_number, "field 'number'");
    // mainFuyuanBtn, mainLianmengBtn, mainHuodongBtn and mainChefangBtn follow the same pattern: a
    // field plus a debounced listener forwarding to OnViewClicked.
    view = finder.findRequiredView(source, R.id.main_fuyuan_btn, "field 'mainFuyuanBtn' and method 'OnViewClicked'");
    target.mainFuyuanBtn = finder.castView(view, R.id.main_fuyuan_btn, "field 'mainFuyuanBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_lianmeng_btn, "field 'mainLianmengBtn' and method 'OnViewClicked'");
    target.mainLianmengBtn = finder.castView(view, R.id.main_lianmeng_btn, "field 'mainLianmengBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_huodong_btn, "field 'mainHuodongBtn' and method 'OnViewClicked'");
    target.mainHuodongBtn = finder.castView(view, R.id.main_huodong_btn, "field 'mainHuodongBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_chefang_btn, "field 'mainChefangBtn' and method 'OnViewClicked'");
    target.mainChefangBtn = finder.castView(view, R.id.main_chefang_btn, "field 'mainChefangBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    // frag_index_good_detail is both a stored field and a tap source.
    view = finder.findRequiredView(source, R.id.frag_index_good_detail, "field 'frag_index_good_detail' and method 'OnViewClicked'");
    target.frag_index_good_detail = finder.castView(view, R.id.frag_index_good_detail, "field 'frag_index_good_detail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    // In the hot goods block, the images, texts and frag_home_hot_good_ly_two are bound for
    // reading only. frag_home_hot_good_ly_thress below also takes taps.
    view = finder.findRequiredView(source, R.id.frag_home_hot_good_image, "field 'frag_home_hot_good_image'");
    target.frag_home_hot_good_image = finder.castView(view, R.id.frag_home_hot_good_image, "field 'frag_home_hot_good_image'");
    view = finder.findRequiredView(source, R.id.frag_home_hot_good_content, "field 'frag_home_hot_good_content'");
    target.frag_home_hot_good_content = finder.castView(view, R.id.frag_home_hot_good_content, "field 'frag_home_hot_good_content'");
    view = finder.findRequiredView(source, R.id.frag_home_hot_good_s_content, "field 'frag_home_hot_good_s_content'");
    target.frag_home_hot_good_s_content = finder.castView(view, R.id.frag_home_hot_good_s_content, "field 'frag_home_hot_good_s_content'");
    view = finder.findRequiredView(source, R.id.frag_home_hot_good_ly_two, "field 'frag_home_hot_good_ly_two'");
    target.frag_home_hot_good_ly_two = finder.castView(view, R.id.frag_home_hot_good_ly_two, "field 'frag_home_hot_good_ly_two'");
    view = finder.findRequiredView(source, R.id.frag_home_hot_good_imagview_two, "field 'frag_home_hot_good_imagview_two'");
    target.frag_home_hot_good_imagview_two = finder.castView(view, R.id.frag_home_hot_good_imagview_two, "field 'frag_home_hot_good_imagview_two'");
    view = finder.findRequiredView(source, R.id.frag_home_hot_good_conent_thress, "field 'frag_home_hot_good_conent_thress'");
    target.frag_home_hot_good_conent_thress = finder.castView(view, R.id.frag_home_hot_good_conent_thress, "field 'frag_home_hot_good_conent_thress'");
    view = finder.findRequiredView(source, R.id.frag_home_hot_good_content_two, "field 'frag_home_hot_good_content_two'");
    target.frag_home_hot_good_content_two = finder.castView(view, R.id.frag_home_hot_good_content_two, "field 'frag_home_hot_good_content_two'");
    view = finder.findRequiredView(source, R.id.frag_home_hot_good_ly_thress, "field 'frag_home_hot_good_ly_thress' and method 'OnViewClicked'");
    target.frag_home_hot_good_ly_thress = finder.castView(view, R.id.frag_home_hot_good_ly_thress, "field 'frag_home_hot_good_ly_thress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.frag_home_hot_good_imageview_thress, "field 'frag_home_hot_good_imageview_thress'");
    target.frag_home_hot_good_imageview_thress = finder.castView(view, R.id.frag_home_hot_good_imageview_thress, "field 'frag_home_hot_good_imageview_thress'");
    view = finder.findRequiredView(source, R.id.frag_home_hot_good_title_thress, "field 'frag_home_hot_good_title_thress'");
    target.frag_home_hot_good_title_thress = finder.castView(view, R.id.frag_home_hot_good_title_thress, "field 'frag_home_hot_good_title_thress'");
    view = finder.findRequiredView(source, R.id.frag_home_hot_good_titile_two, "field 'frag_home_hot_good_titile_two'");
    target.frag_home_hot_good_titile_two = finder.castView(view, R.id.frag_home_hot_good_titile_two, "field 'frag_home_hot_good_titile_two'");
    // remai and tuijian are bound as plain fields, while their text views remaiMoreTv and
    // tuijianMoreTv forward taps to OnViewClicked.
    view = finder.findRequiredView(source, R.id.remai, "field 'remai'");
    target.remai = finder.castView(view, R.id.remai, "field 'remai'");
    view = finder.findRequiredView(source, R.id.remai_more_tv, "field 'remaiMoreTv' and method 'OnViewClicked'");
    target.remaiMoreTv = finder.castView(view, R.id.remai_more_tv, "field 'remaiMoreTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tuijian, "field 'tuijian'");
    target.tuijian = finder.castView(view, R.id.tuijian, "field 'tuijian'");
    view = finder.findRequiredView(source, R.id.tuijian_more_tv, "field 'tuijianMoreTv' and method 'OnViewClicked'");
    target.tuijianMoreTv = finder.castView(view, R.id.tuijian_more_tv, "field 'tuijianMoreTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    // huodongDuobaoLayout, huodongZhuanpanLayout and huodongJindanLayout each forward taps to
    // OnViewClicked.
    view = finder.findRequiredView(source, R.id.huodong_duobao_layout, "field 'huodongDuobaoLayout' and method 'OnViewClicked'");
    target.huodongDuobaoLayout = finder.castView(view, R.id.huodong_duobao_layout, "field 'huodongDuobaoLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.huodong_zhuanpan_layout, "field 'huodongZhuanpanLayout' and method 'OnViewClicked'");
    target.huodongZhuanpanLayout = finder.castView(view, R.id.huodong_zhuanpan_layout, "field 'huodongZhuanpanLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.huodong_jindan_layout, "field 'huodongJindanLayout' and method 'OnViewClicked'");
    target.huodongJindanLayout = finder.castView(view, R.id.huodong_jindan_layout, "field 'huodongJindanLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    // toolbarTop and activityMain are the last plain fields, and bind still throws if either is
    // missing.
    view = finder.findRequiredView(source, R.id.toolbar_top, "field 'toolbarTop'");
    target.toolbarTop = finder.castView(view, R.id.toolbar_top, "field 'toolbarTop'");
    view = finder.findRequiredView(source, R.id.activity_main, "field 'activityMain'");
    target.activityMain = finder.castView(view, R.id.activity_main, "field 'activityMain'");
    // frag_home_hot_good_two_1 has no field. It is looked up only to attach the listener, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.frag_home_hot_good_two_1, "method 'OnViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
  }

  /**
   * Sets each of the thirty-one fields that bind assigned back to null. The click listeners stay
   * on the views, so only the fragment's references are dropped. A field added to bind needs a
   * matching line here.
   */
  @Override public void unbind(T target) {
    target.act_bannr_acscan = null;
    target.frag_index_address = null;
    target.act_bannr_gps = null;
    target.frag_index_message = null;
    target.fragHomeRollPagerView = null;
    target.number = null;
    target.mainFuyuanBtn = null;
    target.mainLianmengBtn = null;
    target.mainHuodongBtn = null;
    target.mainChefangBtn = null;
    target.frag_index_good_detail = null;
    target.frag_home_hot_good_image = null;
    target.frag_home_hot_good_content = null;
    target.frag_home_hot_good_s_content = null;
    target.frag_home_hot_good_ly_two = null;
    target.frag_home_hot_good_imagview_two = null;
    target.frag_home_hot_good_conent_thress = null;
    target.frag_home_hot_good_content_two = null;
    target.frag_home_hot_good_ly_thress = null;
    target.frag_home_hot_good_imageview_thress = null;
    target.frag_home_hot_good_title_thress = null;
    target.frag_home_hot_good_titile_two = null;
    target.remai = null;
    target.remaiMoreTv = null;
    target.tuijian = null;
    target.tuijianMoreTv = null;
    target.huodongDuobaoLayout = null;
    target.huodongZhuanpanLayout = null;
    target.huodongJindanLayout = null;
    target.toolbarTop = null;
    target.activityMain = null;
  }
}
