/*
 * Lets the user add a withdrawal bank card, or edit one when the starting intent carries a
 * non-empty mbanId. On setup the screen prefills edit data from the intent and asks the server for
 * the member's real name and identity number. If either is missing it opens the profile screen
 * ActMyinfo; it also fetches the list of system banks. A TextWatcher regroups the typed card
 * number into blocks of four, and a popup list built from the fetched banks sets mbanName and
 * mbanBankId. Submit validates the fields, disables the button and calls the update or add API
 * depending on mbanId, closing the screen when the server returns flag 1.
 */
package com.example.administrator.jufuyuan.activity.comCashWithdrawals.comAddBank;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.administrator.jufuyuan.R;
import com.example.administrator.jufuyuan.activity.comAdapter.RelatedGoodsAdapter;
import com.example.administrator.jufuyuan.activity.mycenter.comMyInfo.ActMyinfo;
import com.example.administrator.jufuyuan.api.TempAction;
import com.example.administrator.jufuyuan.response.ResponsBank;
import com.example.administrator.jufuyuan.util.statusUtil.StatusBarCompat;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempResponse.ResponseUserInfo;
import com.lf.tempcore.tempResponse.TempResponse;
import com.rey.material.widget.Button;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加银行卡
 */

public class ActAddBankCard extends TempActivity {

    @Bind(R.id.bank_name)
    TextView bank_name;
    @Bind(R.id.bank_number)
    EditText bank_number;
    @Bind(R.id.bank_id)
    TextView bank_id;
    @Bind(R.id.bank_zhihang_id)
    EditText bank_zhihang_id;
    @Bind(R.id.act_sumbit_btn)
    Button act_sumbit_btn;
    @Bind(R.id.bank_carNo)
    TextView bank_carNo;
    /**
     * Bank name, taken from the intent when editing or from a popup choice; submit refuses an
     * empty value.
     */
    private String mbanName="";
    private String type="1";
    /**
     * A non-empty value means edit mode: submit calls updateMemberBank instead of addMemberBank,
     * and changxunyinhangka looks up the bank id.
     */
    private String mbanId="";
    private String mbanCard;
    private String mbanBranchName;
    private String mbanCardkongce="";
    /**
     * Last four digits of the card number, computed at submit and sent with the full number.
     */
    private String mbanCardBack;
    private String mbanMemberName;
    private String mbanIdcardNumber="";
    /**
     * Server id of the chosen bank, set by a popup choice or, in edit mode, by matching mbanName
     * against the fetched bank list.
     */
    private String mbanBankId="";

    @Bind(R.id.kanhuhang_ly)
    LinearLayout kanhuhang_ly;
    View contentView;
    private PopupWindow popMenu;
    /**
     * Replaced wholesale by the bank-list response; until then the popup shows an empty list.
     */
    private List<ResponsBank.ResultEntity> bankList = new ArrayList<>();
    private RecyclerView mPopRecyclerView = null;



