/*
 * Shows the car and house listings in a vertical RecyclerView. Each tap opens that listing's
 * detail page. The list object is shared: the adapter holds the same list that the request
 * callback clears and refills, so a notify after the refill is enough to show new rows. The data
 * comes from one queryMallGoodsList request with fixed arguments; there is no paging or refresh.
 */
package com.example.administrator.jufuyuan.activity.carhouse;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.jufuyuan.R;
import com.example.administrator.jufuyuan.activity.comAdapter.MyActivityChenfangLeiViewAdapter;
import com.example.administrator.jufuyuan.api.TempAction;
import com.example.administrator.jufuyuan.response.ResposeQueryMallGoodsList;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Cars and houses (queryMallGoodsList); a tap opens the one's page.
 */
public class carhouse extends TempActivity {
    private RecyclerView mRecyclerView;
    private MyActivityChenfangLeiViewAdapter mAdapter;
    /**
     * The adapter is given this very list object, so changes made here show on the next notify.
     */
    private List<ResposeQueryMallGoodsList.ResultEntity.RowsEntity> mListData = new ArrayList<>();

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_screen_list);
    }

    @Override
    protected void findViews() {
        ((TextView) findViewById(R.id.toolbar_title)).setText("车房");
        mRecyclerView = (RecyclerView) findViewById(R.id.act_screen_list_rv);
    }

    @Override
    protected void setListeners() {
        findViewById(R.id.toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnViewClicked(v);
            }
        });
    }

    @Override
    protected void bindValues() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyActivityChenfangLeiViewAdapter(this, mListData);
        mAdapter.setOnItemClickListener(new MyActivityChenfangLeiViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position indexes mListData, which is the same list the adapter draws, so the
                // tapped row and its id always match.
                ActHouseCarDetail.startActivityIntent(carhouse.this, mListData.get(position).getMgooId());
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // The request uses constant arguments and runs once, when values are bound. The screen
        // therefore shows only what this single reply holds.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                        .queryMallGoodsList("", "1", "20"),
                new TempRemoteApiFactory.OnCallBack<ResposeQueryMallGoodsList>() {
                    @Override
                    public void onSucceed(ResposeQueryMallGoodsList data) {
                        // Flag 1 means success. Any other flag shows the server's message, and the
                        // list stays as it was: empty on first load.
                        if (data.getFlag() == 1) {
                            // The list is cleared before the add so that the rows are replaced,
                            // not appended.
                            mListData.clear();
                            mListData.addAll(data.getResult().getRows());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            showToast(data.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only shows the connection toast; the list is not
                        // touched.
                        showConnectedFaildToast();
                    }
                });
    }

    @Override
    protected void OnViewClicked(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
        }
    }
}
