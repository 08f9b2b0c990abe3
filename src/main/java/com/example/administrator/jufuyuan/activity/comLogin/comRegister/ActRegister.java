/*
 * Drives the registration screen: the user requests an SMS code, picks a three-level area, fills
 * in phone, password and referrer, and submits. Clicks are validated here and passed to a
 * PreActRegisterImpl presenter. The presenter calls back through the ViewActRegisterI methods to
 * show progress and messages, start the code timer and, after registration succeeds, log in and
 * close the screen. The area picker is filled on a worker thread from a local area database,
 * starting from parent id "2". On Android 6 and later a missing storage permission can first lead
 * to a dialog asking for it. The picked area ids are kept in fields and sent with the
 * registration.
 */
package com.example.administrator.jufuyuan.activity.comLogin.comRegister;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.example.administrator.jufuyuan.R;
import com.example.administrator.jufuyuan.activity.huodong.IntegralIndiana.comIntegralIndianaDetail.WebViewActivity;
import com.example.administrator.jufuyuan.util.statusUtil.StatusBarCompat;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempDataBase.TempAreaBean;
import com.lf.tempcore.tempModule.tempDataBase.TempDbAreaHelper;
import com.lf.tempcore.tempModule.tempDebuger.Debug;
import com.lf.tempcore.tempModule.tempUtils.TempRegexUtil;
import com.lf.tempcore.tempModule.tempUtils.TempTimeUtil;
import com.lf.tempcore.tempResponse.ResponseLoginInfo;
import com.rey.material.widget.Button;

import java.util.ArrayList;
import java.util.List;

/**
 * Also acts as the agreement checkbox's listener, so the box's state is tracked in ischenck.
 */
