/*
 * Binds the five annotated view fields of ActIntegraToOther by looking up each layout id in source
 * and casting it to the field's type. unbind nulls the same five fields so the activity no longer
 * holds those views.
 */
package com.example.administrator.jufuyuan.activity.mycenter.storeCenter.comIntegraToOther;

import android.view.View;

import butterknife.ButterKnife;

import com.example.administrator.jufuyuan.R;

public class ActIntegraToOther$$ViewBinder<T extends com.example.administrator.jufuyuan.activity.mycenter.storeCenter.comIntegraToOther.ActIntegraToOther> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    view = finder.findRequiredView(source, R.id.define_bga_refresh, "field 'mBGARefreshLayout'");
    target.mBGARefreshLayout = finder.castView(view, R.id.define_bga_refresh, "field 'mBGARefreshLayout'");
    view = finder.findRequiredView(source, R.id.define_bga_recycler, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.define_bga_recycler, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.reclyout_ly, "field 'reclyout_ly'");
    target.reclyout_ly = finder.castView(view, R.id.reclyout_ly, "field 'reclyout_ly'");
    view = finder.findRequiredView(source, R.id.empty_ly, "field 'empty_ly'");
    target.empty_ly = finder.castView(view, R.id.empty_ly, "field 'empty_ly'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar_title = null;
    target.mBGARefreshLayout = null;
    target.mRecyclerView = null;
    target.reclyout_ly = null;
    target.empty_ly = null;
  }
}
