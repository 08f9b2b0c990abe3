/*
 * Shows a paged list of record rows in a pull-to-refresh RecyclerView, switching to an empty
 * layout when the server reports no rows. A pull to refresh or a load-more sets page and posts a
 * delayed Handler message. The handler calls setData, which asks the presenter for that page. The
 * presenter reports back through MyScoreRecordSuccess, which appends the rows, refreshes the
 * adapter and picks the visible layout. Separately, getProjectArgsInfo fetches the score rate that
 * the adapter uses to display rows. page, mysize and mListData are shared across these callbacks.
 */
package com.example.administrator.jufuyuan.activity.mycenter.storeCenter.comIntegraToOther;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.example.administrator.jufuyuan.R;
import com.example.administrator.jufuyuan.activity.comAdapter.MyJiluAdapter;
import com.example.administrator.jufuyuan.api.TempAction;
import com.example.administrator.jufuyuan.bgarefreshlayoutviewholder.DefineBAGRefreshView;
import com.example.administrator.jufuyuan.response.ResponsBilie;
import com.example.administrator.jufuyuan.response.ResponsJuluRecord;
import com.example.administrator.jufuyuan.util.statusUtil.StatusBarCompat;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempResponse.TempResponse;

import java.util.ArrayList;
import java.util.List;

public class ActIntegraToOther extends TempActivity implements ViewActJiluPwI, BGARefreshLayout.BGARefreshLayoutDelegate {
    // 顶部
    @Bind(R.id.toolbar_title)
    TextView toolbar_title;
    ImageView toolbar_menu;
    TextView toolbar_menu_text;
    // 刷新
    @Bind(R.id.define_bga_refresh)
    BGARefreshLayout mBGARefreshLayout;
    @Bind(R.id.define_bga_recycler)
    RecyclerView mRecyclerView;
    @Bind(R.id.reclyout_ly)
    LinearLayout reclyout_ly;// 有数据的
    @Bind(R.id.empty_ly)
    LinearLayout empty_ly;// 无数据的
    /**
     * Created in setContentView, and every page fetch goes through it.
     */
    private PreActJiluPwI mPrestener;

    /**
     * 1-based page number sent to the server: reset to 1 on refresh, raised on load-more, and
     * lowered again by showConntectError.
     */
    private int page = 1;
    private int DATASIZE = 20;
    /**
     * Total row count from the last reply, compared with mListData.size() to decide whether
     * another page exists.
     */
    private int mysize = 0;

    private MyJiluAdapter mRecyclerAdapter = null;

