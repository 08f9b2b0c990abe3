/*
 * Wires ActCashWithdrawals to its layout. bind looks up nine views by id in source through the
 * ButterKnife finder, casts each one into the matching field of target, and routes clicks on the
 * add-card row and the submit button to target.OnViewClicked. unbind clears the same fields. The
 * fields are assigned directly, so they must stay non-private in the activity, which sits in this
 * package.
 */
package com.example.administrator.jufuyuan.activity.comCashWithdrawals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.administrator.jufuyuan.R;
import com.rey.material.widget.Button;

public class ActCashWithdrawals$$ViewBinder<T extends ActCashWithdrawals> implements ButterKnife.ViewBinder<T> {

  /**
   * Each findRequiredView call fails with an error naming the field when the id is missing from
   * the inflated layout, so every id here must exist in the activity's layout. The local view is
   * reused, so a click listener has to be attached before view is reassigned to the next lookup.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_addbank_ly, "field 'act_addbank_ly' and method 'OnViewClicked'");
    target.act_addbank_ly = finder.castView(view, R.id.act_addbank_ly, "field 'act_addbank_ly'");
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap on the add-card row or the submit button calls OnViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.define_bga_recycler, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.define_bga_recycler, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.act_login_btn, "field 'act_login_btn' and method 'OnViewClicked'");
    target.act_login_btn = finder.castView(view, R.id.act_login_btn, "field 'act_login_btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_edittext_ed, "field 'act_edittext_ed'");
    target.act_edittext_ed = finder.castView(view, R.id.act_edittext_ed, "field 'act_edittext_ed'");
    view = finder.findRequiredView(source, R.id.number, "field 'number'");
    target.number = finder.castView(view, R.id.number, "field 'number'");
    view = finder.findRequiredView(source, R.id.act_baodan_total_layout, "field 'act_baodan_total_layout'");
    target.act_baodan_total_layout = finder.castView(view, R.id.act_baodan_total_layout, "field 'act_baodan_total_layout'");
    view = finder.findRequiredView(source, R.id.act_baodan_user_num, "field 'act_baodan_user_num'");
    target.act_baodan_user_num = finder.castView(view, R.id.act_baodan_user_num, "field 'act_baodan_user_num'");
    view = finder.findRequiredView(source, R.id.act_baodan_total_price, "field 'act_baodan_total_price'");
    target.act_baodan_total_price = finder.castView(view, R.id.act_baodan_total_price, "field 'act_baodan_total_price'");
    view = finder.findRequiredView(source, R.id.act_baodan_user_price, "field 'act_baodan_user_price'");
    target.act_baodan_user_price = finder.castView(view, R.id.act_baodan_user_price, "field 'act_baodan_user_price'");
  }

  /**
   * Nulls every field that bind set, so the activity keeps no view references after unbinding; the
   * click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.act_addbank_ly = null;
    target.mRecyclerView = null;
    target.act_login_btn = null;
    target.act_edittext_ed = null;
    target.number = null;
    target.act_baodan_total_layout = null;
    target.act_baodan_user_num = null;
    target.act_baodan_total_price = null;
    target.act_baodan_user_price = null;
  }
}
