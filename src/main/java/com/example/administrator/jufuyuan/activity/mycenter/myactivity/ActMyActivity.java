/*
 * Loads two lists for the logged-in member into two RecyclerViews and keeps the first list's
 * adapter informed of the member's pay-password state. bindValues starts the pay-password queries
 * and both list requests without waiting on each other. Each list callback appends rows to its own
 * backing list and notifies its adapter. The two queries in queryPayPwd can finish in either
 * order, so each stores its value in a field and then passes both fields to the adapter. onRestart
 * repeats only those two queries, not the lists.
 */
package com.example.administrator.jufuyuan.activity.mycenter.myactivity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.jufuyuan.R;
import com.example.administrator.jufuyuan.activity.comAdapter.MyActivityEggViewAdapter;
import com.example.administrator.jufuyuan.activity.comAdapter.MyActivityScoreViewAdapter;
import com.example.administrator.jufuyuan.api.TempAction;
import com.example.administrator.jufuyuan.response.ResponsActivityMyScoreRecordList;
import com.example.administrator.jufuyuan.response.ResponsActivityZhuangpanRecordList;
import com.example.administrator.jufuyuan.response.TempResp;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempResponse.ResponseUserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The member's golden-egg prizes (queryMyActivity, flag "3" as the egg's activity switch) and
 * score-draw records (queryMyScoreActivity). The prize list gets hasPayPwd's answer and the
 * member's pay password for claiming.
 */
public class ActMyActivity extends TempActivity {
    /**
     * Backing lists shared with the adapters built on these same instances in findViews; rows are
     * added to them in place, never swapped for new lists.
     */
    private List<ResponsActivityZhuangpanRecordList.ResultEntity.RowsEntity> mEggList = new ArrayList<>();
    private List<ResponsActivityMyScoreRecordList.ResultEntity.RowsEntity> mScoreList = new ArrayList<>();
    private MyActivityEggViewAdapter mEggAdapter;
    private MyActivityScoreViewAdapter mScoreAdapter;
    /**
     * Both start as empty strings, so setPayPwdState receives a non-null starting value for
     * whichever answer has not arrived yet.
     */
    private String result = "";
    private String musePayPwd = "";

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_my_activity_layout);
    }

    @Override
    protected void findViews() {
        ((TextView) findViewById(R.id.list_title)).setText("我的活动");
        RecyclerView eggView = (RecyclerView) findViewById(R.id.myactivity_egg_rv);
        eggView.setLayoutManager(new LinearLayoutManager(this));
        mEggAdapter = new MyActivityEggViewAdapter(this, mEggList);
        eggView.setAdapter(mEggAdapter);
        RecyclerView scoreView = (RecyclerView) findViewById(R.id.myactivity_score_rv);
        scoreView.setLayoutManager(new LinearLayoutManager(this));
        mScoreAdapter = new MyActivityScoreViewAdapter(this, mScoreList);
        scoreView.setAdapter(mScoreAdapter);
    }

    @Override
    protected void setListeners() {
    }

    @Override
    protected void bindValues() {
        String id = TempLoginConfig.sf_getSueid();
        String pwd = TempLoginConfig.sf_getPassWord();
        String tag = TempLoginConfig.sf_getOnLineKey();
        TempAction api = TempRemoteApiFactory.createRemoteApi(TempAction.class);
        queryPayPwd();
        // The arguments are fixed: "3", then the credentials in id, tag, pwd order, then "1" and
        // "20". This order differs from the id, pwd, tag order used by hasPayPwd and
        // queryMemberUserInfo.
        TempRemoteApiFactory.executeMethod(api.queryMyActivity("3", id, tag, pwd, "1", "20"), new Back<ResponsActivityZhuangpanRecordList>() {
            @Override
            public void onSucceed(ResponsActivityZhuangpanRecordList data) {
                if (data.getFlag() == 1) {
                    mEggList.addAll(data.getResult().getRows());
                    mEggAdapter.notifyDataSetChanged();
                } else {
                    showToast(data.getMsg());
                }
            }
        });
        TempRemoteApiFactory.executeMethod(api.queryMyScoreActivity(id, tag, pwd, "1", "20"), new Back<ResponsActivityMyScoreRecordList>() {
            @Override
            public void onSucceed(ResponsActivityMyScoreRecordList data) {
                // Unlike the prize list, a flag other than 1 here shows no message and leaves the
                // score list as it was.
                if (data.getFlag() == 1) {
                    mScoreList.addAll(data.getResult().getRows());
                    mScoreAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /** The pay-password state that claiming a prize checks; read again when the screen comes back. */
    private void queryPayPwd() {
        String id = TempLoginConfig.sf_getSueid();
        String pwd = TempLoginConfig.sf_getPassWord();
        String tag = TempLoginConfig.sf_getOnLineKey();
        TempAction api = TempRemoteApiFactory.createRemoteApi(TempAction.class);
        TempRemoteApiFactory.executeMethod(api.hasPayPwd(id, pwd, tag), new Back<TempResp>() {
            @Override
            public void onSucceed(TempResp data) {
                // A flag other than 1 keeps the previous result and leaves the adapter untouched.
                if (data.getFlag() == 1) {
                    result = data.getResult();
                    mEggAdapter.setPayPwdState(result, musePayPwd);
                }
            }
        });
        // Only the pay password is taken from the member record.
        TempRemoteApiFactory.executeMethod(api.queryMemberUserInfo(id, pwd, tag), new Back<ResponseUserInfo>() {
            @Override
            public void onSucceed(ResponseUserInfo data) {
                if (data.getFlag() == 1) {
                    musePayPwd = data.getResult().getMusePayPwd();
                    // Whichever of the two callbacks finishes second passes both fresh values. The
                    // one that finishes first passes its own value alongside the other field's old
                    // or empty value.
                    mEggAdapter.setPayPwdState(result, musePayPwd);
                }
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to this screen refreshes the adapter's pay-password state; the two lists are
        // not reloaded and keep their rows.
        queryPayPwd();
    }

    /** A callback that reports a failed connection and has nothing to do on completion. */
    private abstract class Back<T> implements TempRemoteApiFactory.OnCallBack<T> {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            showConnectedFaildToast();
        }
    }

    @Override
    protected void OnViewClicked(View v) {
    }
}
