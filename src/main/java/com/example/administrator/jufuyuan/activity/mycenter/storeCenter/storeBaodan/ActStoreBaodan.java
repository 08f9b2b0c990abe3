/*
 * Lets a logged-in merchant enter one or more customer rows (phone, price, product name,
 * quantity), submit them as comma-joined lists through saveMallStoreAccount, and then open the
 * payment screen. Each row is an inflated item view in storecenterBaodanLayout, paired with a
 * Beanbaodan at the same position in beanbaodanList. The four EditText fields always point at the
 * newest row, and shared text watchers copy their text into the last bean. A phone number is
 * stored only after it is re-entered in a dialog. Price edits refresh the totals using a rate from
 * getProjectArgsInfo. queryMemberUserInfo sends users who lack a name or ID to the profile screen.
 */
package com.example.administrator.jufuyuan.activity.mycenter.storeCenter.storeBaodan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.administrator.jufuyuan.R;
import com.example.administrator.jufuyuan.activity.JFYActivity;
import com.example.administrator.jufuyuan.activity.comLogin.ActLogin;
import com.example.administrator.jufuyuan.activity.fuyuanMall.comPayment.ActPayment;
import com.example.administrator.jufuyuan.activity.mycenter.comMyInfo.ActMyinfo;
import com.example.administrator.jufuyuan.api.TempAction;
import com.example.administrator.jufuyuan.response.ResponsBilie;
import com.example.administrator.jufuyuan.response.ResponseSaveMallStoreAccount;
import com.example.administrator.jufuyuan.util.NullUtils;
import com.example.administrator.jufuyuan.util.math.TempBigDecimalUtils;
import com.example.administrator.jufuyuan.util.statusUtil.StatusBarCompat;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempModule.tempUtils.TempRegexUtil;
import com.lf.tempcore.tempRecyclerView.TempRVCommonAdapter;
import com.lf.tempcore.tempResponse.ResponseUserInfo;
import com.rey.material.widget.Button;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ActStoreBaodan extends JFYActivity {
    private static final String TAG = "ActStoreBaodan";

    /**
     * Container that receives one inflated item view per row, inserted at the row's index by
     * addPic.
     */
    @Bind(R.id.storecenter_baodan_layout)
    LinearLayout storecenterBaodanLayout;
    //商家报单
    private EditText act_store_baodan_edit_phone;
    private EditText act_store_baodan_edit_price;
    private EditText act_store_baodan_edit_name;
    private EditText act_store_baodan_edit_number;

    private TempRegexUtil tempRegexUtil;

    /**
     * Accumulates result entries from every successful submission and is never cleared. Its size
     * is compared with the row count to decide when to move on to payment.
     */
    private List<ResponseSaveMallStoreAccount.ResultEntity> orderList;
    /**
     * Order numbers from the last successful submission joined with "-", passed to ActPayment.
     */
    String shopingCarNo;

    /**
     * Set only by the confirmation dialog in textWatcher. It is one flag shared by all rows, not
     * one per row.
     */
    private boolean isCheckPhone = false;

    private TempRVCommonAdapter<Beanbaodan> mAdapter;
    /**
     * Row data in display order. The watchers always write into the last element, so the last bean
     * matches the editable row.
     */
    private List<Beanbaodan> beanbaodanList;

    /**
     * Index of the newest row; starts at 0 and rises by one per added row. It is used both as the
     * Beanbaodan id and as the insertion index in the layout.
     */
    private int rowIndex = 0;
    @Bind(R.id.act_baodan_bottom)
    Button act_baodan_bottom;
    @Bind(R.id.act_baodan_rcv)
    RecyclerView act_baodan_rcv;
    @Bind(R.id.act_baodan_user_num)
    TextView act_baodan_user_num;
    @Bind(R.id.act_baodan_total_price)
    TextView act_baodan_total_price;
    @Bind(R.id.act_baodan_user_price)
    TextView act_baodan_user_price;
    @Bind(R.id.act_baodan_total_layout)
    LinearLayout act_baodan_total_layout;

    /**
     * Rate applied to the price total to get userPrice. It keeps this default until
     * getProjectArgsInfo succeeds with flag 1.
     */
    private double bilietype = 0.18;
    private double userPrice = 0.0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_store_baodan);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_red));
        getProjectArgsInfo();
        queryMemberUserInfo();
    }

    private void returnBack() {
        /** 返回 **/
        Toolbar toolbarTop;
        toolbarTop = (Toolbar) findViewById(R.id.toolbar_top);
        if (toolbarTop != null) {
            toolbarTop.setTitle("");
            toolbarTop.setBackgroundColor(getResources().getColor(R.color.white));
            toolbarTop.setNavigationIcon(R.mipmap.top_bar_back_icon);
            TextView mTitle = (TextView) toolbarTop
                    .findViewById(R.id.toolbar_title);
            if (mTitle != null) {
                mTitle.setText(getResources().getString(R.string.app_name));
                mTitle.setTextColor(getResources().getColor(R.color.black));
            }
            setSupportActionBar(toolbarTop);
            //需要自己给toolbar的导航按钮设置点击事件
            toolbarTop.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to this screen re-runs the member check. If name or ID is still empty,
        // queryMemberUserInfo sets type back to "1" and opens the profile screen again.
        type = "2";
        queryMemberUserInfo();
    }

    /**
     * "2" once the member has both a name and an ID number, "1" otherwise; written by
     * queryMemberUserInfo and onRestart.
     */
    private String type = "1";

    @Override
    protected void findViews() {
        returnBack();
        beanbaodanList = new ArrayList<>();
        beanbaodanList.add(new Beanbaodan(rowIndex));
        addPic(rowIndex);
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar_top);
        if (mToolbar != null) {
            TextView mTitle = (TextView) mToolbar.findViewById(R.id.toolbar_title);
            mTitle.setTextColor(getResources().getColor(R.color.black));
            mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
            if (mTitle != null) {
                mTitle.setText("商家报单");
            }
            ImageView back_iv = (ImageView) mToolbar.findViewById(R.id.toolbar_back);
            if (back_iv != null) {
                back_iv.setImageResource(R.mipmap.top_bar_back_icon);
                back_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }
            ImageView toolbar_menu = (ImageView) findViewById(R.id.toolbar_menu);
            // Hiding and then showing again leaves the add button visible with the add icon.
            toolbar_menu.setVisibility(View.GONE);
            toolbar_menu.setBackgroundResource(R.mipmap.toolbar_add_red);
            toolbar_menu.setVisibility(View.VISIBLE);
            toolbar_menu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //如果没有处理到最后一个，就不能添加。
                    for (int i = 0; i < beanbaodanList.size(); i++) {
                        if (TextUtils.isEmpty(beanbaodanList.get(i).getPhone())) {
                            showToast("用户手机号码不能空！");
                            return;
                        }
                        if (TextUtils.isEmpty(beanbaodanList.get(i).getPrice())) {
                            showToast("用户手机金额不能空！");
                            return;
                        }
                        if (TextUtils.isEmpty(beanbaodanList.get(i).getName())) {
                            showToast("商品名称不能空！");
                            return;
                        }
                        if (TextUtils.isEmpty(beanbaodanList.get(i).getNumber())) {
                            showToast("商品数量不能空！");
                            return;
                        }
                    }
                    //如果通过所有的验证条件，那么添加记录
                    rowIndex++;
                    beanbaodanList.add(new Beanbaodan(rowIndex));
                    addPic(rowIndex);
                }
            });
        }
    }

    /**
     * Sum of all row prices from the last initTotalData run.
     */
    double totalPrice = 0.0;

    /**
     * Recomputes the row count, total price and user amount from every bean. Each bean's price
     * string is parsed with Double.valueOf, so all rows need a parseable price when this runs.
     */
    private void initTotalData() {
        if (beanbaodanList != null) {
            act_baodan_total_layout.setVisibility(View.VISIBLE);
            act_baodan_user_num.setText("" + beanbaodanList.size());
            totalPrice = 0.0;
            userPrice = 0.0;
            // userPrice is recomputed from the running total on each pass, so after the loop it
            // reflects the whole sum times bilietype.
            for (Beanbaodan b : beanbaodanList) {
                totalPrice = TempBigDecimalUtils.add(Double.valueOf(b.getPrice()), totalPrice);
                userPrice = TempBigDecimalUtils.mul(totalPrice, bilietype);
            }
            // Rounds half-up to two decimals for display. Example: a total of 10.125 shows as
            // 10.13. userPrice is shown unrounded.
            double f1 = new BigDecimal(totalPrice).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            act_baodan_total_price.setText("" + f1);
            act_baodan_user_price.setText("" + userPrice);
        }
    }

    /**
     * Rounds to two decimals half-up and then always prints two digits after the point. Example:
     * 3.1 gives "3.10", 10.125 gives "10.13".
     */
    public String totalMoney(double b) {
        double f1 = new BigDecimal(b).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(f1);
    }

    @Override
    protected void setListeners() {

    }


    @Override
    protected void bindValues() {
        // The regex helper must exist before the phone watcher runs, because afterTextChanged uses
        // it to check the number.
        tempRegexUtil = new TempRegexUtil();
    }

    @Override
    @OnClick({R.id.act_baodan_bottom})
    protected void OnViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_baodan_bottom:
                // With no rows there is nothing to submit, and ischeckData would fail reading the
                // last element.
                if (beanbaodanList == null || beanbaodanList.size() == 0) {
                    return;
                }
                int ourder = 0;
                // Not logged in: sends the user to the login screen instead of submitting.
                if (!TempLoginConfig.sf_getLoginState()) {
                    showToast("请先登录后，才能继续！");
                    startActivity(new Intent(this, ActLogin.class));
                } else {
                    if (ischeckData()) {
                        // Stops at the first row with an empty value, and the toast names which
                        // value is missing.
                        for (ourder = 0; ourder < beanbaodanList.size(); ourder++) {
                            if (TextUtils.isEmpty(beanbaodanList.get(ourder).getPhone())) {
                                showToast("用户手机号码不能空！");
                                break;
                            }
                            if (TextUtils.isEmpty(beanbaodanList.get(ourder).getPrice())) {
                                showToast("用户手机金额不能空！");
                                break;
                            }
                            if (TextUtils.isEmpty(beanbaodanList.get(ourder).getName())) {
                                showToast("商品名称不能空！");
                                break;
                            }
                            if (TextUtils.isEmpty(beanbaodanList.get(ourder).getNumber())) {
                                showToast("商品数量不能空！");
                                break;
                            }
                        }
                        // ourder equals the size only when the loop finished without a break,
                        // meaning every row passed.
                        if (ourder == beanbaodanList.size()) {
                            StringBuilder sb = new StringBuilder();
                            StringBuilder sbprice = new StringBuilder();
                            StringBuilder sbname = new StringBuilder();
                            StringBuilder sbnumber = new StringBuilder();
                            // Builds one comma-separated list per field, in row order. Example:
                            // prices "10" and "5" give "10,5," before the trailing comma is cut.
                            for (Beanbaodan b : beanbaodanList) {
                                sb.append(b.getPhone() + ",");
                                sbprice.append(b.getPrice() + ",");
                                sbname.append(b.getName() + ",");
                                sbnumber.append(b.getNumber() + ",");
                            }
                            String phonesb = sb.toString();
                            String pricesb = sbprice.toString();
                            String namesb = sbname.toString();
                            String numbersb = sbnumber.toString();
                            // Strips the trailing comma, leaving "10,5". The results go into the
                            // fields declared below and are passed on to saveMallStoreAccount.
                            if (phonesb.endsWith(",")) {
                                phone = phonesb.substring(0, phonesb.length() - 1);
                            }


                            if (pricesb.endsWith(",")) {
                                price = pricesb.substring(0, pricesb.length() - 1);
                            }

                            if (namesb.endsWith(",")) {
                                name = namesb.substring(0, namesb.length() - 1);
                            }

                            if (numbersb.endsWith(",")) {
                                number = numbersb.substring(0, numbersb.length() - 1);
                            }
                            saveMallStoreAccount(phone, price, name, number);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Reads the last row's phone, so callers must make sure the list is not empty. It returns true
     * in every case, so rows are accepted or rejected by the loop that follows its call.
     */
    private boolean ischeckData() {
        if (NullUtils.isNotEmpty(beanbaodanList.get(beanbaodanList.size() - 1).getPhone())) {
            //手机
        }
        return true;
    }

    /**
     * Comma-joined lists of all rows from the latest submit attempt, one per field.
     */
    String phone = "";
    String price = "";
    String name = "";
    String number = "";

    /**
     * 支付提交
     *
     * @param saccTelephone 会员电话号码
     * @param price         单价
     * @param name          商品名称
     * @param number        商品数量
     */
    private void saveMallStoreAccount(String saccTelephone, String price, String name, String number) {
        // Login id, password and online key come from TempLoginConfig and are sent with the four
        // lists. Only a flag of 1 counts as success; any other flag shows the server message.
        showProgressDialog(false);
        TempRemoteApiFactory.executeMethod(
                TempRemoteApiFactory.createRemoteApi(TempAction.class)
                        .saveMallStoreAccount(TempLoginConfig.sf_getSueid(), TempLoginConfig.sf_getPassWord(),
                                TempLoginConfig.sf_getOnLineKey(), saccTelephone, price, name, number),
                new TempRemoteApiFactory.OnCallBack<ResponseSaveMallStoreAccount>() {
                    @Override
                    public void onSucceed(ResponseSaveMallStoreAccount data) {
                        if (data.getFlag() == 1) {
                            //提交成功
                            saveMallStoreAccountSuccess(data);
                        } else {
                            showToast(data.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Both onCompleted and onError dismiss the dialog, so it closes whether
                        // the request ends normally or with an error.
                        dismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                        showConnectedFaildToast();
                    }
                });
    }

    //电子币利率
    private void getProjectArgsInfo() {
        // Fetches the account rate used for userPrice. Totals computed before this returns use the
        // 0.18 default.
        showProgressDialog(false);
        TempRemoteApiFactory.executeMethod(
                TempRemoteApiFactory.createRemoteApi(TempAction.class)
                        .getProjectArgsInfo(),
                new TempRemoteApiFactory.OnCallBack<ResponsBilie>() {
                    @Override
                    public void onSucceed(ResponsBilie data) {
                        if (data.getFlag() == 1) {
                            // Only the rate changes here; totals shown earlier are not recomputed
                            // until the next price edit.
                            bilietype = data.getResult().getProaAccountRate();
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

    /**
     * 进行提交总价
     */
    private void saveMallStoreAccountSuccess(ResponseSaveMallStoreAccount data) {
        // Adds the returned entries to orderList, joins their order numbers with "-", and sums
        // their original prices. Example: entries "A" and "B" give shopingCarNo "A-B".
        showToast(data.getMsg());
        if (orderList == null) {
            orderList = new ArrayList<>();
        }
        StringBuilder sb = new StringBuilder();
        double paytotalPrice = 0.0;
        if (NullUtils.isNotEmpty(data.getResult())) {
            for (int i = 0; i < data.getResult().size(); i++) {
                orderList.add(data.getResult().get(i));
                sb.append(data.getResult().get(i).getMsacNo() + "-");
                // A single entry sets the total directly. With several entries each price is added
                // to the running sum, so both branches end with the sum of all returned prices.
                if (data.getResult().size() == 1) {
                    paytotalPrice = Double.valueOf(data.getResult().get(i).getMsacOriginalPrice());
                } else {
                    paytotalPrice = TempBigDecimalUtils.add(Double.valueOf(data.getResult().get(i).getMsacOriginalPrice()), paytotalPrice);
                }
            }
        } else {
            showToast(data.getMsg());
        }
        //处理一下字符串
        String orderNos = sb.toString();
        // Cuts the trailing "-". If the result list was empty, shopingCarNo keeps its previous
        // value.
        if (orderNos.endsWith("-")) {
            shopingCarNo = orderNos.substring(0, orderNos.length() - 1);
        }

        //当前的长度等于用户提交的条数
        if (orderList.size() == beanbaodanList.size()) {
            ActPayment.startActivityIntent(this, shopingCarNo, "" + paytotalPrice, "报单成功");
            finish();
        }
    }


    /**
     * 进行添加布局
     */
    private void addPic(final int position) {
        // Freeze the previous row's fields. The fields are then repointed to the new row, so the
        // watchers below always edit the newest row.
        if (act_store_baodan_edit_phone != null || act_store_baodan_edit_price != null) {
            act_store_baodan_edit_phone.setFocusable(false);
            act_store_baodan_edit_price.setFocusable(false);
            act_store_baodan_edit_name.setFocusable(false);
            act_store_baodan_edit_number.setFocusable(false);
            act_store_baodan_edit_phone = null;
            act_store_baodan_edit_price = null;
        }
        // The new row is inflated without a parent and inserted at index position, then its four
        // fields become the current ones.
        View Item = getLayoutInflater().inflate(R.layout.item_storecenter_baodan, null);
        act_store_baodan_edit_phone = (EditText) Item.findViewById(R.id.act_store_baodan_edit_phone);
        act_store_baodan_edit_price = (EditText) Item.findViewById(R.id.act_store_baodan_edit_price);
        act_store_baodan_edit_name = (EditText) Item.findViewById(R.id.act_store_baodan_edit_name);
        act_store_baodan_edit_number = (EditText) Item.findViewById(R.id.act_store_baodan_edit_number);
        act_store_baodan_edit_phone.setFocusable(true);
        storecenterBaodanLayout.addView(Item, position);

        // The same four watcher instances are attached to every row. Each reads the current fields
        // and writes into the last bean.
        act_store_baodan_edit_phone.addTextChangedListener(textWatcher);

        act_store_baodan_edit_price.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Only warns and sets the phone field focusable. Returning false lets the touch go
                // through to the price field normally.
                if (!isCheckPhone) {
                    act_store_baodan_edit_phone.setFocusable(true);
                    showToast("请先输入并验证手机号");
                }
                return false;
            }
        });

        act_store_baodan_edit_price.addTextChangedListener(textWatcher2);

        act_store_baodan_edit_name.addTextChangedListener(textWatcher3);

        act_store_baodan_edit_number.addTextChangedListener(textWatcher4);

        Item.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Only shows a toast with the row index; returning false leaves the long click
                // unconsumed.
                showToast("长按" + position);
                return false;
            }
        });
    }

    private TextWatcher textWatcher = new TextWatcher() {
        private CharSequence charSequence;

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            charSequence = s;
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        public void afterTextChanged(Editable s) {
            // Checks the length of the sequence captured in beforeTextChanged and acts when it is
            // 11; any other length does nothing here.
            if (charSequence.length() == 11) {
                if (tempRegexUtil.checkMobile(act_store_baodan_edit_phone.getText().toString().trim())) {
                    // A valid number opens a dialog asking the user to type it again; the callback
                    // gets the dialog and its input field.
                    showEditTextDialog(ActStoreBaodan.this, act_store_baodan_edit_phone.getText().toString().trim(),
                            new OnReturn1Listener() {
                                @Override
                                public void onReturn1Listener(AlertDialog mAlertDialog, EditText editText) {
                                    // A match marks the phone verified, locks the phone field,
                                    // opens the price field, writes the phone into the last bean
                                    // and closes the dialog. A mismatch leaves the dialog open and
                                    // clears the flag.
                                    if (editText.getText().toString().trim().equals(act_store_baodan_edit_phone.getText()
                                            .toString().trim())) {
                                        isCheckPhone = true;
                                        act_store_baodan_edit_phone.setFocusable(false);
                                        act_store_baodan_edit_price.setFocusable(true);
                                        upPhoneData();
                                        mAlertDialog.dismiss();
                                    } else {
                                        isCheckPhone = false;
                                        showToast("两次电话号码不一致");
                                    }
                                }
                            });
                } else {
                    showToast("输入电话号码有误");
                }
            }
        }
    };

    private TextWatcher textWatcher2 = new TextWatcher() {
        private CharSequence charSequence;

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            charSequence = s;
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        public void afterTextChanged(Editable s) {
            // Every price edit stores the value and recomputes the totals.
            upPriceData();
        }
    };

    private TextWatcher textWatcher3 = new TextWatcher() {
        private CharSequence charSequence;

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            charSequence = s;
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        public void afterTextChanged(Editable s) {
            // Copies the name field into the last bean on every edit.
            upNameData();
        }
    };

    private TextWatcher textWatcher4 = new TextWatcher() {
        private CharSequence charSequence;

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            charSequence = s;
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        public void afterTextChanged(Editable s) {
            // Copies the quantity field into the last bean on every edit.
            upNumberData();
        }
    };

    /**
     * On gaining focus before the phone is verified, makes the phone field focusable and warns,
     * like the price touch listener.
     */
    private View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean b) {
            if (b && !isCheckPhone) {
                act_store_baodan_edit_phone.setFocusable(true);
                showToast("请先输入并验证手机号");
            }
        }
    };

    /**
     * 更新数量数据
     */
    private boolean upNumberData() {
        String number = act_store_baodan_edit_number.getText().toString().trim();
        beanbaodanList.get(beanbaodanList.size() - 1).setNumber(number);
        return true;
    }

    /**
     * 更新名称数据
     */
    private boolean upNameData() {
        String name = act_store_baodan_edit_name.getText().toString().trim();
        beanbaodanList.get(beanbaodanList.size() - 1).setName(name);
        return true;
    }

    /**
     * 更新金额数据并刷新总价
     */
    private boolean upPriceData() {
        String price = act_store_baodan_edit_price.getText().toString().trim();
        // An emptied field, or a lone decimal point, becomes "0.0" so the total parse never fails.
        if (NullUtils.isEmpty(price) || price.equals(".")) {
            price = "0.0";
        }
        beanbaodanList.get(beanbaodanList.size() - 1).setPrice(price);
        // Totals are recomputed after the bean is updated, so the new price is included.
        initTotalData();
        return true;
    }

    /**
     * 更新电话号码数据
     */
    private boolean upPhoneData() {
        String phone = act_store_baodan_edit_phone.getText().toString().trim();
        beanbaodanList.get(beanbaodanList.size() - 1).setPhone(phone);
        return true;
    }


    /**
     * 查询会员信息，姓名或身份证号未完善时跳转到个人资料
     */
    private void queryMemberUserInfo() {
        TempRemoteApiFactory.executeMethod(
                TempRemoteApiFactory.createRemoteApi(TempAction.class)
                        .queryMemberUserInfo(TempLoginConfig.sf_getSueid(), TempLoginConfig.sf_getPassWord(),
                                TempLoginConfig.sf_getOnLineKey()),
                new TempRemoteApiFactory.OnCallBack<ResponseUserInfo>() {

                    @Override
                    public void onSucceed(ResponseUserInfo data) {
                        if (data.getFlag() == 1) {
                            //获取姓名，身份证号码
                            String name = data.getResult().getMuseTrueName();
                            String identid = data.getResult().getMuseIdentId();
                            // Both the name and the ID number must be non-empty for the member to
                            // count as complete; if either is missing, the profile screen opens.
                            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(identid)) {
                                type = "2";
                            } else {
                                type = "1";
                                if (type.equals("1")) {
                                    Intent intent = new Intent(ActStoreBaodan.this, ActMyinfo.class);
                                    startActivity(intent);
                                }
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }
        );
    }


}
