/*
 * Copies the nine views of the registration layout into ActRegister's fields. It also routes
 * clicks on four of them (get code, register, address and the agreement row) to the activity's
 * single onClick, which switches on the view id. bind must run after the layout is inflated so
 * that each id can be found. unbind nulls the same nine fields so the activity no longer holds its
 * views.
 */
package com.example.administrator.jufuyuan.activity.comLogin.comRegister;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.administrator.jufuyuan.R;
import com.rey.material.widget.Button;

/**
 * Generic over the activity type, so the binder serves ActRegister or a subclass. It assigns the
 * fields directly, so they must be visible from this package.
 */
public class ActRegister$$ViewBinder<T extends com.example.administrator.jufuyuan.activity.comLogin.comRegister.ActRegister> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description when the id is missing from source, so a
    // layout without one of these ids fails here rather than leaving a null field. castView then
    // casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.act_register_phone, "field 'mActRegisterPhone'");
    target.mActRegisterPhone = finder.castView(view, R.id.act_register_phone, "field 'mActRegisterPhone'");
    view = finder.findRequiredView(source, R.id.act_register_code, "field 'mActRegisterCode'");
    target.mActRegisterCode = finder.castView(view, R.id.act_register_code, "field 'mActRegisterCode'");
    view = finder.findRequiredView(source, R.id.act_register_get_code, "field 'mActRegisterGetCode' and method 'onClick'");
    target.mActRegisterGetCode = finder.castView(view, R.id.act_register_get_code, "field 'mActRegisterGetCode'");
    // ButterKnife's debouncing listener ignores a click that arrives before the re-enable posted
    // after the previous click has run, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_register_btn, "field 'mActRegisterBtn' and method 'onClick'");
    target.mActRegisterBtn = finder.castView(view, R.id.act_register_btn, "field 'mActRegisterBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_register_tuijian, "field 'actRegisterTuijian'");
    target.actRegisterTuijian = finder.castView(view, R.id.act_register_tuijian, "field 'actRegisterTuijian'");
    view = finder.findRequiredView(source, R.id.act_register_pw, "field 'actRegisterPw'");
    target.actRegisterPw = finder.castView(view, R.id.act_register_pw, "field 'actRegisterPw'");
    view = finder.findRequiredView(source, R.id.act_register_adress, "field 'actRegisterAdress' and method 'onClick'");
    target.actRegisterAdress = finder.castView(view, R.id.act_register_adress, "field 'actRegisterAdress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_register_alipay, "field 'act_register_alipay'");
    target.act_register_alipay = finder.castView(view, R.id.act_register_alipay, "field 'act_register_alipay'");
    view = finder.findRequiredView(source, R.id.yonghuxie_ly, "field 'yonghuxie_ly' and method 'onClick'");
    target.yonghuxie_ly = finder.castView(view, R.id.yonghuxie_ly, "field 'yonghuxie_ly'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears exactly the fields that bind set; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mActRegisterPhone = null;
    target.mActRegisterCode = null;
    target.mActRegisterGetCode = null;
    target.mActRegisterBtn = null;
    target.actRegisterTuijian = null;
    target.actRegisterPw = null;
    target.actRegisterAdress = null;
    target.act_register_alipay = null;
    target.yonghuxie_ly = null;
  }
}
