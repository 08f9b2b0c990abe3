/*
 * Lists one page of up to 20 goods and opens a goods' detail on tap. The intent's "type" extra
 * decides both the title and which store type is queried. Rows are bound to a generic adapter that
 * shows each goods' name and price. The back button goes through OnViewClicked, whose only case
 * closes the screen.
 */
package com.example.administrator.jufuyuan.activity.fuyuanMall.comProductCategories;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.jufuyuan.R;
import com.example.administrator.jufuyuan.activity.fuyuanMall.comGoodDetail.ActGoodDetail;
import com.example.administrator.jufuyuan.api.TempAction;
import com.example.administrator.jufuyuan.response.ResponsShoppingList;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempRecyclerView.OnItemClickListener;
import com.lf.tempcore.tempRecyclerView.TempRVCommonAdapter;
import com.lf.tempcore.tempRecyclerView.TempRVHolder;

/**
 * Goods: the hot ones (extra "type" "remai") or one store type's (extra "storeTypeId"); a tap opens the goods.
 */
public class ActProductCategories extends TempActivity {
    private RecyclerView mRecyclerView;
    private TempRVCommonAdapter<ResponsShoppingList.ResultEntity.RowsEntity> mAdapter;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_screen_list);
    }

    @Override
    protected void findViews() {
        ((TextView) findViewById(R.id.toolbar_title)).setText("remai".equals(getIntent().getStringExtra("type")) ? "热卖商品" : "商品列表");
        // Example: a type of "remai" titles the list 热卖商品. Any other value, or no type at all as
        // sent from the mall's store types, gives 商品列表.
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
        // Each row shows the name and the price with a ¥ prefix; for example, a price of 99 shows
        // as ¥99.
        mAdapter = new TempRVCommonAdapter<ResponsShoppingList.ResultEntity.RowsEntity>(this, R.layout.item_product) {
            @Override
            public void bindItemValues(TempRVHolder holder, ResponsShoppingList.ResultEntity.RowsEntity goods) {
                holder.setText(R.id.item_product_name, goods.getMgooName())
                        .setText(R.id.item_product_price, "¥" + goods.getMgooPrice());
            }
        };
        mAdapter.setOnItemClickListener(new OnItemClickListener<ResponsShoppingList.ResultEntity.RowsEntity>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, ResponsShoppingList.ResultEntity.RowsEntity goods, int position) {
                // The goods id goes under KEY_GOODS_ID, which ActGoodDetail reads both for its
                // page url and for its comment query.
                startActivity(new Intent(ActProductCategories.this, ActGoodDetail.class).putExtra("KEY_GOODS_ID", goods.getMgooId()));
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, ResponsShoppingList.ResultEntity.RowsEntity goods, int position) {
                return false;
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // The hot goods are asked for with no store type.
        String storeTypeId = "remai".equals(getIntent().getStringExtra("type")) ? "" : getIntent().getStringExtra("storeTypeId");
        // Always asks for page 1 with 20 rows. No later page is requested in this class.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                        .queryHotGoodsList1("1", "20", storeTypeId),
                new TempRemoteApiFactory.OnCallBack<ResponsShoppingList>() {
                    @Override
                    public void onSucceed(ResponsShoppingList data) {
                        if (data.getFlag() == 1) {
                            // A flag of 1 hands the rows to the adapter. Any other flag leaves the
                            // list as it was and shows the server's message.
                            mAdapter.updateRefresh(data.getResult().getRows());
                        } else {
                            showToast(data.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only shows a toast, and the list stays as it was.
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
