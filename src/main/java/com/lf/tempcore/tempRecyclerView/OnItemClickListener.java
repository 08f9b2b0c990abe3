/*
 * Callbacks that TempRVCommonAdapter calls with the row's parent, its view, its data item and its
 * adapter position on a tap or long-press.
 */
package com.lf.tempcore.tempRecyclerView;

import android.view.View;
import android.view.ViewGroup;

/**
 * Taps on a TempRVCommonAdapter row.
 */
public interface OnItemClickListener<T> {
    void onItemClick(ViewGroup parent, View view, T t, int position);

    boolean onItemLongClick(ViewGroup parent, View view, T t, int position);
}
