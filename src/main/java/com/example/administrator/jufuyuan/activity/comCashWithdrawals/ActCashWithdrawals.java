/*
 * Runs a screen for withdrawing or claiming money to a bank card. Its mode comes from the "type"
 * intent extra held in flag: "1", "2" and "9" each set their own title, labels, fee-rate field and
 * submit endpoint. On creation it fetches the rate into bilietype. The presenter loads the
 * member's cards into mListData, and queryPayPwdInfo fetches the pay-password status (result) and
 * the stored password value (musePayPwd). Typing an amount recomputes the preview in upPriceData.
 * Submitting checks the card, the amount and that a password exists, then opens the password
 * dialog; finishPwd compares the entry before sending one of two withdraw requests, and success
 * closes the screen.
 */
package com.example.administrator.jufuyuan.activity.comCashWithdrawals;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.administrator.jufuyuan.R;
import com.example.administrator.jufuyuan.activity.comAdapter.MyCashViewAdapter;
import com.example.administrator.jufuyuan.activity.comCashWithdrawals.comAddBank.ActAddBankCard;
import com.example.administrator.jufuyuan.activity.mycenter.comPassword.comPayPassword.ActResetPayNewPassword;
import com.example.administrator.jufuyuan.activity.mycenter.myactivity.BaseAction;
import com.example.administrator.jufuyuan.api.TempAction;
import com.example.administrator.jufuyuan.response.ResponsBilie;
import com.example.administrator.jufuyuan.response.ResponsMyCashWithList;
import com.example.administrator.jufuyuan.response.TempResp;
import com.example.administrator.jufuyuan.util.ColorDialog;
import com.example.administrator.jufuyuan.util.NullUtils;
import com.example.administrator.jufuyuan.util.math.TempBigDecimalUtils;
import com.example.administrator.jufuyuan.util.statusUtil.StatusBarCompat;
import com.example.administrator.jufuyuan.widget.MyLinearLayoutManager;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempResponse.ResponseUserInfo;
import com.lf.tempcore.tempResponse.TempResponse;
import com.lmj.mypwdinputlibrary.InputPwdView;
import com.lmj.mypwdinputlibrary.MyInputPwdUtil;
import com.rey.material.widget.Button;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewActMyCashPwI callbacks such as MyScoreRecordSuccess receive the card list from the
 * presenter. The pay-password, rate and withdraw requests go straight through
 * TempRemoteApiFactory, and their callbacks write fields of this activity.
 */
public class ActCashWithdrawals extends TempActivity implements ViewActMyCashPwI {
    @Bind(R.id.act_addbank_ly)
    LinearLayout act_addbank_ly;
    /**
     * Mode from the "type" extra. setListeners compares it with "1", "2" and "9";
     * getProjectArgsInfo, finishPwd and upPriceData test only for "9".
     */
    private String flag = "";
    private PreActMyCashPwI mPrestener;
    @Bind(R.id.define_bga_recycler)
    RecyclerView mRecyclerView;
    /**
     * Backs the adapter and is refilled in place by MyScoreRecordSuccess, so the adapter keeps the
     * same list instance. Any entry here blocks adding another card.
     */
    private List<ResponsMyCashWithList.ResultEntity> mListData = new ArrayList<>();
    private MyCashViewAdapter mRecyclerAdapter = null;
    @Bind(R.id.act_login_btn)
    Button act_login_btn;
    //金额
    @Bind(R.id.act_edittext_ed)
    EditText act_edittext_ed;
    @Bind(R.id.number)
    TextView number;

    private MyInputPwdUtil myInputPwdUtil;
    /**
     * Stays empty until the user info response sets it; finishPwd compares it with the hashed
     * password the user types.
     */
    private String musePayPwd = "";
    /**
     * Pay-password status from hasPayPwd; "0" sends the user to ActResetPayNewPassword instead of
     * the password dialog. It is empty until that response arrives.
     */
    private String result = "";
    /**
     * Trimmed amount text captured on submit and sent unchanged in both withdraw requests.
     */
    private String price;//金额
    /**
     * Rate read by upPriceData. This starting value holds until getProjectArgsInfo succeeds and
     * overwrites it with the field chosen by flag.
     */
    private double bilietype = 0.18;
    @Bind(R.id.act_baodan_total_layout)
    LinearLayout act_baodan_total_layout;
    @Bind(R.id.act_baodan_user_num)
    LinearLayout act_baodan_user_num;
    @Bind(R.id.act_baodan_total_price)
    TextView act_baodan_total_price;
    @Bind(R.id.act_baodan_user_price)
    TextView act_baodan_user_price;