public class ActRegister extends TempActivity implements
        ViewActRegisterI,CompoundButton.OnCheckedChangeListener {
    @Bind(R.id.act_register_phone)
    EditText mActRegisterPhone;
    @Bind(R.id.act_register_code)
    EditText mActRegisterCode;
    @Bind(R.id.act_register_get_code)
    TextView mActRegisterGetCode;
    @Bind(R.id.act_register_btn)
    Button mActRegisterBtn;
    @Bind(R.id.act_register_tuijian)
    EditText actRegisterTuijian;
    @Bind(R.id.act_register_pw)
    EditText actRegisterPw;
    @Bind(R.id.act_register_adress)
    TextView actRegisterAdress;
    @Bind(R.id.act_register_alipay)
    CheckBox act_register_alipay;
    @Bind(R.id.yonghuxie_ly)
    LinearLayout yonghuxie_ly;

    /**
     * Created in bindValues, queried on the picker's worker thread, and closed in onDestroy or
     * when area loading throws.
     */
    private TempDbAreaHelper mTempDbAreaHelper;
    /*presenter接口*/
    private PreActRegisterI mPrestener;
    /**
     * 正则表达式
     */
    private TempRegexUtil mTempRegexUtil;

    /**
     * Built with 60 * 1000 and 1000 and the get-code view; it is started only from showDialog,
     * after the server reports the code as sent.
     */
    private TempTimeUtil tempTimeUtil;

    private OptionsPickerView pvOptions;


    private List<TempAreaBean> options0Items = new ArrayList<>();
    private List<TempAreaBean> options1Items = new ArrayList<>();
    private List<TempAreaBean> options2Items = new ArrayList<>();
    /**
     * parent0Id is the database parent whose children form the picker's first level. parent1Id to
     * parent3Id stay "-1" until a picker choice is confirmed. They then hold the chosen first-,
     * second- and third-level area ids, and parent3Id and parent2Id are sent as the register
     * call's areaId and proId.
     */
    private String parent0Id = "2";
    private String parent1Id = "-1";
    private String parent2Id = "-1";
    private String parent3Id = "-1";

    /**
     * Parallel nested lists the picker reads by index: items2.get(i) holds the children of
     * item1.get(i), and items3.get(i).get(j) the children of items2.get(i).get(j). They are filled
     * on the worker thread and read on the main thread only after runOnUiThread posts the picker
     * setup.
     */
    private ArrayList<TempAreaBean> item1 = new ArrayList<>();
    private ArrayList<ArrayList<TempAreaBean>> items2 = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<TempAreaBean>>> items3 = new ArrayList<>();

    /**
     * userPw keeps the password from the moment of submit so toLoginAct can log in with it once
     * registration succeeds. ischenck mirrors the agreement checkbox and must be true to register.
     */
    String userPw="";
    boolean ischenck=true;


    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_register_layout);
        // 改变状态栏颜色
        StatusBarCompat.setStatusBarColor(this, getResources()
                .getColor(R.color.color_red));
        setKeyboardAutoHide(true);
    }

    @Override
    protected void findViews() {
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar_top);
        if (mToolbar != null) {
            TextView mTitle = (TextView) mToolbar.findViewById(R.id.toolbar_title);
            if (mTitle != null) {
                mTitle.setText("注册");
            }
        }
        // The listener is attached before setChecked(true), so a state change made here is
        // reported to onCheckedChanged; ischenck already starts true, so both agree.
        act_register_alipay.setOnCheckedChangeListener(this);
        act_register_alipay.setChecked(true);
    }

    @Override
    protected void setListeners() {
    }

    @Override
    protected void bindValues() {
        // The helper, presenter and regex util are created before any picker thread starts, since
        // initPicker and the click handler use them.
        mTempDbAreaHelper = new TempDbAreaHelper(this);
        mPrestener = new PreActRegisterImpl(this);
        mTempRegexUtil = new TempRegexUtil();
        tempTimeUtil = new TempTimeUtil(60 * 1000, 1000, mActRegisterGetCode);

            // On Android 6 and later the storage permission state decides how the area load
            // starts; on older versions it starts at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED ||

                        checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) !=
                                PackageManager.PERMISSION_GRANTED
                        ) {
                    // When both permissions are missing their rationale flag, a dialog is shown.
                    // Its confirm button requests both permissions with code 100, and loading
                    // waits for onRequestPermissionsResult. Cancelling leaves pvOptions null, so
                    // address taps do nothing.
                    if (!shouldShowRequestPermissionRationale(Manifest.
                            permission.WRITE_EXTERNAL_STORAGE) &&
                            !shouldShowRequestPermissionRationale(
                                    Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        new AlertDialog.Builder(this)
                                .setMessage("您需要允许内存卡使用权限，才能正常使用当前功能！")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @TargetApi(Build.VERSION_CODES.M)
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        requestPermissions(new String[]{
                                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                                    }
                                })
                                .setNegativeButton("取消", null)
                                .create()
                                .show();
                        return;
                    }
                    //开启线程
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            initPicker(0,parent0Id);
                        }
                    }).start();
                    return;
                }
                    // Both permissions are already granted, so loading starts directly.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            initPicker(0,parent0Id);
                        }
                    }).start();
            } else {
                //开启线程
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        initPicker(0,parent0Id);
                    }
                }).start();
            }
    }

    @Override
    protected void OnViewClicked(View v) {
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //授权后开启线程
        if (requestCode == 100 && grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    initPicker(0,parent0Id);
                }
            }).start();
        }
    }

    /**
     * Single handler for the four clickable bound views, dispatched on view id.
     */
    @OnClick({R.id.act_register_btn, R.id.act_register_get_code,R.id.act_register_adress,R.id.yonghuxie_ly})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_register_btn:
                String userPhone = mActRegisterPhone.getText().toString();
                String userCode = mActRegisterCode.getText().toString();
                userPw = actRegisterPw.getText().toString();
                String tuijianPhone = actRegisterTuijian.getText().toString();
                String adrdress = actRegisterAdress.getText().toString().trim();
                // The checks run in order: the first one that fails shows its toast and ends the
                // submit with break, and the presenter is called only when all pass.
                if (TextUtils.isEmpty(userPhone)||!mTempRegexUtil.checkMobile(userPhone)) {
                    showToast("请输入正确的电话号码");
                    break;
                }
                //匹配手机号码正则
                if (TextUtils.isEmpty(userPhone)|| !mTempRegexUtil.checkMobile(tuijianPhone)) {
                    showToast("请输入正确的推荐人电话号码");
                    break;
                }
                if (TextUtils.isEmpty(userCode)) {
                    showToast("请输入验证码");
                    break;
                }
                // The picker's confirm callback writes this text together with parent2Id and
                // parent3Id.
                if (TextUtils.isEmpty(adrdress)) {
                    showToast("请选择区域");
                    break;
                }
                if (TextUtils.isEmpty(userPw)) {
                    showToast("请输入密码");
                    break;
                }
                if(!ischenck){
                    showToast("您必须同意星河用户协议才能注册");
                    break;
                }
                if (TextUtils.isEmpty(tuijianPhone)) {
                    tuijianPhone="";
                }
                // Passes parent3Id as the area id and parent2Id as the second-level id, matching
                // the presenter's (areaId, proId, ...) parameter order.
                mPrestener.appUserRegister(parent3Id,parent2Id,userPhone,userPw,userCode,tuijianPhone);

                // Stays disabled until the presenter reports back through dismissPro, toLoginAct
                // or setTitle, so a second submit can't start while one is in flight.
                mActRegisterBtn.setEnabled(false);

                break;
            case R.id.act_register_get_code:
                String phone = mActRegisterPhone.getText().toString();

                if (TextUtils.isEmpty(phone)|| !mTempRegexUtil.checkMobile(phone)) {
                    showToast("请输入正确的电话号码");
                    break;
                }
                // On success the presenter calls showDialog, which starts the timer on this view.
                mPrestener.registerCode(phone);
                break;
            case R.id.act_register_adress:
                // pvOptions stays null until initPicker's main-thread step has run, so a tap
                // before the areas have loaded is ignored.
                if (pvOptions != null) {
                    pvOptions.show();
                }
                break;
            case R.id.yonghuxie_ly:
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("title","用户协议");
                intent.putExtra("url","http://www.app-site.example/wap.php/Index/Platformagreement");
                intent.putExtra("url","http://203.0.113.10/portal/userAgreement.html");
                startActivity(intent);
                break;
        }
    }

    /**
     * Runs on a worker thread and handles only position 0. It queries the children of id, then the
     * children of each result, then the children of each of those, building the three parallel
     * lists. The lists are appended to without being cleared first. Picker setup is then posted to
     * the main thread even if loading stopped part way, so the picker shows whatever was loaded.
     */
    private void initPicker(int position,String id) {
        switch (position) {
            case 0:
                try {
                    options0Items = mTempDbAreaHelper.getCityDataByParentId(id);
                    item1.addAll(new ArrayList<TempAreaBean>(options0Items));
                    for(int i=0;i<item1.size();i++){
                        ArrayList<TempAreaBean> item2T= new ArrayList<TempAreaBean>();
                        item2T.addAll(mTempDbAreaHelper.getCityDataByParentId(item1.get(i).getA_id()+""));
                        for (int k=0;k<mTempDbAreaHelper.getCityDataByParentId(item1.get(i).getA_id()+"").size();k++){
                        }
                        items2.add(item2T);
                    }
                    for(int i=0;i<items2.size();i++){
                        ArrayList<ArrayList<TempAreaBean>> items3T = new ArrayList<ArrayList<TempAreaBean>>();
                        for(int j=0;j<items2.get(i).size();j++){
                            ArrayList<TempAreaBean> item3S = new ArrayList<TempAreaBean>();
                            item3S.addAll(mTempDbAreaHelper.getCityDataByParentId(items2.get(i).get(j).getA_id()+""));
                            items3T.add(item3S);
                        }
                        items3.add(new ArrayList<ArrayList<TempAreaBean>>(items3T));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (mTempDbAreaHelper != null) {
                        mTempDbAreaHelper.destory();
                    }
                }

                // The picker and the views must be touched on the main thread, so setup is posted
                // there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Debug.error("-----------------准备好数据库--------------------");
                        //条件选择器初始化
                        if (pvOptions == null) {
                            pvOptions = new OptionsPickerView(ActRegister.this);
                        }
                        //设置三级联动效果
                        pvOptions.setPicker(item1, items2, items3, true);
                        //设置是否循环滚动
                        pvOptions.setCyclic(false, false, false);
                        //设置默认选中的三级项目
                        pvOptions.setSelectOptions(0, 0, 0);
                        //监听确定选择按钮
                        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3) {
                                //返回的分别是三个级别的选中位置
                                String tx = item1.get(options1).getPickerViewText()
                                        + items2.get(options1).get(option2).getPickerViewText()
                                        + items3.get(options1).get(option2).get(options3).getPickerViewText();
                                actRegisterAdress.setText(tx);
                                parent1Id=item1.get(options1).getA_id()+"";
                                parent2Id=items2.get(options1).get(option2).getA_id()+"";
                                parent3Id=items3.get(options1).get(option2).get(options3).getA_id()+"";
                                Debug.error("-------parent1Id--------------"+parent1Id);
                                Debug.error("-------parent2Id--------------"+parent2Id);
                                Debug.error("-------parent3Id--------------"+parent3Id);
                                if(!parent1Id.equals("-1")){
                                    actRegisterAdress.setClickable(true);
                                }
                                // Closes the picker after a confirmed choice if it is still
                                // showing.
                                if (pvOptions.isShowing()) {
                                    pvOptions.dismiss();
                                }
                            }
                        });

                    }
                });
                break;
        }
    }


    /**
     * Called by the presenter once the code request succeeds: starts the timer on the get-code
     * view, then shows a notice whose button only closes it.
     */
    @Override
    public void showDialog() {
        tempTimeUtil.start();
        new AlertDialog.Builder(this)
                .setMessage("验证码已发送，请注意查收")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .create()
                .show();
    }

    /**
     * Second step of the register flow: re-enables submit, stores the phone in TempLoginConfig,
     * then logs in with that phone and the password kept in userPw.
     */
    @Override
    public void toLoginAct(String phone) {
        mActRegisterBtn.setEnabled(true);
        TempLoginConfig.sf_savePhone(phone);
        mPrestener.userLogin(phone,userPw);
    }

    @Override
    public void clearData() {

    }

    /**
     * Last step of the flow: a successful login closes the screen.
     */
    @Override
    public void userLoginSucess(ResponseLoginInfo data) {
        this.finish();
    }

    /**
     * Only re-enables the submit button; the title argument is not used.
     */
    @Override
    public void setTitle(String title) {
        mActRegisterBtn.setEnabled(true);
    }

    @Override
    public void showPro() {
        super.showProgressDialog(false);
    }

    @Override
    public void dismissPro() {
        // Submit is re-enabled here too, since every presenter call ends in dismissPro on
        // completion or error.
        super.dismissProgressDialog();
        mActRegisterBtn.setEnabled(true);
    }

    @Override
    public void toast(String message) {
        showToast(message);
    }

    @Override
    public void showConntectError() {
    }


    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Closes the area database helper before the activity is torn down.
        if (mTempDbAreaHelper != null) {
            mTempDbAreaHelper.destory();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Copies the checkbox state into ischenck, which submit checks before calling the presenter.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(isChecked){
            ischenck=isChecked;
        }else{
            ischenck=isChecked;
        }
    }
}
