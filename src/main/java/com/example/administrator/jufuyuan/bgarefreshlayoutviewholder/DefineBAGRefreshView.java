/*
 * Supplies a text-only refresh header for BGARefreshLayout. getRefreshHeaderView inflates the
 * header once and caches its status label, and the state callbacks rewrite that label as the user
 * pulls, releases and the refresh ends. The load-more footer comes from the base class and is
 * hidden only when the constructor flag asks. Every state callback dereferences mHeaderStatusTv,
 * so the header must be fetched before any state change arrives.
 */
package com.example.administrator.jufuyuan.bgarefreshlayoutviewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.jufuyuan.R;

import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

/**
 * The app's pull-to-refresh header: one line of text saying what a release will do.
 */
public class DefineBAGRefreshView extends BGARefreshViewHolder {

    private TextView mHeaderStatusTv;
    private final boolean mIsShowLoadingMoreView;

    /**
     * @param isLoadingMoreEnabled  whether pulling up at the end loads more
     * @param isShowLoadingMoreView whether the "loading" footer is shown while more loads
     */
    public DefineBAGRefreshView(Context context, boolean isLoadingMoreEnabled, boolean isShowLoadingMoreView) {
        super(context, isLoadingMoreEnabled);
        mIsShowLoadingMoreView = isShowLoadingMoreView;
    }

    @Override
    public View getRefreshHeaderView() {
        // Inflated once; later calls return the cached view, so the label reference stays valid.
        if (mRefreshHeaderView == null) {
            mRefreshHeaderView = View.inflate(mContext, R.layout.view_define_refresh_header, null);
            if (mRefreshViewBackgroundColorRes != -1) {
                mRefreshHeaderView.setBackgroundResource(mRefreshViewBackgroundColorRes);
            }
            // A drawable, when set, is applied after the colour and replaces it; -1 means that
            // option was not configured.
            if (mRefreshViewBackgroundDrawableRes != -1) {
                mRefreshHeaderView.setBackgroundResource(mRefreshViewBackgroundDrawableRes);
            }
            mHeaderStatusTv = (TextView) mRefreshHeaderView.findViewById(R.id.define_refresh_header_status);
            mHeaderStatusTv.setText("下拉刷新");
        }
        return mRefreshHeaderView;
    }

    @Override
    public View getLoadMoreFooterView() {
        View footer = super.getLoadMoreFooterView();
        // INVISIBLE rather than GONE keeps the footer's space in the layout while hiding it.
        if (footer != null && !mIsShowLoadingMoreView) {
            footer.setVisibility(View.INVISIBLE);
        }
        return footer;
    }

    /**
     * Left empty: the header text does not change with pull distance.
     */
    @Override
    public void handleScale(float scale, int moveYDistance) {
    }

    /**
     * Idle, pull-down and end of refresh all show the same pull prompt; only release-ready and
     * refreshing show different text.
     */
    @Override
    public void changeToIdle() {
        mHeaderStatusTv.setText("下拉刷新");
    }

    @Override
    public void changeToPullDown() {
        mHeaderStatusTv.setText("下拉刷新");
    }

    @Override
    public void changeToReleaseRefresh() {
        mHeaderStatusTv.setText("释放更新");
    }

    @Override
    public void changeToRefreshing() {
        mHeaderStatusTv.setText("加载中...");
    }

    @Override
    public void onEndRefreshing() {
        mHeaderStatusTv.setText("下拉刷新");
    }
}
