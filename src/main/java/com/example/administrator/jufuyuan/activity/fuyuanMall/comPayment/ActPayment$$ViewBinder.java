/*
 * Connects the payment screen's layout views to fields on an ActPayment instance and sends clicks
 * on six of those views to its single OnViewClicked handler. ButterKnife calls bind once the
 * target's view hierarchy exists: each view is looked up by resource id, cast to its field's type
 * and stored on the target. unbind later clears those same seventeen fields, so bind must come
 * before unbind, and no field may be read after unbind.
 */
package com.example.administrator.jufuyuan.activity.fuyuanMall.comPayment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.administrator.jufuyuan.R;

/**
 * The type parameter lets one binder also serve subclasses of ActPayment, since it only touches
 * fields and the method declared there.
 */
public class ActPayment$$ViewBinder<T extends ActPayment> implements ButterKnife.ViewBinder<T> {
  /**
   * The source is the object searched for views, and the finder decides how that search runs. Each
   * lookup reuses the local view so a listener can be attached to the view just found.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at once when the id is absent from the source. The quoted text names
    // the field in that error, so a layout missing toolbar_title stops binding here instead of
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    view = finder.findRequiredView(source, R.id.toolbar_top, "field 'toolbar_top'");
    target.toolbar_top = finder.castView(view, R.id.toolbar_top, "field 'toolbar_top'");
    view = finder.findRequiredView(source, R.id.act_pay_alipay, "field 'act_pay_alipay'");
    target.act_pay_alipay = finder.castView(view, R.id.act_pay_alipay, "field 'act_pay_alipay'");
    view = finder.findRequiredView(source, R.id.act_pay_wechat, "field 'act_pay_wechat'");
    target.act_pay_wechat = finder.castView(view, R.id.act_pay_wechat, "field 'act_pay_wechat'");
    view = finder.findRequiredView(source, R.id.act_pay_bank, "field 'act_pay_bank'");
    target.act_pay_bank = finder.castView(view, R.id.act_pay_bank, "field 'act_pay_bank'");
    view = finder.findRequiredView(source, R.id.act_pay_zhifubao_image, "field 'act_pay_zhifubao_image'");
    target.act_pay_zhifubao_image = finder.castView(view, R.id.act_pay_zhifubao_image, "field 'act_pay_zhifubao_image'");
    // The error text names both the field and the click method, because a missing frame would
    // break both the field and its click routing.
    view = finder.findRequiredView(source, R.id.act_pay_zhifubao_frame, "field 'act_pay_zhifubao_frame' and method 'OnViewClicked'");
    target.act_pay_zhifubao_frame = finder.castView(view, R.id.act_pay_zhifubao_frame, "field 'act_pay_zhifubao_frame'");
    // Clicks are debounced, so a rapid double tap cannot run OnViewClicked twice. The clicked view
    // is passed along so the handler can tell the six sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_pay_weixin_image, "field 'act_pay_weixin_image'");
    target.act_pay_weixin_image = finder.castView(view, R.id.act_pay_weixin_image, "field 'act_pay_weixin_image'");
    // The field written here is mActPayWeixinFrame rather than a name following the id, and the
    // message text matches that field so the error names it correctly.
    view = finder.findRequiredView(source, R.id.act_pay_weixin_frame, "field 'mActPayWeixinFrame' and method 'OnViewClicked'");
    target.mActPayWeixinFrame = finder.castView(view, R.id.act_pay_weixin_frame, "field 'mActPayWeixinFrame'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_pay_yinlian_image, "field 'act_pay_yinlian_image'");
    target.act_pay_yinlian_image = finder.castView(view, R.id.act_pay_yinlian_image, "field 'act_pay_yinlian_image'");
    view = finder.findRequiredView(source, R.id.act_pay_yinlian_frame, "field 'act_pay_yinlian_frame' and method 'OnViewClicked'");
    target.act_pay_yinlian_frame = finder.castView(view, R.id.act_pay_yinlian_frame, "field 'act_pay_yinlian_frame'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_pay_layout, "field 'act_pay_layout'");
    target.act_pay_layout = finder.castView(view, R.id.act_pay_layout, "field 'act_pay_layout'");
    // The payment button shares OnViewClicked with the option frames, so that handler alone
    // decides whether a click selects an option or starts the payment.
    view = finder.findRequiredView(source, R.id.act_pay_fukuan_btn, "field 'act_pay_fukuan_btn' and method 'OnViewClicked'");
    target.act_pay_fukuan_btn = finder.castView(view, R.id.act_pay_fukuan_btn, "field 'act_pay_fukuan_btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    // This frame and the one bound just after it also report to OnViewClicked, making six click
    // sources in all.
    view = finder.findRequiredView(source, R.id.act_pay_huokuan_frame, "field 'act_pay_huokuan_frame' and method 'OnViewClicked'");
    target.act_pay_huokuan_frame = finder.castView(view, R.id.act_pay_huokuan_frame, "field 'act_pay_huokuan_frame'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_pay_huokuang_pay, "field 'act_pay_huokuang_pay'");
    target.act_pay_huokuang_pay = finder.castView(view, R.id.act_pay_huokuang_pay, "field 'act_pay_huokuang_pay'");
    view = finder.findRequiredView(source, R.id.act_pay_xianzai_frame, "field 'act_pay_xianzai_frame' and method 'OnViewClicked'");
    target.act_pay_xianzai_frame = finder.castView(view, R.id.act_pay_xianzai_frame, "field 'act_pay_xianzai_frame'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_pay_xianxia_pay, "field 'act_pay_xianxia_pay'");
    target.act_pay_xianxia_pay = finder.castView(view, R.id.act_pay_xianxia_pay, "field 'act_pay_xianxia_pay'");
  }

  /**
   * unbind undoes only the field assignments. The click listeners stay on the views themselves, so
   * the views and their listeners may still hold the target after this call.
   */
  @Override public void unbind(T target) {
    // The fields are cleared in the same order bind assigned them, and each one bind sets is
    // cleared here.
    target.toolbar_title = null;
    target.toolbar_top = null;
    target.act_pay_alipay = null;
    target.act_pay_wechat = null;
    target.act_pay_bank = null;
    target.act_pay_zhifubao_image = null;
    target.act_pay_zhifubao_frame = null;
    target.act_pay_weixin_image = null;
    target.mActPayWeixinFrame = null;
    target.act_pay_yinlian_image = null;
    target.act_pay_yinlian_frame = null;
    target.act_pay_layout = null;
    target.act_pay_fukuan_btn = null;
    target.act_pay_huokuan_frame = null;
    target.act_pay_huokuang_pay = null;
    target.act_pay_xianzai_frame = null;
    target.act_pay_xianxia_pay = null;
  }
}
