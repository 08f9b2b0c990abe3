/*
 * Collects a new store's application (name, phone, a three-level region and six uploaded photos)
 * and hands it on to ActNewTwoStore. On start it requests storage and camera access, loads the
 * region tree from the local area database on a worker thread, and builds the picker on the UI
 * thread. Typing an 11-character phone number that passes the mobile check triggers a server check
 * that drives the check box. Tapping a photo slot records its number in picNum and opens a sheet
 * for capture or gallery; the returned file is uploaded, and the server path is stored in that
 * slot's field. Submit checks that every field is filled and that the user is logged in.
 */
package com.example.administrator.jufuyuan.activity.mycenter.comPromotionCenter.comNewStore;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.example.administrator.jufuyuan.R;
import com.example.administrator.jufuyuan.activity.comLogin.ActLogin;
import com.example.administrator.jufuyuan.api.TempAction;
import com.example.administrator.jufuyuan.config.BaseUriConfig;
import com.example.administrator.jufuyuan.response.TempRes;
import com.example.administrator.jufuyuan.response.myCenter.ResponseUploadUEImg;
import com.example.administrator.jufuyuan.util.statusUtil.statusUtil;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempDataBase.TempAreaBean;
import com.lf.tempcore.tempModule.tempDataBase.TempDbAreaHelper;
import com.lf.tempcore.tempModule.tempDebuger.Debug;
import com.lf.tempcore.tempModule.tempPhotoPick.TempPKHandler;
import com.lf.tempcore.tempModule.tempPhotoPick.TempPKHelper;
import com.lf.tempcore.tempModule.tempPhotoPick.TempPKParams;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempModule.tempUtils.TempPermissionUtil;
import com.lf.tempcore.tempModule.tempUtils.TempRegexUtil;
import com.lf.tempcore.tempResponse.TempResponse;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rey.material.app.BottomSheetDialog;
import com.rey.material.widget.Button;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * Implements TempPKHandler, whose methods near the end of the class supply the pick parameters and
 * receive the outcome of a capture or gallery pick.
 */