    /**
     * Reads edit data from the intent. A missing mbanId extra gives null, which TextUtils.isEmpty
     * treats as add mode with nothing prefilled.
     */
    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_home_addbankcards_layout);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_red));
        Intent intent = getIntent();
        //用当前的ID区别是   添加还是修改
        mbanId = intent.getStringExtra("mbanId");
        if(!TextUtils.isEmpty(mbanId)){
            mbanCard = intent.getStringExtra("mbanCard");
            mbanId= intent.getStringExtra("mbanId");
            mbanBranchName = intent.getStringExtra("mbanBranchName");
            mbanName = intent.getStringExtra("mbanName");
            // Only the card number, bank name label and branch are prefilled; holder name and ID
            // come from queryMemberUserInfo.
            bank_number.setText(mbanCard);
            bank_id.setText(mbanName);
            bank_zhihang_id.setText(mbanBranchName);
        }
    }

    /**
     * Starts both requests without waiting; their responses can arrive in either order and each
     * updates only its own state.
     */
    @Override
    protected void findViews() {
        queryMemberUserInfo();
        changxunyinhangka();
    }

    /**
     * Sets the toolbar title; the null checks let this run on a layout without that toolbar or
     * title view.
     */
    @Override
    protected void setListeners() {
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar_top);
        if (mToolbar != null) {
            TextView mTitle = (TextView) mToolbar.findViewById(R.id.toolbar_title);
            if (mTitle != null) {
                mTitle.setText("添加银行卡");
            }
        }
    }
    /**
     * Runs when the user comes back to this screen, for example from the profile screen, so a
     * newly saved name and ID are loaded.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Overwritten by queryMemberUserInfo() once its response arrives.
        type="2";
        queryMemberUserInfo();
    }

    @Override
    protected void bindValues() {
        //用来控制 卡号输入时 每4位插入空格的变化
        bank_number.addTextChangedListener(new TextWatcher() {
            // State shared by the three callbacks of one edit: the lengths before and during the
            // change, the space count before it, and the working copy in buffer.
            private CharSequence beforeChar;
            private char[] tempChar;
            int beforeTextLength = 0;
            int onTextLength = 0;
            // isChanged also guards re-entry: the setText in afterTextChanged fires this watcher
            // again, and that nested pass must not reformat.
            boolean isChanged = false;
            int location = 0;// 记录光标的位置
            private StringBuffer buffer = new StringBuffer();//填充删掉空格的数据(临时)
            int konggeNumberB = 0;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.i("bankcard","before ="+s.length()+"  : "+start+" : "+count+" : "+after);
                // Records the length and counts the spaces before the edit, so afterTextChanged
                // can tell how many spaces the reformat added.
                beforeTextLength = s.length();
                if (buffer.length() > 0) {
                    buffer.delete(0, buffer.length());
                }
                konggeNumberB = 0;
                for (int i = 0; i < s.length(); i++) {
                    if (s.charAt(i) == kongge) {
                        konggeNumberB++;
                    }
                }
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.i("bankcard","on ="+s.length()+" : "+start+" : "+before+" : "+count);
                onTextLength = s.length();
                buffer.append(s.toString());
                // Formatting is skipped when the length did not change or at most three characters
                // remain, since no space is needed yet. It is also skipped in the nested pass
                // caused by setText, where isChanged is still true; every skip leaves isChanged
                // false.
                if (onTextLength==beforeTextLength||onTextLength <= 3||isChanged){
                    isChanged = false;
                    return;
                }
                isChanged = true;
            }
            @Override
            public void afterTextChanged(Editable s) {
                Log.i("bankcard","s = "+s.length());
                if (isChanged) {//如果字符改变了
                    // The caret position is read before the text is rebuilt, then shifted by the
                    // number of spaces added overall.
                    location = bank_number.getSelectionEnd();
                    int index = 0;
                    // The first pass strips every space; deleteCharAt shifts later characters
                    // left, so index advances only when nothing was removed.
                    while (index < buffer.length()) {
                        if (buffer.charAt(index) == kongge) {
                            buffer.deleteCharAt(index);
                        } else {
                            index++;
                        }
                    }
                    index = 0;
                    int konggeNumberC = 0;
                    // The second pass inserts a space at positions 4, 9, 14 and 19 of the growing
                    // buffer, giving groups of four digits. For example, "12345678" becomes "1234
                    // 5678", and the loop stops at index 9 because the length is 9, so no trailing
                    // space is added. Digits past the twentieth are not grouped.
                    while (index < buffer.length()) {
                        if ((index == 4 || index == 9 || index == 14||index==19)) {
                            buffer.insert(index, kongge);
                            konggeNumberC++;
                        }
                        index++;
                    }

                    // Typing the fifth digit into "1234" gives no spaces before and one after, so
                    // the caret moves from 5 to 6, landing after "1234 5".
                    if (konggeNumberC > konggeNumberB) {
                        location += (konggeNumberC - konggeNumberB);
                    }

                    tempChar = new char[buffer.length()];
                    buffer.getChars(0, buffer.length(), tempChar, 0);
                    String str = buffer.toString();
                    // The clamp keeps the caret inside the new text. Deleting "5" from "1234 5"
                    // leaves "1234 " with the caret at 5; the rebuilt text is "1234", so the caret
                    // is clamped to 4.
                    if (location > str.length()) {
                        location = str.length();
                    } else if (location < 0) {
                        location = 0;
                    }

                    // str is taken before setText because the nested beforeTextChanged clears
                    // buffer.
                    bank_number.setText(str);
                    Editable etable = bank_number.getText();
                    Selection.setSelection(etable, location);
                    // Reset so the next user edit starts a fresh pass.
                    isChanged = false;
                }
            }
        });



    }
    //空格
    private static final char kongge = ' ';
    /**
     * Handles the two clickable views bound by ButterKnife: the bank row opens the bank popup, and
     * the submit button validates and sends.
     */
    @Override
    @OnClick({R.id.kanhuhang_ly, R.id.act_sumbit_btn})
    protected void OnViewClicked(View v) {
        switch (v.getId()) {
            case R.id.kanhuhang_ly://查询银行卡
                // Hides the keyboard first so it does not cover the popup list that drops below
                // the bank row.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (getCurrentFocus() != null) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
                initPopMenu();
                break;
            case R.id.act_sumbit_btn:
                // Values are read fresh from the views on every submit, and the card number is
                // stored without its grouping spaces.
                mbanMemberName = bank_name.getText().toString().trim();
                mbanCardkongce = bank_number.getText().toString().trim();
                mbanCard = mbanCardkongce.replaceAll(" ", "");//银行卡号
                mbanIdcardNumber = bank_carNo.getText().toString().trim();
                mbanBranchName = bank_zhihang_id.getText().toString().trim();
                if(TextUtils.isEmpty(mbanMemberName)){
                    Toast.makeText(this,"持卡人姓名不能为空!",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(TextUtils.isEmpty(mbanCard)){
                    Toast.makeText(this,"银行卡号码不能为空!",Toast.LENGTH_SHORT).show();
                    return;
                }
                // Math.max guards numbers shorter than four digits: "123" yields "123", while
                // "6222021234" yields "1234".
                mbanCardBack = mbanCard.substring(Math.max(0, mbanCard.length()-4),mbanCard.length());

                // Checks mbanName, not bank_id's text; it is set only by the intent or a choice in
                // the popup list. mbanBankId is empty until the bank list names that bank.
                if(TextUtils.isEmpty(mbanName) || TextUtils.isEmpty(mbanBankId)){
                    Toast.makeText(this,"开户行不能为空!",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(TextUtils.isEmpty(mbanBranchName)){
                    Toast.makeText(this,"开户支行不能为空!",Toast.LENGTH_SHORT).show();
                    return;
                }
                // The button stays disabled until a request callback re-enables it, so one tap
                // cannot start a second request.
                act_sumbit_btn.setEnabled(false);
                // The choice between update and add rests on mbanId alone.
                if(!TextUtils.isEmpty(mbanId)){
                    updateMemberBank();
                }else{
                    addMemberBank();
                }
                break;
            default:
                break;
        }


    }

    /**
     * 添加用户银行卡
     */
    private void addMemberBank() {
        showProgressDialog(false);
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).saveAddMemberBank(   mbanBankId,
                mbanCard, mbanCardBack,
                mbanMemberName,
                mbanName,
                TempLoginConfig.sf_getSueid(),
                TempLoginConfig.sf_getPassWord(),
                TempLoginConfig.sf_getOnLineKey(),
                mbanBranchName,
                mbanIdcardNumber
        ), new TempRemoteApiFactory.OnCallBack<TempResponse>() {
            @Override
            public void onSucceed(TempResponse data) {
                act_sumbit_btn.setEnabled(true);
                // Only flag 1 counts as success and closes the screen; any other flag shows the
                // server message and leaves the form open for correction.
                if (data.getFlag()== 1) {
                    finish();
                } else {
                    showToast(data.getMsg());
                }

            }

            @Override
            public void onCompleted() {
                // Every terminal callback re-enables the button and dismisses the dialog, so the
                // form is usable again whether the request ends normally or with an error.
                act_sumbit_btn.setEnabled(true);
                dismissProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                act_sumbit_btn.setEnabled(true);
                dismissProgressDialog();
            }
        });
    }
    /**
     * 修改用户银行卡
     */
    private void updateMemberBank() {
        showProgressDialog(false);
        // Same request as addMemberBank, with mbanId first to name the card being edited; the
        // callbacks behave alike.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).updateMemberBank(
                mbanId,
                mbanBankId,
                mbanCard, mbanCardBack,
                mbanMemberName,
                mbanName,
                TempLoginConfig.sf_getSueid(),
                TempLoginConfig.sf_getPassWord(),
                TempLoginConfig.sf_getOnLineKey(),
                mbanBranchName,
                mbanIdcardNumber
        ), new TempRemoteApiFactory.OnCallBack<TempResponse>() {
            @Override
            public void onSucceed(TempResponse data) {
                act_sumbit_btn.setEnabled(true);
                if (data.getFlag() == 1) {
                    finish();
                } else {
                    showToast(data.getMsg());
                }

            }

            @Override
            public void onCompleted() {
                act_sumbit_btn.setEnabled(true);
                dismissProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                act_sumbit_btn.setEnabled(true);
                dismissProgressDialog();
            }
        });
    }

    /**
     * 查询开户人
     */


    private void queryMemberUserInfo(){
        // Uses the stored login id, password and online key; a flag other than 1 or an error
        // leaves the fields as they are.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).queryMemberUserInfo(

                TempLoginConfig.sf_getSueid(),
                TempLoginConfig.sf_getPassWord(),
                TempLoginConfig.sf_getOnLineKey()
        ), new TempRemoteApiFactory.OnCallBack<ResponseUserInfo>() {
            @Override
            public void onSucceed(ResponseUserInfo data) {
                if (data.getFlag() == 1) {
                    String name = data.getResult().getMuseTrueName();
                    String identid = data.getResult().getMuseIdentId();
                    // Holder name and ID number come only from the profile; they are shown here,
                    // then read back at submit.
                    bank_name.setText(name);
                    bank_carNo.setText(data.getResult().getMuseIdentId());
                    //没有绑定姓名和身份证的时候跳转到设置
                    if (TextUtils.isEmpty(name) || TextUtils.isEmpty(identid)) {
                        type="1";
                        if(type.equals("1")){
                            Intent intent = new Intent(ActAddBankCard.this, ActMyinfo.class);
                            startActivity(intent);
                        }
                    }else{
                        type="2";
                    }


                }

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * 查询银行卡信息
     */

    private void changxunyinhangka() {
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).getSysBank(
        ), new TempRemoteApiFactory.OnCallBack<ResponsBank>() {
            @Override
            public void onSucceed(ResponsBank data) {
                if (data.getFlag() == 1) {
                    // In edit mode the card's bank is known only by name, so its server id is
                    // found by comparing names. With several matches the last one wins; with none,
                    // mbanBankId stays empty and submit is refused until a bank is picked.
                    bankList = data.getResult();
                    if(!TextUtils.isEmpty(mbanId)){
                        for (int i = 0; i <bankList.size(); i++) {
                            if(mbanName.equals(bankList.get(i).getSbanName())){
                                mbanBankId=bankList.get(i).getSbanId();
                            }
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
        });
    }

    /**
     * 弹出开户行选择列表
     */
    private void initPopMenu() {
        // A new popup is built on each tap over the current bankList. If the bank list has not
        // loaded yet, the list is empty.
        contentView = View.inflate(ActAddBankCard.this, R.layout.robparking_header_popupwindow, null);


        // Below Android N the popup fills the screen; from N on, its height wraps the list.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            popMenu = new PopupWindow(contentView, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT, true);
        } else {
            popMenu = new PopupWindow(contentView,ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        mPopRecyclerView = (RecyclerView) contentView.findViewById(R.id.related_recyclerview);

        //初始化列表的view
        LinearLayoutManager layoutManager = new LinearLayoutManager(ActAddBankCard.this);
        final RelatedGoodsAdapter adapter = new RelatedGoodsAdapter(ActAddBankCard.this, bankList);
        mPopRecyclerView.setAdapter(adapter);
        mPopRecyclerView.setLayoutManager(layoutManager);


        // 设置列表项的监听事件
        adapter.setOnItemClickListener(new RelatedGoodsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // A choice sets both the id and the name that submit checks, and shows the name in
                // the bank row.
                mbanBankId = bankList.get(position).getSbanId();
                mbanName = bankList.get(position).getSbanName();
                bank_id.setText(""+mbanName);
                popMenu.dismiss();

            }

            @Override
            public void onItemLongClick(View v, int position) {

            }
        });

        popMenu.setOutsideTouchable(true);
        // The background drawable, together with outside-touchable, lets touches outside the popup
        // dismiss it.
        popMenu.setBackgroundDrawable(new BitmapDrawable());
        popMenu.setFocusable(true);
        popMenu.setAnimationStyle(R.style.quick_option_dialog1);
        popMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        // Touches that reach the popup's root view close it; returning false leaves the event
        // unconsumed.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popMenu != null && popMenu.isShowing()) {
                    popMenu.dismiss();
                }
                return false;
            }
        });


        // The popup is shown anchored below the bank row.
        popMenu.showAsDropDown(kanhuhang_ly);

    }
}
