/*
 * Lists the alliance stores near the saved location for the area id from the launching intent and
 * opens a store's page on tap. bindValues builds the adapter over mListData, reads the saved
 * location and sends one getNearMallStoreList request. A flag-1 reply replaces the list's contents
 * and redraws it, any other flag shows the server's message, and a failed request shows the
 * connection toast. The back button finishes the screen.
 */
package com.example.administrator.jufuyuan.activity.lianMeng;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.jufuyuan.R;
import com.example.administrator.jufuyuan.activity.comAdapter.MyFeileiLianMengViewAdapter;
import com.example.administrator.jufuyuan.activity.lianMeng.comShoppingDetail.ActShoppingDetail;
import com.example.administrator.jufuyuan.api.TempAction;
import com.example.administrator.jufuyuan.response.ResponsLianMengShoppingList;
import com.example.administrator.jufuyuan.response.ResponsMoreLianMengShoppingList;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * The alliance stores of an area (extra "mstoAreaId"), nearest to the saved location first; a tap opens the store.
 */
public class ActlianMeng extends TempActivity {
    private RecyclerView mRecyclerView;
    private MyFeileiLianMengViewAdapter mAdapter;
    /**
     * The one list instance shared by the adapter and the tap handler. Replies refill it in place
     * instead of replacing it, so both keep reading the same rows.
     */
    private List<ResponsLianMengShoppingList.ResultEntity.RowsEntity> mListData = new ArrayList<>();

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_screen_list);
    }

    @Override
    protected void findViews() {
        ((TextView) findViewById(R.id.toolbar_title)).setText("联盟商家");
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
        mAdapter = new MyFeileiLianMengViewAdapter(this, mListData);
        mAdapter.setOnItemClickListener(new MyFeileiLianMengViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Looks up the store id by the tapped position in mListData. The list must only
                // change together with notifyDataSetChanged so positions keep matching the rows
                // shown.
                ActShoppingDetail.startActivityIntent(ActlianMeng.this, mListData.get(position).getMstoId());
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // The saved location comes back as an array and needs at least two elements. Element 1 is
        // passed first and element 0 second, followed by the fixed "1" and "20" and then the area
        // id extra, which is null if the intent lacks it.
        String[] latLng = TempLoginConfig.sf_getLocation_lat_lng();
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                        .getNearMallStoreList(latLng[1], latLng[0], "1", "20", getIntent().getStringExtra("mstoAreaId")),
                new TempRemoteApiFactory.OnCallBack<ResponsMoreLianMengShoppingList>() {
                    @Override
                    public void onSucceed(ResponsMoreLianMengShoppingList data) {
                        if (data.getFlag() == 1) {
                            // Clearing before adding makes a reply replace the rows rather than
                            // append to them, while the same list object stays with the adapter.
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
