/*
 * Shows the recommended stores of the area named in the launching intent as a grid and opens a
 * store's page on tap. bindValues builds the adapter over mListData and sends one
 * queryRecommendStoreList request. A flag-1 reply replaces the grid's contents, any other flag
 * shows the server's message, and a failed request shows the connection toast. The back button
 * finishes the screen.
 */
package com.example.administrator.jufuyuan.activity.lianMeng.lianMengCategories;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.example.administrator.jufuyuan.R;
import com.example.administrator.jufuyuan.activity.lianMeng.comShoppingDetail.ActShoppingDetail;
import com.example.administrator.jufuyuan.adapter.main.AdapterTuijianGridview;
import com.example.administrator.jufuyuan.api.TempAction;
import com.example.administrator.jufuyuan.response.index.RecommendStore;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * The recommended stores of an area (extras "type" "tuijian", "mstoAreaId") in a grid; a tap opens the store.
 */
public class ActLianmengCategories extends TempActivity {
    private GridView mGridView;
    private AdapterTuijianGridview mAdapter;
    /**
     * Shared by the adapter and the grid's tap handler. Replies refill it in place, so tap
     * positions index the rows the grid shows.
     */
    private List<RecommendStore.ResultEntity.RowsEntity> mListData = new ArrayList<>();

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_lianmeng_categories);
    }

    @Override
    protected void findViews() {
        ((TextView) findViewById(R.id.toolbar_title)).setText("推荐商家");
        mGridView = (GridView) findViewById(R.id.act_lianmeng_categories_grid);
    }

    @Override
    protected void setListeners() {
        findViewById(R.id.toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnViewClicked(v);
            }
        });
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads from mListData, which exists from construction, so this handler does not
                // depend on bindValues running before setListeners. An entry exists only after a
                // reply has filled the list.
                ActShoppingDetail.startActivityIntent(ActLianmengCategories.this, mListData.get(position).getMstoId());
            }
        });
    }

    @Override
    protected void bindValues() {
        mAdapter = new AdapterTuijianGridview(this, mListData);
        mGridView.setAdapter(mAdapter);
        // Sends the area id extra, an empty second argument and the fixed "1" and "20". The area
        // id is null if the intent lacks it.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                        .queryRecommendStoreList(getIntent().getStringExtra("mstoAreaId"), "", "1", "20"),
                new TempRemoteApiFactory.OnCallBack<RecommendStore>() {
                    @Override
                    public void onSucceed(RecommendStore data) {
                        if (data.getFlag() == 1) {
                            // Clearing first makes each reply replace the rows rather than add to
                            // them before the grid is redrawn.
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
