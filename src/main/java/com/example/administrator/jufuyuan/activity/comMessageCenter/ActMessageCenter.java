/*
 * Lists the member's messages and opens the one tapped as a web page. The adapter is built in
 * findViews and given its click listener in setListeners, so findViews must run first. bindValues
 * fetches the messages with the stored credentials and hands the rows to the adapter. A tap builds
 * one URL from the message id and the stored credentials. That URL is used twice: once in a
 * background request whose reply is thrown away, and once as the page the WebViewActivity opens.
 */
package com.example.administrator.jufuyuan.activity.comMessageCenter;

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
import com.example.administrator.jufuyuan.response.ResponseQueryMallMessageCenter;
import com.example.administrator.jufuyuan.response.ResponseQueryMallMessageCenter.ResultEntity.RowsEntity;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempRecyclerView.OnItemClickListener;
import com.lf.tempcore.tempRecyclerView.TempRVCommonAdapter;
import com.lf.tempcore.tempRecyclerView.TempRVHolder;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * The member's messages (queryMallMessageCenter). A tap asks for the message's page at
 * MESSAGE_CENTER, which the server marks read, and shows that page.
 */
public class ActMessageCenter extends TempActivity {
    /**
     * Created in findViews; setListeners uses it, so it must already exist when setListeners runs.
     */
    private TempRVCommonAdapter<RowsEntity> mAdapter;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_list_layout);
    }

    @Override
    protected void findViews() {
        ((TextView) findViewById(R.id.list_title)).setText("消息中心");
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.list_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TempRVCommonAdapter<RowsEntity>(this, R.layout.item_title_content) {
            @Override
            public void bindItemValues(TempRVHolder holder, RowsEntity item) {
                // Each row shows only the title and the content text.
                holder.setText(R.id.item_title, item.getMmmeTitle()).setText(R.id.item_content, item.getMmmeContent());
            }
        };
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void setListeners() {
        mAdapter.setOnItemClickListener(new OnItemClickListener<RowsEntity>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, RowsEntity item, int position) {
                // Parameters are appended straight after MESSAGE_CENTER, so that constant must end
                // where the query begins. For message id 7, for example, the URL continues with
                // "mmmeId=7&museId=" followed by the stored user id.
                String url = BaseUriConfig.MESSAGE_CENTER + "mmmeId=" + item.getMmmeId()
                        + "&museId=" + TempLoginConfig.sf_getSueid()
                        + "&musePwd=" + TempLoginConfig.sf_getPassWord()
                        + "&museOnlineTag=" + TempLoginConfig.sf_getOnLineKey();
                // Told to the server here too: a WebView that is not rendered loads nothing.
                TempRemoteApiFactory.getOkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
                    @Override
                    public void onFailure(Request request, IOException e) {
                    }

                    @Override
                    public void onResponse(Response response) throws IOException {
                        // The body is closed without reading it, which releases the connection.
                        response.body().close();
                    }
                });
                // The web page gets the same URL, so the server sees the request again when the
                // page loads.
                startActivity(new Intent(ActMessageCenter.this, WebViewActivity.class).putExtra("title", item.getMmmeTitle())
                        .putExtra("url", url));
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, RowsEntity item, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }

    @Override
    protected void bindValues() {
        // Only one request is made, with the stored user id, password and online key and the fixed
        // arguments "1" and "20". There is no further paging.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                .queryMallMessageCenter(TempLoginConfig.sf_getSueid(), TempLoginConfig.sf_getPassWord(),
                        TempLoginConfig.sf_getOnLineKey(), "1", "20"), new TempRemoteApiFactory.OnCallBack<ResponseQueryMallMessageCenter>() {
            @Override
            public void onSucceed(ResponseQueryMallMessageCenter data) {
                // Flag 1 puts the rows in the adapter. Any other flag shows the server's message,
                // and the list stays as it was.
                if (data.getFlag() == 1) {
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
                // A network error only shows the connection toast; the list is left unchanged.
                showConnectedFaildToast();
            }
        });
    }

    @Override
    protected void OnViewClicked(View v) {
    }
}