    /**
     * Selected card id, set only by the adapter's ondeteleChange callback. It stays null until
     * then, and submit is refused while it is empty.
     */
    String bannkid;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_home_cashwithdrawals_layout);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_red));
        // flag must be assigned before getProjectArgsInfo below, because its callback reads flag
        // to pick the rate field.
        flag = getIntent().getStringExtra("type");
        //模式框
        myInputPwdUtil = new MyInputPwdUtil(this);
        // The password dialog is created here; myInput attaches its listener later, in
        // setListeners.
        myInputPwdUtil.getMyInputDialogBuilder().setAnimStyle(R.style.dialog_anim);
        getProjectArgsInfo();
    }

    @Override
    protected void findViews() {
        // The presenter must exist before bindValues and onRestart call MyScoreRecord. The adapter
        // is given mListData itself, which is why later updates only clear and refill that list.
        mPrestener = new PreActMyCashImpl(this);
        setRecyclerView();
        mRecyclerAdapter = new MyCashViewAdapter(this, mListData);
        mRecyclerView.setAdapter(mRecyclerAdapter);
        queryPayPwdInfo();

    }

    /**
     * Shown when the add-card row is tapped while a card is already listed. Its only button
     * dismisses it.
     */
    public void showTextDialog() {
        final ColorDialog dialog = new ColorDialog(this);
        dialog.setColor("#ffffff");
        dialog.setAnimationEnable(true);
        dialog.setTitle("提示");
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentText("您只能绑定一张银行卡");
        dialog.setPositiveListener(getString(R.string.text_iknow), new ColorDialog.OnPositiveListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    protected void setListeners() {
        final Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar_top);
        if (mToolbar != null) {
            final TextView mTitle = (TextView) mToolbar.findViewById(R.id.toolbar_title);
            // Each of the three branches sets the title, the amount label and the button text; any
            // other flag value keeps the layout defaults.
            if (flag.equals("1")) {
                if (mTitle != null) {
                    mTitle.setText("福利领取申请");
                }
                number.setText("领取数量");
                act_login_btn.setText("立即领取");
            }


            if (flag.equals("9")) {
                if (mTitle != null) {
                    mTitle.setText("我的提款");
                }
                act_login_btn.setText("立即提取");
                number.setText("可提款余额(元)");
            }

            if (flag.equals("2")) {
                if (mTitle != null) {
                    mTitle.setText("领取绩效");
                }
                act_login_btn.setText("立即领取");
                number.setText("领取金额");
            }
        }
        // The password-dialog listener and the amount watcher are attached here, so the preview
        // updates from the first keystroke.
        myInput();
        act_edittext_ed.addTextChangedListener(priceWatcher);
    }

    @Override
    protected void bindValues() {
        // Requests the bank card list; the response arrives in MyScoreRecordSuccess.
        mPrestener.MyScoreRecord(TempLoginConfig.sf_getSueid(), TempLoginConfig.sf_getOnLineKey(), TempLoginConfig.sf_getPassWord());

    }


    @Override
    protected void onRestart() {
        // Refetches the pay-password status and the card list when the user returns to this
        // screen, for example from ActAddBankCard or ActResetPayNewPassword. This way result,
        // musePayPwd and mListData reflect what was changed there.
        super.onRestart();
        queryPayPwdInfo();
        mPrestener.MyScoreRecord(TempLoginConfig.sf_getSueid(), TempLoginConfig.sf_getOnLineKey(), TempLoginConfig.sf_getPassWord());
    }

    @Override
    @OnClick({R.id.act_addbank_ly, R.id.act_login_btn})
    protected void OnViewClicked(View v) {
        Intent i;
        switch (v.getId()) {
            case R.id.act_addbank_ly:
                // Any listed card blocks adding another: one or more cards brings up the dialog,
                // and an empty list opens ActAddBankCard.
                if (mListData.size() > 0) {
                    showTextDialog();
                } else {
                    i = new Intent(this, ActAddBankCard.class);
                    startActivity(i);
                }
                break;

            case R.id.act_login_btn:
                // Checks run in order: card chosen, amount not empty, multiple of 100, pay
                // password set. The first check that fails shows a toast or opens a screen, then
                // returns without showing the dialog.
                price = act_edittext_ed.getText().toString().trim();
                int amount;
                //检查银行卡号
                if (TextUtils.isEmpty(bannkid)) {
                    Toast.makeText(this, "请选择银行卡!", Toast.LENGTH_SHORT).show();
                    return;
                }
                //检查金额
                if (TextUtils.isEmpty(price)) {
                    Toast.makeText(this, "金额不能为空!", Toast.LENGTH_SHORT).show();
                    return;
                }
                amount = Integer.parseInt(price);
                // Only whole hundreds pass: 300 % 100 is 0 and continues, while 250 % 100 is 50
                // and is rejected.
                if (amount % 100 != 0) {
                    Toast.makeText(this, "只能是100的整数!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A "0" from hasPayPwd means no pay password is set. The user is sent to create
                // one, and onRestart refreshes the status on return.
                if (result.equals("0")) {
                    startActivity(new Intent(this, ActResetPayNewPassword.class));
                    return;
                }
                myInputPwdUtil.show();
                break;
            default:
                break;
        }
    }

    private void myInput() {
        myInputPwdUtil.setListener(new InputPwdView.InputPwdListener() {

            @Override
            public void hide() {
                myInputPwdUtil.hide();
            }

            @Override
            public void forgetPwd() {

            }

            @Override
            public void finishPwd(String pwd) {
                // The typed digits are hashed with BaseAction.getMD5 and compared with musePayPwd.
                // Flag "9" uses the endpoint without a type argument; any other flag sends flag
                // along with the amount.
                if (musePayPwd.equals(BaseAction.getMD5(pwd))) {
                    //bannkid  银行卡id   计算现金
                    if (flag.equals("9")) {
                        querysaveMallStoreAccount();
                    } else {
                        saveMemberEpurseWithdraw();
                    }
                } else {
                    Toast.makeText(ActCashWithdrawals.this, "支付密码错误", Toast.LENGTH_SHORT).show();

                }
                // Hides the dialog whether or not the password matched, so after a wrong entry the
                // user must tap submit again to retry.
                myInputPwdUtil.hide();
            }
        });
    }

    private void saveMemberEpurseWithdraw() {
        // A progress dialog is shown before the request and dismissed in onCompleted or onError. A
        // response flag of 1 finishes the activity; any other flag shows the server message and
        // keeps the screen open for another try.
        showProgressDialog(false);
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).saveMemberEpurseWithdraw(bannkid, flag, price, TempLoginConfig.sf_getSueid(), TempLoginConfig.sf_getPassWord(), TempLoginConfig.sf_getOnLineKey()), new TempRemoteApiFactory.OnCallBack<TempResponse>() {
            @Override
            public void onSucceed(TempResponse data) {
                if (data.getFlag() == 1) {
                    ActCashWithdrawals.this.finish();
                } else {
                    Toast.makeText(ActCashWithdrawals.this, data.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onCompleted() {
                dismissProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                showConnectedFaildToast();
            }
        });
    }

    private void querysaveMallStoreAccount() {
        showProgressDialog(false);
        // Same flow as saveMemberEpurseWithdraw, but calls the endpoint used for flag "9", which
        // takes no type argument.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                .ShangjiasaveMemberEpurseWithdraw(bannkid, price, TempLoginConfig.sf_getSueid(), TempLoginConfig.sf_getPassWord(), TempLoginConfig.sf_getOnLineKey()), new TempRemoteApiFactory.OnCallBack<TempResponse>() {
            @Override
            public void onSucceed(TempResponse data) {
                if (data.getFlag() == 1) {
                    ActCashWithdrawals.this.finish();
                } else {
                    Toast.makeText(ActCashWithdrawals.this, data.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onCompleted() {
                dismissProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                showConnectedFaildToast();
            }
        });
    }

    /**
     * 设置RecyclerView
     */
    private void setRecyclerView() {
        // Lays the cards out in a vertical list that is not reversed.
        mRecyclerView.setLayoutManager(new MyLinearLayoutManager(this, MyLinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void setTitle(String title) {

    }

    @Override
    public void MyScoreRecordSuccess(ResponsMyCashWithList data) {
        // Clears and refills the shared list so the adapter sees the new cards, then registers the
        // item listener again on every response.
        mListData.clear();
        for (int i = 0; i < data.getResult().size(); i++) {
            mListData.add(data.getResult().get(i));
        }
        mRecyclerAdapter.notifyDataSetChanged();
        mRecyclerAdapter.setOnItemClickListener(new MyCashViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Tapping a card opens ActAddBankCard with that card's id, number, branch name and
                // name as extras, indexing mListData by the tapped position.
                Intent i = new Intent(ActCashWithdrawals.this, ActAddBankCard.class);
                i.putExtra("mbanId", mListData.get(position).getMbanId());
                i.putExtra("mbanCard", mListData.get(position).getMbanCard());
                i.putExtra("mbanBranchName", mListData.get(position).getMbanBranchName());
                i.putExtra("mbanName", mListData.get(position).getMbanName());
                startActivity(i);
            }

            @Override
            public void onItemLongClick(View v, int position) {

            }

            @Override
            public void ondeteleChange(String bankId) {
                // The only place bannkid is assigned; it receives the card id reported by the
                // adapter.
                bannkid = bankId;
            }
        });
    }

    @Override
    public void showPro() {

    }

    @Override
    public void dismissPro() {

    }

    @Override
    public void toast(String message) {

    }

    @Override
    public void showConntectError() {

    }


    private void queryPayPwdInfo() {

        // Two independent requests are started here, and their responses may arrive in either
        // order. This first one fills result only when the flag is 1; otherwise it shows the
        // server message.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                .hasPayPwd(TempLoginConfig.sf_getSueid(), TempLoginConfig.sf_getPassWord(), TempLoginConfig.sf_getOnLineKey()), new TempRemoteApiFactory.OnCallBack<TempResp>() {
            @Override
            public void onSucceed(TempResp data) {
                if (data.getFlag() == 1) {
                    result = data.getResult();
                } else {
                    showToast(data.getMsg());
                }
            }

            @Override
            public void onCompleted() {
                dismissProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
            }
        });
        // Fetches the user info only to read the stored pay password; a response flag other than 1
        // leaves musePayPwd unchanged.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                .queryMemberUserInfo(TempLoginConfig.sf_getSueid(), TempLoginConfig.sf_getPassWord(), TempLoginConfig.sf_getOnLineKey()), new TempRemoteApiFactory.OnCallBack<ResponseUserInfo>() {
            @Override
            public void onSucceed(ResponseUserInfo data) {
                if (data.getFlag() == 1) {
                    musePayPwd = data.getResult().getMusePayPwd();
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

    private void getProjectArgsInfo() {
        showProgressDialog(false);
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).getProjectArgsInfo(), new TempRemoteApiFactory.OnCallBack<ResponsBilie>() {
            @Override
            public void onSucceed(ResponsBilie data) {
                if (data.getFlag() == 1) {
                    // Flag "9" reads proaRedtransRate and other modes read proaTransRate. A failed
                    // flag keeps the previous rate and shows the message.
                    if (flag.equals("9")) {
                        bilietype = data.getResult().getProaRedtransRate();
                    } else {
                        bilietype = data.getResult().getProaTransRate();
                    }
                } else {
                    showToast(data.getMsg());
                }
            }

            @Override
            public void onCompleted() {
                dismissProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                showConnectedFaildToast();
            }
        });
    }

    private TextWatcher priceWatcher = new TextWatcher() {

        private CharSequence charSequence;

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            charSequence = s;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Every edit, including clearing the field, recomputes the preview.
            upPriceData();
        }
    };

    private boolean upPriceData() {
        String price = act_edittext_ed.getText().toString().trim();
        // Empty input is treated as "0.0" so that parseDouble below receives a number.
        if (NullUtils.isEmpty(price)) {
            price = "0.0";
        }
        act_baodan_total_layout.setVisibility(View.VISIBLE);
        if (flag.equals("9")) {
            act_baodan_user_num.setVisibility(View.GONE);
            // Only flag "9" writes the rate text: bilietype scaled by mul with 100, cast to int,
            // followed by a percent sign. Both branches hide act_baodan_user_num.
            act_baodan_total_price.setText((int) TempBigDecimalUtils.mul(bilietype, 100) + "%");
        } else {
            act_baodan_user_num.setVisibility(View.GONE);

        }
        // Passes the price and the mull of price with bilietype to sub, then truncates the double
        // toward zero with the int cast. The result is shown in act_baodan_user_price.
        int actualAmount = (int) TempBigDecimalUtils.sub(Double.parseDouble(price), TempBigDecimalUtils.mull(Double.parseDouble(price), bilietype));
        act_baodan_user_price.setText(actualAmount + "");
        return true;
    }
}