public class ActNewStore extends TempActivity implements TempPKHandler {
    @Bind(R.id.act_name_check_id_front_image)
    ImageView actNameCheckIdFrontImage;
    @Bind(R.id.act_name_check_id_front_tv)
    TextView actNameCheckIdFrontTv;
    @Bind(R.id.act_name_check_id_front_layout)
    FrameLayout actNameCheckIdFrontLayout;
    @Bind(R.id.act_name_check_id_back_image)
    ImageView actNameCheckIdBackImage;
    @Bind(R.id.act_name_check_id_back_tv)
    TextView actNameCheckIdBackTv;
    @Bind(R.id.act_name_check_id_back_layout)
    FrameLayout actNameCheckIdBackLayout;
    @Bind(R.id.act_name_check_id_back_license)
    ImageView actNameCheckIdBackLicense;
    @Bind(R.id.act_name_check_id_back_tv_license)
    TextView actNameCheckIdBackTvLicense;
    @Bind(R.id.act_name_check_id_license_layout)
    FrameLayout actNameCheckIdLicenseLayout;
    @Bind(R.id.newstore_commit_btn)
    Button newstoreCommitBtn;
    @Bind(R.id.act_new_store_name)
    EditText act_new_store_name;
    @Bind(R.id.act_new_store_phone)
    EditText act_new_store_phone;
    @Bind(R.id.act_new_store_area)
    TextView act_new_store_area;
    @Bind(R.id.act_new_store_adress)
    EditText act_new_store_adress;
    @Bind(R.id.act_new_store_area_layout)
    LinearLayout act_new_store_area_layout;
    @Bind(R.id.act_new_store_phone_checkbox)
    CheckBox act_new_store_phone_checkbox;
    @Bind(R.id.act_name_jingying_id_zhengmain_layout)
    FrameLayout act_name_jingying_id_zhengmain_layout;
    @Bind(R.id.act_name_jingying_id_zhengmain_image)
    ImageView act_name_jingying_id_zhengmain_image;
    @Bind(R.id.act_name_jingying_id_zhengmain_tv)
    TextView act_name_jingying_id_zhengmain_tv;
    @Bind(R.id.act_name_jingying_id_back_layout)
    FrameLayout act_name_jingying_id_back_layout;
    @Bind(R.id.act_name_jingying_id_back_image)
    ImageView act_name_jingying_id_back_image;
    @Bind(R.id.act_name_jingying_id_back_tv)
    TextView act_name_jingying_id_back_tv;
    @Bind(R.id.act_name_check_id_jingying_license_layout)
    FrameLayout act_name_check_id_jingying_license_layout;
    @Bind(R.id.act_name_check_id_jingying_license)
    ImageView act_name_check_id_jingying_license;
    @Bind(R.id.act_name_check_id_jingying_tv_license)
    TextView act_name_check_id_jingying_tv_license;
    /**
     * Rebuilt on every slot tap and kept so that the quit row and a successful upload can dismiss
     * the sheet that is showing.
     */
    private BottomSheetDialog mDialog;
    /**
     * Created in setListeners with compress switched on and passed to both the capture and gallery
     * intents; onDestroy clears the cached file at its uri.
     */
    private TempPKParams params;
    /**
     * Server paths of the six uploads, filled by upLoadImageSuccess according to slot numbers 1 to
     * 6. Each stays null until its slot uploads successfully, and submit refuses to continue while
     * any of them is empty.
     */
    private String mgcoImage1, mgcoImage2, mgcoImage3, mgcoImage4, mgcoImage5, mgcoImage6;
    /**
     * Slot number of the last photo tap, from 1 to 6. It is read only when an upload answers, so
     * the image lands in whichever slot was tapped most recently.
     */
    private int picNum;
    /**
     * Snapshots of the text fields. The text watcher also sets phone just before the availability
     * check reads it.
     */
    private String name, phone, address;
    private TempRegexUtil tempRegexUtil;
    //是否已获得拍照权限
    private boolean isCameraGranted=false;
    private RxPermissions rxPermissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Sets the layout and requests permissions through TempPermissionUtil under code 100, the same
     * code that onRequestPermissionsResult checks.
     */
    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_store);
        statusUtil.setMiuiStatusBarDarkMode(this, true);
        TempPermissionUtil.requestWriteAndReadPermissionGroup(this,100);
    }

    /**
     * Only the toolbar title is set here. Both lookups are null-checked, so a layout without the
     * toolbar or its title view still loads.
     */
    @Override
    protected void findViews() {
        Toolbar mToolbar = (Toolbar) this.findViewById(R.id.toolbar_top);
        if (mToolbar != null) {
            TextView mTitle = (TextView) mToolbar.findViewById(R.id.toolbar_title);
            if (mTitle != null) {
                mTitle.setText("商家信息");
            }
        }
    }

    /**
     * params has to exist before any slot tap reaches the capture or gallery intent. Region
     * loading also starts here.
     */
    @Override
    protected void setListeners() {
        params = new TempPKParams();
        params.compress = true;
        tempRegexUtil = new TempRegexUtil();
        prepareAreaSelect();
    }
    /**
     * The helper is created before any branch because initPicker uses it on a worker thread. When
     * the dialog branch is taken, the areas are loaded in onRequestPermissionsResult once both
     * permissions are granted.
     */
    private void prepareAreaSelect() {
        mTempDbAreaHelper = new TempDbAreaHelper(this);
        // Every path except the dialog ends in the same worker-thread call, initPicker(0,
        // parent0Id), which fills the picker starting from parent id "2".
        if (Build.VERSION.SDK_INT >= 23) {
            //检测是否有写的权限
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                    checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                        shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {

                } else {
                    // 没有权限 申请权限
                    new AlertDialog.Builder(this)
                            .setMessage("您需要允许内存卡使用权限，才能正常使用当前功能！")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                @TargetApi(Build.VERSION_CODES.M)
                                public void onClick(DialogInterface dialog, int which) {
                                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                                }
                            }).setNegativeButton("取消", null).create().show();
                    // Returning here leaves loading to onRequestPermissionsResult. If the user
                    // cancels or denies, pvOptions stays null and taps on the area row do nothing.
                    return;
                }
                // 曾拒绝过权限 直接执行
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        initPicker(0, parent0Id);
                    }
                }).start();
                return;
            }

            // 有权限 直接执行
            new Thread(new Runnable() {
                @Override
                public void run() {
                    initPicker(0, parent0Id);
                }
            }).start();

        } else {// 低版本无需运行时权限 直接执行
            new Thread(new Runnable() {
                @Override
                public void run() {
                    initPicker(0, parent0Id);
                }
            }).start();
        }
    }

    @Override
    protected void bindValues() {
        //开启拍照权限申请
        rxPermissions = new RxPermissions(this);
        // The camera result is the only writer of isCameraGranted in this class. Every image slot
        // tap checks it, so after a denial no slot opens until this request runs again.
        rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean granted) {
                if (granted) {//允许
                    isCameraGranted = true;
                } else {//不允许
                    isCameraGranted = false;
                    showToast("需要开启相关权限以完成申请哦~！");
                }
            }
        });
        // Only an entry of exactly 11 characters after trimming is checked. One that passes
        // checkMobile goes to the server; one that fails shows the box unchecked along with a
        // toast; any other length hides the box.
        act_new_store_phone.addTextChangedListener(new TextWatcher() {
            private CharSequence charSequence;

            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
                this.charSequence = s;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // For example, typing the eleventh digit makes the length 11 and triggers the
                // check; deleting one digit brings it to 10 and hides the box again.
                if (act_new_store_phone.getText().toString().trim().length()==11){
                    if (tempRegexUtil.checkMobile(act_new_store_phone.getText().toString().trim())) {
                        //已经输入号码，开始验证手机号是否可用
                        phone = act_new_store_phone.getText().toString().trim();
                        // phone must be assigned before this call, because the request reads the
                        // field rather than taking an argument.
                        validationUserPhoneIsUsable();
                    }else {
                        act_new_store_phone_checkbox.setChecked(false);
                        act_new_store_phone_checkbox.setVisibility(View.VISIBLE);
                        showToast("电话号码不正确，请重新输入");
                    }
                } else{
                    act_new_store_phone_checkbox.setChecked(false);
                    act_new_store_phone_checkbox.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    @OnClick({R.id.act_name_check_id_front_layout, R.id.act_name_check_id_back_layout,
            R.id.act_name_check_id_license_layout, R.id.newstore_commit_btn,R.id.act_new_store_name,
            R.id.act_new_store_phone,R.id.act_new_store_adress,R.id.act_new_store_area_layout,
            R.id.act_name_jingying_id_zhengmain_layout,R.id.act_name_jingying_id_back_layout,
            R.id.act_name_check_id_jingying_license_layout
    })
    protected void OnViewClicked(View v) {
        // All three inputs lose focusability on every click, and only the tapped input gets it
        // back below. Tapping a photo slot, the area row or submit therefore leaves none of them
        // focusable.
        act_new_store_name.setFocusable(false);
        act_new_store_phone.setFocusable(false);
        act_new_store_adress.setFocusable(false);
        switch (v.getId()) {
            case R.id.act_name_check_id_front_layout:
                // Each photo slot is gated on isCameraGranted, even when the gallery row would be
                // chosen. picNum is set before the sheet opens because the upload result uses it
                // to choose the slot.
                if (isCameraGranted){
                    picNum = 1;
                    initDialog();
                }else {
                    showToast("请开启拍照权限");
                }
                break;
            case R.id.act_name_check_id_back_layout:
                if (isCameraGranted){
                    picNum = 2;
                    initDialog();
                }else {
                    showToast("请开启拍照权限");
                }
                break;
            case R.id.act_name_check_id_license_layout:
                if (isCameraGranted){
                    picNum = 3;
                    initDialog();
                }else {
                    showToast("请开启拍照权限");
                }
                break;
            case R.id.act_new_store_name:
                // Focusability has to be restored here before requestFocus; without it, the
                // setFocusable(false) above would leave the field unable to take input.
                act_new_store_name.setFocusable(true);
                act_new_store_name.setFocusableInTouchMode(true);
                act_new_store_name.requestFocus();
                act_new_store_name.findFocus();
                break;
            case R.id.act_new_store_phone:
                act_new_store_phone.setFocusable(true);
                act_new_store_phone.setFocusableInTouchMode(true);
                act_new_store_phone.requestFocus();
                act_new_store_phone.findFocus();
                break;
            case R.id.act_new_store_area_layout:
                // pvOptions is created only once initPicker's UI step has run, so this tap is
                // ignored until the region data is loaded.
                if (pvOptions!=null){
                    pvOptions.show();
                }
                break;
            case R.id.act_new_store_adress:
                act_new_store_adress.setFocusable(true);
                act_new_store_adress.setFocusableInTouchMode(true);
                act_new_store_adress.requestFocus();
                act_new_store_adress.findFocus();
                break;
            case R.id.act_name_jingying_id_zhengmain_layout:
                if (isCameraGranted){
                    picNum = 4;
                    initDialog();
                }else {
                    showToast("请开启拍照权限");
                }
                break;
                case R.id.act_name_jingying_id_back_layout:
                if (isCameraGranted){
                    picNum = 5;
                    initDialog();
                }else {
                    showToast("请开启拍照权限");
                }
                break;
            case R.id.act_name_check_id_jingying_license_layout:
                if (isCameraGranted){
                    picNum = 6;
                    initDialog();
                }else {
                    showToast("请开启拍照权限");
                }
                break;
            // Submit needs every text field, a chosen area and all six server paths. areaName is
            // set only by the picker, so the area row must have been used.
            case R.id.newstore_commit_btn:
                name = act_new_store_name.getText().toString().trim();
                phone = act_new_store_phone.getText().toString().trim();
                address = act_new_store_adress.getText().toString().trim();
                if (!TextUtils.isEmpty(name)&&!TextUtils.isEmpty(phone)&&
                        !TextUtils.isEmpty(areaName)&&!TextUtils.isEmpty(address)&&
                        !TextUtils.isEmpty(mgcoImage1)&&!TextUtils.isEmpty(mgcoImage2)
                        &&!TextUtils.isEmpty(mgcoImage3)&&!TextUtils.isEmpty(mgcoImage4)
                        &&!TextUtils.isEmpty(mgcoImage5)&&!TextUtils.isEmpty(mgcoImage6)){
                    // The check box set by the server check is not read here; only the local
                    // pattern check decides.
                    if (!tempRegexUtil.checkMobile(phone)) {
                        showToast("输入电话号码有误");
                        return;
                    }else {
                        if (TempLoginConfig.sf_getLoginState()) {
                            Intent intent = new Intent(this, ActNewTwoStore.class);
                            intent.putExtra("name", name);
                            intent.putExtra("phone", phone);
                            intent.putExtra("address", address);
                            // Slots map to extras in order: 1 and 2 become msapIdcardFront and
                            // msapIdcardBack, 3 becomes msapLicense, 4 and 5 the
                            // msapOriginalIdcard pair, and 6 msapOperatLicense.
                            intent.putExtra("msapIdcardFront", mgcoImage1);
                            intent.putExtra("msapIdcardBack", mgcoImage2);
                            intent.putExtra("msapLicense", mgcoImage3);
                            intent.putExtra("msapOriginalIdcardFront", mgcoImage4);
                            intent.putExtra("msapOriginalIdcardBack", mgcoImage5);
                            intent.putExtra("msapOperatLicense", mgcoImage6);
                            // Only the second- and third-level region ids are passed; the
                            // first-level id and the area text stay here.
                            intent.putExtra("parent2Id", parent2Id);
                            intent.putExtra("parent3Id", parent3Id);
                            // Started for a result under FIRST_REQUEST_DANWEI, so onActivityResult
                            // can close this screen once the next step returns data.
                            startActivityForResult(intent, FIRST_REQUEST_DANWEI);
                        } else {
                            // Without a login, ActLogin opens with plain startActivity, so nothing
                            // here reacts to its result and submit has to be tapped again.
                            showToast("请先登录");
                            Intent intent = new Intent(getContext(), ActLogin.class);
                            startActivity(intent);
                        }
                    }
                }else {
                    showToast("申请内容不完整！");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends the stored user id, online key and password from TempLoginConfig along with the phone.
     * With flag 1, a result of "1" shows the box checked and any other result shows it unchecked.
     * Any other flag shows the server message, and a network error shows the connection toast. The
     * box keeps its state while the request runs.
     */
    private void validationUserPhoneIsUsable(){
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).
                validationUserPhoneIsUsable(TempLoginConfig.sf_getSueid(),TempLoginConfig.sf_getOnLineKey(),TempLoginConfig.sf_getPassWord(),phone), new TempRemoteApiFactory.OnCallBack<TempRes>() {
            @Override
            public void onSucceed(TempRes data) {
                if (data.getFlag()==1){
                    if (data.getResult().equals("1")){
                        act_new_store_phone_checkbox.setChecked(true);
                        act_new_store_phone_checkbox.setVisibility(View.VISIBLE);
                    }else {
                        act_new_store_phone_checkbox.setChecked(false);
                        act_new_store_phone_checkbox.setVisibility(View.VISIBLE);
                    }
                }else {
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
    //验证电话是否可用，可用给个提示
    private void validationUserPhoneSuccess(TempResponse data) {
        act_new_store_phone_checkbox.setChecked(true);
        act_new_store_phone_checkbox.setVisibility(View.VISIBLE);
        showToast(data.getMsg());
    }

    private void saveStoreApplySuccess(TempResponse data) {
        showToast(data.getMsg());
    }


    /**
     * Builds a fresh bottom sheet each time, with the shared clickListener on its three rows; the
     * sheet can be cancelled and is closed by a touch outside it.
     */
    private void initDialog() {
        mDialog = new BottomSheetDialog(this);
        View view = getLayoutInflater().inflate(R.layout.pop_act_peraonal_info_pics_layout, null);
        mDialog.contentView(view).cancelable(true).canceledOnTouchOutside(true).show();
        view.findViewById(R.id.pop_quit_layout).setOnClickListener(clickListener);
        view.findViewById(R.id.pop_take_pic_layout).setOnClickListener(clickListener);
        view.findViewById(R.id.pop_choose_pic_layout).setOnClickListener(clickListener);
    }

    /**
     * Capture and gallery start the picker activities and leave the sheet open; upLoadImageSuccess
     * closes it after a successful upload.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.pop_take_pic_layout:
                    // REQUEST_CODE_CAPTURE and REQUEST_CODE_GALLERY differ from FIRST_REQUEST_DANWEI
                    // (7), so onActivityResult hands them to TempPKHelper.onResult.
                    startActivityForResult(TempPKHelper.makeCaptureIntent(params), TempPKHelper.REQUEST_CODE_CAPTURE);
                    break;
                case R.id.pop_choose_pic_layout:
                    startActivityForResult(TempPKHelper.makeGalleryIntent(params), TempPKHelper.REQUEST_CODE_GALLERY);
                    break;
                case R.id.pop_quit_layout:
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onSucceed(Uri uri) {
        Debug.info("ActPersonalInfo", "Uri in path=" + uri.getPath());
        uploadImage(new String[]{uri.getPath()});
    }

    /**
     * Adds one multipart body for each file that exists, keyed by a string that carries the file
     * name. A missing file gets a toast and is left out of the map.
     */
    private void uploadImage(String[] filePath) {
        // 图片上传
        Map<String, RequestBody> map = new HashMap<String, RequestBody>();
        for (int i = 0; i < filePath.length; i++) {
            Debug.error("filePath"+i+" :"+filePath[i]);
            File currentFile = new File(filePath[i]);
            if (currentFile.exists()) {
                RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), currentFile);
                // The file name is the last piece after splitting on "/"; for /sdcard/DCIM/a1.png
                // the pieces end with "DCIM", "a1.png", so name is a1.png.
                String[] arraypath = filePath[i].split("/");
                String name = arraypath[arraypath.length - 1];
                Debug.info("file name=" + name);
                // The key closes the part name with a quote and appends a filename attribute, so
                // once wrapped in quotes as the part name the header reads name="image";
                // filename="a1.png".
                map.put("image\"; filename=\"" + name, fileBody);
            }else {
                showToast(filePath[i]+"文件不存在");
            }
        }
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).uploadUEImg(map), new TempRemoteApiFactory.OnCallBack<ResponseUploadUEImg>() {
            @Override
            public void onSucceed(ResponseUploadUEImg data) {
                // Only a state of exactly "SUCCESS" counts. Any other state shows a retry toast
                // and leaves the slot as it was.
                if (data.getState().equals("SUCCESS")) {
                    upLoadImageSuccess(data);
                } else {
                    showToast("操作失败，请重试");
                }
            }

            @Override
            public void onCompleted() {
                // The progress dialog is dismissed on completion and on error alike, so whichever
                // way the call ends clears it.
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
     * Stores the returned title as the slot's server path, hides the slot's hint text, and loads
     * the image from the full URL built by BaseUriConfig.makeImageUrl. For example, with picNum 5
     * the title goes into mgcoImage5 and is shown in act_name_jingying_id_back_image. Uploading to
     * the same slot again overwrites its path.
     */
    private void upLoadImageSuccess(ResponseUploadUEImg data) {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        switch (picNum) {
            case 1:
                mgcoImage1 = data.getTitle();
                actNameCheckIdFrontTv.setVisibility(View.GONE);
                ImageLoader.getInstance().displayImage(BaseUriConfig.makeImageUrl(data.getTitle()), actNameCheckIdFrontImage);
                break;
            case 2:
                mgcoImage2 = data.getTitle();
                actNameCheckIdBackTv.setVisibility(View.GONE);
                ImageLoader.getInstance().displayImage(BaseUriConfig.makeImageUrl(data.getTitle()), actNameCheckIdBackImage);
                break;
            case 3:
                mgcoImage3 = data.getTitle();
                actNameCheckIdBackTvLicense.setVisibility(View.GONE);
                ImageLoader.getInstance().displayImage(BaseUriConfig.makeImageUrl(data.getTitle()), actNameCheckIdBackLicense);
                break;
            case 4:
                mgcoImage4 = data.getTitle();
                act_name_jingying_id_zhengmain_tv.setVisibility(View.GONE);
                ImageLoader.getInstance().displayImage(BaseUriConfig.makeImageUrl(data.getTitle()), act_name_jingying_id_zhengmain_image);
                break;
            case 5:
                mgcoImage5 = data.getTitle();
                act_name_jingying_id_back_tv.setVisibility(View.GONE);
                ImageLoader.getInstance().displayImage(BaseUriConfig.makeImageUrl(data.getTitle()), act_name_jingying_id_back_image);
                break;
            case 6:
                mgcoImage6 = data.getTitle();
                act_name_check_id_jingying_tv_license.setVisibility(View.GONE);
                ImageLoader.getInstance().displayImage(BaseUriConfig.makeImageUrl(data.getTitle()), act_name_check_id_jingying_license);
                break;
            default:
                break;
        }
    }

    /**
     * Opened in prepareAreaSelect and closed in onDestroy; initPicker also closes it when a query
     * throws.
     */
    private TempDbAreaHelper mTempDbAreaHelper;
    private List<TempAreaBean> options0Items = new ArrayList<>();
    private List<TempAreaBean> options1Items = new ArrayList<>();
    private List<TempAreaBean> options2Items = new ArrayList<>();
    private OptionsPickerView pvOptions;

    /**
     * parent0Id is the parent id queried for the first level. The other three start as "-1" and
     * are replaced by the ids chosen in the picker, so "-1" means no choice yet.
     */
    private String parent0Id = "2", parent1Id = "-1", parent2Id = "-1", parent3Id = "-1";
    private final String TAG = "ActEditAddress";
    /**
     * The three lists are indexed in parallel for the picker: items2.get(i) holds the children of
     * item1.get(i), and items3.get(i).get(j) holds the children of items2.get(i).get(j). They are
     * only ever appended to, so each load adds rows after any that are already there.
     */
    private ArrayList<TempAreaBean> item1 = new ArrayList<>();
    private ArrayList<ArrayList<TempAreaBean>> items2 = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<TempAreaBean>>> items3 = new ArrayList<>();
    /**
     * Set only by the picker, as the three chosen ids joined by commas; submit treats it as
     * required.
     */
    private String areaName;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 授权后 加载地区
        if (requestCode == 100 && grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    initPicker(0, parent0Id);
                }
            }).start();
        }
    }

    /**
     * 查询数据，准备解析
     *
     * @param currentItem 查询级别
     * @param parentId    依赖的id
     */
    private void initPicker(int currentItem, String parentId) {
        // Only level 0 is handled; any other currentItem does nothing. Running on a worker thread,
        // it queries the first level for parentId, then once per first-level row, then once per
        // second-level row.
        switch (currentItem) {
            case 0:
                // 查询数据
                try {
                    options0Items = mTempDbAreaHelper.getCityDataByParentId(parentId);
                    item1.addAll(new ArrayList<>(options0Items));
                    for (int i = 0; i < item1.size(); i++) {
                        ArrayList<TempAreaBean> item2T = new ArrayList<>();
                        item2T.addAll(mTempDbAreaHelper.getCityDataByParentId(item1.get(i).getA_id() + ""));
                        for (int k = 0; k < mTempDbAreaHelper.getCityDataByParentId(item1.get(i).getA_id() + "").size(); k++) {
                        }
                        items2.add(item2T);
                    }

                    for (int i = 0; i < items2.size(); i++) {
                        ArrayList<ArrayList<TempAreaBean>> items3T = new ArrayList<>();
                        for (int j = 0; j < items2.get(i).size(); j++) {
                            ArrayList<TempAreaBean> item3S = new ArrayList<>();
                            item3S.addAll(mTempDbAreaHelper.getCityDataByParentId(items2.get(i).get(j).getA_id() + ""));
                            items3T.add(item3S);
                        }
                        items3.add(new ArrayList<>(items3T));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (mTempDbAreaHelper != null) mTempDbAreaHelper.destory();
                }
                // The picker is a view, so it is created and filled on the UI thread; an existing
                // pvOptions is reused.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Debug.error("-----------------准备好数据库--------------------");
                        //三级联动效果
                        if (pvOptions == null) {
                            pvOptions = new OptionsPickerView(ActNewStore.this);
                        }
                        //设置三级联动效果
                        pvOptions.setPicker(item1, items2, items3, true);
                        //设置不循环，默认选中的三级项目
                        pvOptions.setCyclic(false, false, false);
                        pvOptions.setSelectOptions(0,
                                0, 0);
                        //监听确定选择按钮
                        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {

                            @Override
                            public void onOptionsSelect(int options1,
                                                        int option2,
                                                        int options3) {
                                Debug.error(TAG, "options0Items选中名称=" +
                                        item1.get(options1).getPickerViewText());
                                act_new_store_area.setText(item1.get(options1).getPickerViewText()
                                        + items2.get(options1).get(option2).getPickerViewText()
                                        + items3.get(options1).get(option2).get(options3).getPickerViewText());
                                parent1Id = item1.get(options1).getA_id() + "";
                                parent2Id = items2.get(options1).get(option2).getA_id() + "";
                                parent3Id = items3.get(options1).get(option2).get(options3).getA_id() + "";
                                //输入到本地
                                input();
                                areaName = parent1Id + "," + parent2Id + "," + parent3Id;
                                Debug.error("-------areaNameareaNameareaNameareaName--------------" + areaName);
                                Debug.error("-------parent1Id--------------" + parent1Id);
                                Debug.error("-------parent2Id--------------" + parent2Id);
                                Debug.error("-------parent3Id--------------" + parent3Id);

                                if (!parent1Id.equals("-1")) {
                                    Debug.info(TAG, "解锁市点击");
                                }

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

    private void output() { //输出
        SharedPreferences shared = this.getSharedPreferences("mypsd", android.content.Context.MODE_PRIVATE);
        String UserProvince = shared.getString("UserProvince", "");
        String UserProvince1 = shared.getString("UserProvince1", "");
        act_new_store_area.setText(UserProvince);
        act_new_store_area.setText(UserProvince1);
    }

    /**
     * Writes the area text under both UserProvince and UserProvince1 in the private "mypsd"
     * preferences; commit writes synchronously on the calling thread.
     */
    private void input() {  //保存
        SharedPreferences.Editor editor = getSharedPreferences("mypsd", MODE_PRIVATE).edit();
        editor.putString("UserProvince", act_new_store_area.getText().toString());
        editor.putString("UserProvince1", act_new_store_area.getText().toString());
        editor.commit();
    }

    @Override
    public void onCancel() {
        Debug.info("ActPersonalInfo", "onCancel");
    }

    @Override
    public void onFailed(String message) {
        Debug.info("ActPersonalInfo", message);
    }

    @Override
    public TempPKParams getPkParams() {
        return params;
    }

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // Clears the file cached for the last capture and closes the area database before the
        // activity goes away.
        if (getPkParams() != null) {
            TempPKHelper.clearCachedByUri(getPkParams().uri);
        }
        if (mTempDbAreaHelper != null) mTempDbAreaHelper.destory();
        super.onDestroy();
    }
    /**
     * Request code for ActNewTwoStore, checked in onActivityResult.
     */
    private final int FIRST_REQUEST_DANWEI = 0x7;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FIRST_REQUEST_DANWEI) {
            if (data!=null){
                finish();
            }
        } else {
            TempPKHelper.onResult(this, requestCode, resultCode, data);
        }
    }
}
