/*
 * Collects the second half of a store application and submits it. Each of the two photo slots is
 * filled in the same way: tap the slot, capture or pick an image through TempPKHelper, upload it,
 * and store the name the server returns in that slot's field. Submit requires the three text
 * fields and both stored names. It then sends them together with the first-step values read from
 * this activity's intent extras and the login credentials. The shared picNum field links the slot
 * tap to the later upload result, so only one slot can be pending at a time.
 */
package com.example.administrator.jufuyuan.activity.mycenter.comPromotionCenter.comNewStore;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.jufuyuan.R;
import com.example.administrator.jufuyuan.api.TempAction;
import com.example.administrator.jufuyuan.config.BaseUriConfig;
import com.example.administrator.jufuyuan.response.myCenter.ResponseUploadUEImg;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempPhotoPick.TempPKHandler;
import com.lf.tempcore.tempModule.tempPhotoPick.TempPKHelper;
import com.lf.tempcore.tempModule.tempPhotoPick.TempPKParams;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempResponse.TempResponse;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rey.material.app.BottomSheetDialog;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

/**
 * Second step of the store application: the application text, the contract dates and the shop's
 * face and inside photos, sent with what ActNewStore hands over to saveStoreApply. On success it
 * returns a result intent, so ActNewStore closes too.
 */
public class ActNewTwoStore extends TempActivity implements TempPKHandler {
    private EditText mApplication, mContractHome, mContractEnd;
    private ImageView mFaceImage, mInsideImage;
    private TextView mFaceTv, mInsideTv;
    private BottomSheetDialog mDialog;
    /**
     * Shared picker settings. compress is turned on in setListeners; the object is then handed to
     * the capture and gallery intents and returned by getPkParams, and its uri's cached file is
     * cleared in onDestroy.
     */
    private TempPKParams params;
    /**
     * Stays false until the permission request in bindValues answers; until it is true, pickPhoto
     * refuses to open the picker.
     */
    private boolean isCameraGranted = false;
    /** The slot the next upload fills: 1 face photo, 2 inside photo. */
    private int picNum;
    /**
     * The names returned by the upload service for the face and inside slots. A null or empty
     * value means that photo is not uploaded yet, which blocks submit.
     */
    private String msapFaceImage, msapInsideImage;

