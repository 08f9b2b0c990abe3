/*
 * Lists activities, page 1 with up to 20 rows, each showing its title and content, and opens an
 * activity's page in WebViewActivity on tap. findViews builds the adapter that setListeners then
 * attaches the tap to, so findViews must run first. bindValues only fetches the rows and fills the
 * list.
 */
package com.example.administrator.jufuyuan.activity.huodong;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.jufuyuan.R;
import com.example.administrator.jufuyuan.activity.huodong.IntegralIndiana.comIntegralIndianaDetail.WebViewActivity;
import com.example.administrator.jufuyuan.api.TempAction;
import com.example.administrator.jufuyuan.config.BaseUriConfig;
import com.example.administrator.jufuyuan.response.ResponsMoreAcitivityList;
import com.example.administrator.jufuyuan.response.ResponsMoreAcitivityList.ResultEntity.RowsEntity;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempRecyclerView.OnItemClickListener;
import com.lf.tempcore.tempRecyclerView.TempRVCommonAdapter;
import com.lf.tempcore.tempRecyclerView.TempRVHolder;

/**
 * More activities (queryMallMoreActivity); a tap opens the activity's page.
 */
public class ActHuodong extends TempActivity {
    private TempRVCommonAdapter<RowsEntity> mAdapter;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_list_layout);
    }

    @Override
    protected void findViews() {
        ((TextView) findViewById(R.id.list_title)).setText("活动");
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.list_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Created here rather than in bindValues because setListeners needs the adapter to exist.
        mAdapter = new TempRVCommonAdapter<RowsEntity>(this, R.layout.item_title_content) {
            @Override
            public void bindItemValues(TempRVHolder holder, RowsEntity item) {
                holder.setText(R.id.item_title, item.getMmacTitle()).setText(R.id.item_content, item.getMmacContent());
            }
        };
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void setListeners() {
        mAdapter.setOnItemClickListener(new OnItemClickListener<RowsEntity>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, RowsEntity item, int position) {
                // The page url is ACTIVITY_DISC_MORE followed by the activity's id, and the
                // activity's title is passed under "title".
                startActivity(new Intent(ActHuodong.this, WebViewActivity.class).putExtra("title", item.getMmacTitle())
                        .putExtra("url", BaseUriConfig.ACTIVITY_DISC_MORE + item.getMmacId()));
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, RowsEntity item, int position) {
                return false;
            }
        });
    }

    @Override
    protected void bindValues() {
        // Only the first 20 activities are fetched.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                .queryMallMoreActivity("1", "20"), new TempRemoteApiFactory.OnCallBack<ResponsMoreAcitivityList>() {
            @Override
            public void onSucceed(ResponsMoreAcitivityList data) {
                // A flag other than 1 leaves the list unchanged and shows nothing, unlike the
                // network-error branch below.
                if (data.getFlag() == 1) {
                    mAdapter.updateRefresh(data.getResult().getRows());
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

    /**
     * No clicks are routed here, so this does nothing.
     */
    @Override
    protected void OnViewClicked(View v) {
    }
}
