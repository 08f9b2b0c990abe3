/*
 * Attaches the views of the store order-entry screen to the fields of an ActStoreBaodan. bind
 * looks up each required view in source by its resource id, casts it to the field's declared type
 * and stores it on target. The bottom view also gets a click listener that forwards to
 * target.OnViewClicked. unbind clears the same seven fields, so bind must run before the screen
 * touches any of them, and nothing may read them after unbind.
 */
package com.example.administrator.jufuyuan.activity.mycenter.storeCenter.storeBaodan;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.administrator.jufuyuan.R;

public class ActStoreBaodan$$ViewBinder<T extends ActStoreBaodan> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source; the quoted text names the field in
    // that error so the missing view can be traced.
    view = finder.findRequiredView(source, R.id.storecenter_baodan_layout, "field 'storecenterBaodanLayout'");
    target.storecenterBaodanLayout = finder.castView(view, R.id.storecenter_baodan_layout, "field 'storecenterBaodanLayout'");
    view = finder.findRequiredView(source, R.id.act_baodan_bottom, "field 'act_baodan_bottom' and method 'OnViewClicked'");
    target.act_baodan_bottom = finder.castView(view, R.id.act_baodan_bottom, "field 'act_baodan_bottom'");
    // The debouncing listener drops a second click posted before the first is handled, so a quick
    // double tap calls OnViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_baodan_rcv, "field 'act_baodan_rcv'");
    target.act_baodan_rcv = finder.castView(view, R.id.act_baodan_rcv, "field 'act_baodan_rcv'");
    view = finder.findRequiredView(source, R.id.act_baodan_user_num, "field 'act_baodan_user_num'");
    target.act_baodan_user_num = finder.castView(view, R.id.act_baodan_user_num, "field 'act_baodan_user_num'");
    view = finder.findRequiredView(source, R.id.act_baodan_total_price, "field 'act_baodan_total_price'");
    target.act_baodan_total_price = finder.castView(view, R.id.act_baodan_total_price, "field 'act_baodan_total_price'");
    view = finder.findRequiredView(source, R.id.act_baodan_user_price, "field 'act_baodan_user_price'");
    target.act_baodan_user_price = finder.castView(view, R.id.act_baodan_user_price, "field 'act_baodan_user_price'");
    view = finder.findRequiredView(source, R.id.act_baodan_total_layout, "field 'act_baodan_total_layout'");
    target.act_baodan_total_layout = finder.castView(view, R.id.act_baodan_total_layout, "field 'act_baodan_total_layout'");
  }

  /**
   * Nulling these references lets the views be collected with the screen; exactly the fields set
   * in bind are cleared.
   */
  @Override public void unbind(T target) {
    target.storecenterBaodanLayout = null;
    target.act_baodan_bottom = null;
    target.act_baodan_rcv = null;
    target.act_baodan_user_num = null;
    target.act_baodan_total_price = null;
    target.act_baodan_user_price = null;
    target.act_baodan_total_layout = null;
  }
}
