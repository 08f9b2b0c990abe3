/*
 * Shows a list of title and content rows fetched from the server. findViews builds a RecyclerView
 * with a common adapter that binds each row's two text fields. bindValues sends one request and
 * hands the returned rows to that adapter. The adapter is created in findViews and only filled in
 * the callback, so it must be set before the response arrives.
 */
package com.example.administrator.jufuyuan.activity.mycenter.comMoreSettings.comHelpCenter;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.jufuyuan.R;
import com.example.administrator.jufuyuan.api.TempAction;
import com.example.administrator.jufuyuan.response.ResponsHepltRecord;
import com.example.administrator.jufuyuan.response.ResponsHepltRecord.ResultEntity.RowsEntity;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempRecyclerView.TempRVCommonAdapter;
import com.lf.tempcore.tempRecyclerView.TempRVHolder;

/**
 * The help entries (queryHelpCenterList), each with its title and content.
 */
public class ActHelpCenter extends TempActivity {
    /**
     * Anonymous subclass of the common adapter. It is built in findViews and receives rows only
     * through updateRefresh in the network callback.
     */
    private TempRVCommonAdapter<RowsEntity> mAdapter;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_list_layout);
    }

    @Override
    protected void findViews() {
        ((TextView) findViewById(R.id.list_title)).setText("帮助中心");
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.list_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TempRVCommonAdapter<RowsEntity>(this, R.layout.item_title_content) {
            @Override
            public void bindItemValues(TempRVHolder holder, RowsEntity item) {
                // setText returns the holder, which lets the title and content be set in one
                // chain.
                holder.setText(R.id.item_title, item.getMhceTitle()).setText(R.id.item_content, item.getMhceContent());
            }
        };
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void setListeners() {
    }

    @Override
    protected void bindValues() {
        // The request passes the fixed string arguments "1" and "20" and is sent once per
        // bindValues call; nothing here requests further rows.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                .queryHelpCenterList("1", "20"), new TempRemoteApiFactory.OnCallBack<ResponsHepltRecord>() {
            @Override
            public void onSucceed(ResponsHepltRecord data) {
                // A flag other than 1 leaves the list as it was and shows nothing. Only a failed
                // call reaches onError, which shows the connection toast.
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

    @Override
    protected void OnViewClicked(View v) {
    }
}