    /**
     * The single list handed to the adapter; it is only cleared or appended to and never
     * reassigned, so notifyDataSetChanged reflects its contents.
     */
    private List<ResponsJuluRecord.ResultEntity.RowsEntity> mListData = new ArrayList<>();
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Cleared before the request so the page-1 reply replaces the list instead of
                    // appending to it. The adapter is told at once, so no stale row is bound.
                    mListData.clear();
                    mRecyclerAdapter.notifyDataSetChanged();
                    setData();
                    if (mBGARefreshLayout != null) {
                        mBGARefreshLayout.endRefreshing();
                    }
                    break;
                // Load-more keeps the current rows; the success callback appends the next page
                // after them.
                case 1:
                    setData();
                    if (mBGARefreshLayout != null) {
                        mBGARefreshLayout.endLoadingMore();
                    }
                    break;
            }
        }
    };
    private String flag = "";
    /**
     * Used until getProjectArgsInfo replaces it with the server's rate.
     */
    private double bilietype = 0.18;// 积分的比例

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        super.setContentView(R.layout.act_integra_to_jilu_layout);

        StatusBarCompat.setStatusBarColor(this, this.getResources().getColor(R.color.color_red));
        mBGARefreshLayout.setDelegate(this);
        setBgaRefreshLayout();
        setRecyclerView();

        // The fetch itself only runs from the 2-second delayed handler message, so mPrestener,
        // assigned just below, is set by the time setData uses it.
        mBGARefreshLayout.beginRefreshing();

        mPrestener = new PreActJiluImpl(this);

        getProjectArgsInfo();
    }

    @Override
    protected void findViews() {
        Toolbar mToolbar = (Toolbar) this.findViewById(R.id.toolbar_top);

        if (mToolbar != null) {
            TextView mTitle = (TextView) mToolbar.findViewById(R.id.toolbar_title);
            toolbar_menu_text = (TextView) mToolbar.findViewById(R.id.toolbar_menu_tv);
            toolbar_menu = (ImageView) mToolbar.findViewById(R.id.toolbar_menu_imagev);
            if (mTitle != null) {
                mTitle.setText("报单记录");
            }
        }

        // Built over mListData, which MyScoreRecordSuccess fills later.
        mRecyclerAdapter = new MyJiluAdapter(ActIntegraToOther.this,mListData);
        mRecyclerView.setAdapter(mRecyclerAdapter);
    }

    private void setBgaRefreshLayout() {
        mBGARefreshLayout.setRefreshViewHolder(new DefineBAGRefreshView(this, true, true));
    }

    private void setRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void bindValues() {

    }

    @Override
    protected void OnViewClicked(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = 1;
        // Message 0 clears the old rows before fetching, so page 1 replaces the list.
        handler.sendEmptyMessageDelayed(0, 2000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        boolean flag = false;
        // With a total of 45 and 20 rows per page, the list holds 20, then 40, then 45; at 45 this
        // branch shows the toast and returns false so no load starts. Before any reply both values
        // are 0, so load-more also stops.
        if (mysize == mListData.size()) {
            Toast.makeText(this, "没有更多数据", Toast.LENGTH_SHORT).show();
        } else {
            page = page + 1;
            handler.sendEmptyMessageDelayed(1, 2000);// 显示数据
            flag = true;
        }
        return flag;
    }

    private void setData() {
        mPrestener.MyScoreRecord(TempLoginConfig.sf_getSueid(), TempLoginConfig.sf_getOnLineKey(), TempLoginConfig.sf_getPassWord(),
                "" + page, "" + DATASIZE);

    }

    @Override
    public void MyScoreRecordSuccess(ResponsJuluRecord data) {
        // The total comes from the server, not from this page's row count, and it drives both the
        // load-more check and the empty layout.
        mysize = data.getResult().getTotal();
        for (int i = 0; i < data.getResult().getRows().size(); i++) {
            mListData.add(data.getResult().getRows().get(i));
        }
        // The first page also installs the item listeners; later pages only need the adapter
        // refreshed.
        if (page == 1) {
            setRecyclerCommadapter();
        } else {
            mRecyclerAdapter.notifyDataSetChanged();
        }

        // A total of 0 shows empty_ly and hides the list layout.
        if (mysize == 0) {
            // 无数据
            empty_ly.setVisibility(View.VISIBLE);
            reclyout_ly.setVisibility(View.GONE);
        } else {
            empty_ly.setVisibility(View.GONE);
            reclyout_ly.setVisibility(View.VISIBLE);
        }
        // Reapplied after each page so the adapter always has the current rate.
        mRecyclerAdapter.setScoreRate(bilietype);

    }

    private void setRecyclerCommadapter() {
        mRecyclerAdapter.notifyDataSetChanged();
        mRecyclerAdapter.setOnItemClickListener(new MyJiluAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
            }

            @Override
            public void onItemLongClick(View v, int position) {

            }

            @Override
            public void onPayClick(String dd) {
               // A pay click in any row closes this screen.
               ActIntegraToOther.this.finish();
            }
        });
    }

    @Override
    public void MyFuYuanTotalSuccess(TempResponse data) {

    }

    @Override
    public void setTitle(String title) {

    }

    @Override
    public void showPro() {

    }

    @Override
    public void dismissPro() {

    }

    @Override
    public void toast(String message) {
        showToast(message);
    }

    @Override
    public void showConntectError() {
        // 加载更多失败，下次重新请求这一页
        if (page > 1) {
            // If loading page 3 fails, page drops back to 2, so the next load-more asks for page 3
            // again; page 1 is never lowered.
            page = page - 1;
        }
        showConnectedFaildToast();
    }
    private void getProjectArgsInfo() {
        showProgressDialog(false);
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                        .getProjectArgsInfo(),
                new TempRemoteApiFactory.OnCallBack<ResponsBilie>() {
                    @Override
                    public void onSucceed(ResponsBilie data) {
                        // Only flag 1 updates the rate; otherwise the server message is shown and
                        // the previous rate stays.
                        if (data.getFlag() == 1) {
                            bilietype=data.getResult().getProaSellerScoreRate();
                            mRecyclerAdapter.setScoreRate(bilietype);

                        } else {
                            showToast(data.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                        showConnectedFaildToast();
                    }
                });
    }
}