    /**
     * A single listener routes the two photo layouts and the commit button to OnViewClicked.
     */
    private View.OnClickListener viewClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            OnViewClicked(v);
        }
    };

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_two_store);
    }

    @Override
    protected void findViews() {
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar_top);
        ((TextView) mToolbar.findViewById(R.id.toolbar_title)).setText("开店申请");
        mApplication = (EditText) findViewById(R.id.act_new_two_store_application);
        mContractHome = (EditText) findViewById(R.id.act_new_two_store_contract_home);
        mContractEnd = (EditText) findViewById(R.id.act_new_two_store_contract_end);
        mFaceImage = (ImageView) findViewById(R.id.act_new_two_store_face_image);
        mInsideImage = (ImageView) findViewById(R.id.act_new_two_store_inside_image);
        mFaceTv = (TextView) findViewById(R.id.act_new_two_store_face_tv);
        mInsideTv = (TextView) findViewById(R.id.act_new_two_store_inside_tv);
    }

    @Override
    protected void setListeners() {
        params = new TempPKParams();
        // params is created here, before any click can reach pickPhoto; getPkParams and onDestroy
        // read this same instance.
        params.compress = true;
        findViewById(R.id.act_new_two_store_face_layout).setOnClickListener(viewClicked);
        findViewById(R.id.act_new_two_store_inside_layout).setOnClickListener(viewClicked);
        findViewById(R.id.act_new_two_store_commit).setOnClickListener(viewClicked);
    }

    @Override
    protected void bindValues() {
        // The answer arrives asynchronously. A denial is remembered, and every later photo tap
        // then shows a toast instead of opening the picker.
        new RxPermissions(this).request(Manifest.permission.CAMERA).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean granted) {
                isCameraGranted = granted;
                if (!granted) {
                    showToast("需要开启相关权限以完成申请哦~！");
                }
            }
        });
    }

    @Override
    protected void OnViewClicked(View v) {
        switch (v.getId()) {
            case R.id.act_new_two_store_face_layout:
                pickPhoto(1);
                break;
            case R.id.act_new_two_store_inside_layout:
                pickPhoto(2);
                break;
            case R.id.act_new_two_store_commit:
                saveStoreApply();
                break;
            default:
                break;
        }
    }

    private void pickPhoto(int slot) {
        if (!isCameraGranted) {
            showToast("请开启拍照权限");
            return;
        }
        // Recorded before the dialog opens and read only when an upload returns. Tapping the other
        // slot before an upload finishes makes that result fill the other slot.
        picNum = slot;
        // A new dialog is built on each tap and replaces mDialog, so upLoadImageSuccess only
        // dismisses the latest one.
        mDialog = new BottomSheetDialog(this);
        View view = getLayoutInflater().inflate(R.layout.pop_act_peraonal_info_pics_layout, null);
        mDialog.contentView(view).cancelable(true).canceledOnTouchOutside(true).show();
        view.findViewById(R.id.pop_take_pic_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The capture or gallery result returns through onActivityResult, which passes it,
                // with this activity as the handler, to TempPKHelper.onResult.
                startActivityForResult(TempPKHelper.makeCaptureIntent(params), TempPKHelper.REQUEST_CODE_CAPTURE);
            }
        });
        view.findViewById(R.id.pop_choose_pic_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(TempPKHelper.makeGalleryIntent(params), TempPKHelper.REQUEST_CODE_GALLERY);
            }
        });
        view.findViewById(R.id.pop_quit_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
    }

    @Override
    public void onSucceed(Uri uri) {
        // The image is read from the uri's path, so the uri handed back must point at a local
        // file.
        File file = new File(uri.getPath());
        Map<String, RequestBody> map = new HashMap<String, RequestBody>();
        // The key closes the part name with a quote and appends a filename attribute. Where the
        // key is written into the form-data header, the part is named image and carries the file's
        // name. The body is labelled image/png whatever the picked file's actual format.
        map.put("image\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
        showProgressDialog(false);
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).uploadUEImg(map),
                new TempRemoteApiFactory.OnCallBack<ResponseUploadUEImg>() {
                    @Override
                    public void onSucceed(ResponseUploadUEImg data) {
                        // Success means the state string SUCCESS, compared case-sensitively. Any
                        // other state leaves the slot empty and shows a retry toast.
                        if ("SUCCESS".equals(data.getState())) {
                            upLoadImageSuccess(data.getTitle());
                        } else {
                            showToast("操作失败，请重试");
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
     * The picker dialog stays open during the upload and is closed only after a successful one.
     */
    private void upLoadImageSuccess(String title) {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // picNum is 1 or 2, as set by pickPhoto; any other value stores nothing and changes no
        // view.
        if (picNum == 1) {
            msapFaceImage = title;
            mFaceTv.setVisibility(View.GONE);
            // The placeholder label is hidden and the photo is loaded from the address
            // BaseUriConfig builds from the returned name.
            ImageLoader.getInstance().displayImage(BaseUriConfig.makeImageUrl(title), mFaceImage);
        } else if (picNum == 2) {
            msapInsideImage = title;
            mInsideTv.setVisibility(View.GONE);
            ImageLoader.getInstance().displayImage(BaseUriConfig.makeImageUrl(title), mInsideImage);
        }
    }

    private void saveStoreApply() {
        String application = mApplication.getText().toString().trim();
        String contractHome = mContractHome.getText().toString().trim();
        String contractEnd = mContractEnd.getText().toString().trim();
        // Any empty value stops the submit with one generic toast that does not say which field is
        // missing.
        if (TextUtils.isEmpty(application) || TextUtils.isEmpty(contractHome) || TextUtils.isEmpty(contractEnd)
                || TextUtils.isEmpty(msapFaceImage) || TextUtils.isEmpty(msapInsideImage)) {
            showToast("申请内容不完整！");
            return;
        }
        // The first-step values come from this activity's intent extras; getStringExtra gives null
        // for any extra that is absent, and that null is sent as is.
        Intent in = getIntent();
        showProgressDialog(false);
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).saveStoreApply(
                in.getStringExtra("address"), application, in.getStringExtra("parent3Id"),
                in.getStringExtra("parent2Id"), contractEnd, contractHome, msapFaceImage,
                in.getStringExtra("msapIdcardBack"), in.getStringExtra("msapIdcardFront"), msapInsideImage,
                in.getStringExtra("msapLicense"), in.getStringExtra("name"), in.getStringExtra("msapOperatLicense"),
                in.getStringExtra("msapOriginalIdcardBack"), in.getStringExtra("msapOriginalIdcardFront"),
                in.getStringExtra("phone"), TempLoginConfig.sf_getSueid(), TempLoginConfig.sf_getOnLineKey(),
                TempLoginConfig.sf_getPassWord()), new TempRemoteApiFactory.OnCallBack<TempResponse>() {
            @Override
            public void onSucceed(TempResponse data) {
                showToast(data.getMsg());
                if (data.getFlag() == 1) {
                    // The returned intent carries no data; the caller only sees the RESULT_OK
                    // code.
                    setResult(RESULT_OK, new Intent());
                    finish();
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
     * A cancelled pick does nothing here, so the dialog stays open and the user can choose again.
     */
    @Override
    public void onCancel() {
    }

    @Override
    public void onFailed(String message) {
        showToast(message);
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded with its request code, which lets TempPKHelper tell capture
        // results from gallery results.
        TempPKHelper.onResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Removes the picker's cached file for the uri last held in params before the activity is
        // destroyed.
        TempPKHelper.clearCachedByUri(params.uri);
        super.onDestroy();
    }
}
