/*
 * Binds the add-bank-card screen's views into the ActAddBankCard fields and wires its clicks. For
 * each id, findRequiredView looks the view up in source and fails with the given description if it
 * is absent. castView then casts that view to the field's type. The submit button and the
 * bank-selection row both get a listener that forwards to the target's OnViewClicked, which
 * switches on the view id. unbind clears every field that bind set, so the target stops holding
 * the views.
 */
package com.example.administrator.jufuyuan.activity.comCashWithdrawals.comAddBank;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.administrator.jufuyuan.R;
import com.rey.material.widget.Button;

public class ActAddBankCard$$ViewBinder<T extends ActAddBankCard> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bank_name, "field 'bank_name'");
    target.bank_name = finder.castView(view, R.id.bank_name, "field 'bank_name'");
    view = finder.findRequiredView(source, R.id.bank_number, "field 'bank_number'");
    target.bank_number = finder.castView(view, R.id.bank_number, "field 'bank_number'");
    view = finder.findRequiredView(source, R.id.bank_id, "field 'bank_id'");
    target.bank_id = finder.castView(view, R.id.bank_id, "field 'bank_id'");
    view = finder.findRequiredView(source, R.id.bank_zhihang_id, "field 'bank_zhihang_id'");
    target.bank_zhihang_id = finder.castView(view, R.id.bank_zhihang_id, "field 'bank_zhihang_id'");
    // The description names the click method as well, since this view both fills a field and
    // forwards clicks.
    view = finder.findRequiredView(source, R.id.act_sumbit_btn, "field 'act_sumbit_btn' and method 'OnViewClicked'");
    target.act_sumbit_btn = finder.castView(view, R.id.act_sumbit_btn, "field 'act_sumbit_btn'");
    // ButterKnife's debouncing listener collapses back-to-back clicks before they reach
    // OnViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bank_carNo, "field 'bank_carNo'");
    target.bank_carNo = finder.castView(view, R.id.bank_carNo, "field 'bank_carNo'");
    view = finder.findRequiredView(source, R.id.kanhuhang_ly, "field 'kanhuhang_ly' and method 'OnViewClicked'");
    target.kanhuhang_ly = finder.castView(view, R.id.kanhuhang_ly, "field 'kanhuhang_ly'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.bank_name = null;
    target.bank_number = null;
    target.bank_id = null;
    target.bank_zhihang_id = null;
    target.act_sumbit_btn = null;
    target.bank_carNo = null;
    target.kanhuhang_ly = null;
  }
}
