/*
 * Shows one page of score draws in a vertical list and opens the tapped draw in WebViewActivity.
 * findViews builds the adapter that setListeners and bindValues both use, so it has to run before
 * them. bindValues sends a single queryScoreActivityList request with the fixed arguments "1" and
 * "20". On a reply with flag 1 it hands the rows to the adapter.
 */
package com.example.administrator.jufuyuan.activity.huodong.IntegralIndiana;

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
import com.example.administrator.jufuyuan.response.ResponsSocreaList;
import com.example.administrator.jufuyuan.response.ResponsSocreaList.ResultEntity.RowsEntity;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempRecyclerView.OnItemClickListener;
import com.lf.tempcore.tempRecyclerView.TempRVCommonAdapter;
import com.lf.tempcore.tempRecyclerView.TempRVHolder;

/**
 * Score draws (queryScoreActivityList); a tap opens the draw's page.
 */
public class ActIntegralIndiana extends TempActivity {
    /**
     * Created in findViews. setListeners attaches the tap handler to it and the reply callback in
     * bindValues fills it, so both would hit null if findViews had not run.
     */
    private TempRVCommonAdapter<RowsEntity> mAdapter;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_list_layout);
    }

    @Override
    protected void findViews() {
        ((TextView) findViewById(R.id.list_title)).setText("积分夺宝");
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.list_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TempRVCommonAdapter<RowsEntity>(this, R.layout.item_title_content) {
            @Override
            public void bindItemValues(TempRVHolder holder, RowsEntity item) {
                // Each row uses item_title_content, with the draw's name in item_title and its
                // score plus the 积分 suffix in item_content, so a score of 500 shows as 500积分.
                holder.setText(R.id.item_title, item.getMasaName()).setText(R.id.item_content, item.getMasaScore() + "积分");
            }
        };
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void setListeners() {
        mAdapter.setOnItemClickListener(new OnItemClickListener<RowsEntity>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, RowsEntity item, int position) {
                // The page address is ACTIVITY_DISC_IMAGVIE with the draw's id appended, so id 7
                // loads ACTIVITY_DISC_IMAGVIE + "7". The draw's name also becomes the web page's
                // title.
                startActivity(new Intent(ActIntegralIndiana.this, WebViewActivity.class).putExtra("title", item.getMasaName())
                        .putExtra("url", BaseUriConfig.ACTIVITY_DISC_IMAGVIE + item.getMasaId()));
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, RowsEntity item, int position) {
                return false;
            }
        });
    }

    @Override
    protected void bindValues() {
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                .queryScoreActivityList("1", "20"), new TempRemoteApiFactory.OnCallBack<ResponsSocreaList>() {
            @Override
            public void onSucceed(ResponsSocreaList data) {
                // A reply with any other flag leaves the list as it was and shows nothing. Only a
                // failed request reaches onError and its toast.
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
