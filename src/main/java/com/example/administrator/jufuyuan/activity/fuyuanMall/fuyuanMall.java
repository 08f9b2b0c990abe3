/*
 * Shows the mall's store types and opens a type's goods on tap. bindValues sets up the list and
 * wires the tap, then asks the server for all types in one unpaged call. A successful reply hands
 * the types to the adapter. The picked type's id travels to ActProductCategories as "storeTypeId".
 */
package com.example.administrator.jufuyuan.activity.fuyuanMall;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.jufuyuan.R;
import com.example.administrator.jufuyuan.activity.fuyuanMall.comProductCategories.ActProductCategories;
import com.example.administrator.jufuyuan.api.TempAction;
import com.example.administrator.jufuyuan.response.index.ResponseQueryMallStoreType;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempRecyclerView.OnItemClickListener;
import com.lf.tempcore.tempRecyclerView.TempRVCommonAdapter;
import com.lf.tempcore.tempRecyclerView.TempRVHolder;

/**
 * The mall's store types; a tap opens that type's goods.
 */
public class fuyuanMall extends TempActivity {
    private RecyclerView mRecyclerView;
    private TempRVCommonAdapter<ResponseQueryMallStoreType.ResultEntity> mAdapter;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_screen_list);
    }

    @Override
    protected void findViews() {
        ((TextView) findViewById(R.id.toolbar_title)).setText("福源商城");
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
        mAdapter = new TempRVCommonAdapter<ResponseQueryMallStoreType.ResultEntity>(this, R.layout.item_store_type) {
            @Override
            public void bindItemValues(TempRVHolder holder, ResponseQueryMallStoreType.ResultEntity type) {
                // Each row shows only the type's name.
                holder.setText(R.id.item_store_type_name, type.getMstyName());
            }
        };
        mAdapter.setOnItemClickListener(new OnItemClickListener<ResponseQueryMallStoreType.ResultEntity>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, ResponseQueryMallStoreType.ResultEntity type, int position) {
                // No "type" extra is sent, so the goods screen titles itself 商品列表 and queries by
                // this store type id rather than for the hot goods.
                startActivity(new Intent(fuyuanMall.this, ActProductCategories.class).putExtra("storeTypeId", type.getMstyId()));
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, ResponseQueryMallStoreType.ResultEntity type, int position) {
                return false;
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // Takes no page or size arguments, unlike the goods list's fixed page of 20.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).queryMallStoreType(),
                new TempRemoteApiFactory.OnCallBack<ResponseQueryMallStoreType>() {
                    @Override
                    public void onSucceed(ResponseQueryMallStoreType data) {
                        if (data.getFlag() == 1) {
                            // Flag 1 passes the result list itself, not rows nested inside it, as
                            // the goods and activity lists do.
                            mAdapter.updateRefresh(data.getResult());
                        } else {
                            // Any flag other than 1 leaves the list as it was and shows the
                            // server's message.
                            showToast(data.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only shows a toast.
                        showConnectedFaildToast();
                    }
                });
    }

    @Override
    protected void OnViewClicked(View v) {
        // Only the back button is routed here, by the listener set in setListeners.
        switch (v.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
        }
    }
}
