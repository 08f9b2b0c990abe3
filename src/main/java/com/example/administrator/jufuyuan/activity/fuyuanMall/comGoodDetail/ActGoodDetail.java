/*
 * Shows a goods' web page with the goods' first 20 comments in a list below it, for the id in the
 * KEY_GOODS_ID extra. The base class asks getUrl for the page's address, and bindValues adds the
 * fixed title, the comment list and the comment request.
 */
package com.example.administrator.jufuyuan.activity.fuyuanMall.comGoodDetail;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.example.administrator.jufuyuan.R;
import com.example.administrator.jufuyuan.activity.comAdapter.MyCommentViewAdapter;
import com.example.administrator.jufuyuan.activity.huodong.IntegralIndiana.comIntegralIndianaDetail.WebViewActivity;
import com.example.administrator.jufuyuan.api.TempAction;
import com.example.administrator.jufuyuan.config.BaseUriConfig;
import com.example.administrator.jufuyuan.response.ResponseGetGoodsComment;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * A goods' page (WEBVIEW_GOOD_DETAIL + its id) and its comments. Extra: "KEY_GOODS_ID".
 */
public class ActGoodDetail extends WebViewActivity {
    private MyCommentViewAdapter mAdapter;
    /**
     * The adapter is given this same list. onSucceed refills it in place so the adapter sees the
     * new rows.
     */
    private List<ResponseGetGoodsComment.ResultEntity.RowsEntity> mListData = new ArrayList<>();

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        // This layout must hold act_good_detail_comments, which bindValues looks up.
        setContentView(R.layout.act_good_detail);
    }

    @Override
    protected String getUrl() {
        // Example: an id of 123 is appended to WEBVIEW_GOOD_DETAIL as it is, with no separator
        // added.
        return BaseUriConfig.WEBVIEW_GOOD_DETAIL + getIntent().getStringExtra("KEY_GOODS_ID");
    }

    @Override
    protected void bindValues() {
        super.bindValues();
        // Set after the base class's bindValues has run.
        mTitle.setText("商品详情");
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.act_good_detail_comments);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyCommentViewAdapter(this, mListData);
        recyclerView.setAdapter(mAdapter);
        // Asks for page 1, with 20 comments, for the same goods id the page url uses.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                        .getGoodsComment(getIntent().getStringExtra("KEY_GOODS_ID"), "1", "20"),
                new TempRemoteApiFactory.OnCallBack<ResponseGetGoodsComment>() {
                    @Override
                    public void onSucceed(ResponseGetGoodsComment data) {
                        if (data.getFlag() == 1) {
                            // Clearing before adding keeps a repeated load from duplicating rows.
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
                        // A failed request only shows a toast, and the list keeps whatever it
                        // held.
                        showConnectedFaildToast();
                    }
                });
    }
}
