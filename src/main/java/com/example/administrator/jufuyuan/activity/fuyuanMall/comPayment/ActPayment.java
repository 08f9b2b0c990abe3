/*
 * Lets the user pick one of five payment ways and pays the orders passed in through the intent's
 * extras. choose records the way in way and moves the check marks, and the pay button sends pay
 * down one of three paths. The balance way first asks the server whether a pay password exists,
 * then shows the password dialog, whose finishPwd calls saveRedPayOder. The offline way needs
 * voucher filled by a gallery pick that onSucceed uploads before it calls saveOfflineTransfer, and
 * the other three ways hand the orders to OnlinePay. The two server payment calls share
 * paidCallBack, which closes the screen once the server reports flag 1.
 */
package com.example.administrator.jufuyuan.activity.fuyuanMall.comPayment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.administrator.jufuyuan.R;
import com.example.administrator.jufuyuan.activity.mycenter.comPassword.comPayPassword.ActResetPayNewPassword;
import com.example.administrator.jufuyuan.api.TempAction;
import com.example.administrator.jufuyuan.config.BaseUriConfig;
import com.example.administrator.jufuyuan.response.TempResp;
import com.example.administrator.jufuyuan.response.myCenter.ResponseUploadUEImg;
import com.example.administrator.jufuyuan.util.statusUtil.StatusBarCompat;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempPhotoPick.TempPKHandler;
import com.lf.tempcore.tempModule.tempPhotoPick.TempPKHelper;
import com.lf.tempcore.tempModule.tempPhotoPick.TempPKParams;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempResponse.ResponsePay;
import com.lf.tempcore.tempResponse.TempResponse;
import com.lmj.mypwdinputlibrary.InputPwdView;
import com.lmj.mypwdinputlibrary.MyInputPwdUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.onlinepay.OnlinePay;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Pays the orders named by "-"-joined order numbers in one of five ways: balance (货款) with the pay
 * password, offline transfer with a voucher photo, or Alipay, WeChat Pay and UnionPay through the
 * online payment service. Opened with the title "领取积分", the balance way claims the order's points.
 */
public class ActPayment extends TempActivity implements TempPKHandler {
    /**
     * Codes for the payment ways, kept in way. choose and pay compare against them, and pay's
     * default branch serves codes 1 to 3, the three online channels.
     */
    private static final int WAY_ALIPAY = 1;
    private static final int WAY_WECHAT = 2;
    private static final int WAY_UNIONPAY = 3;
    private static final int WAY_HUOKUAN = 4;
    private static final int WAY_XIANXIA = 5;

    @Bind(R.id.toolbar_title)
    TextView toolbar_title;
    @Bind(R.id.toolbar_top)
    Toolbar toolbar_top;
    @Bind(R.id.act_pay_alipay)
    TextView act_pay_alipay;
    @Bind(R.id.act_pay_wechat)
    TextView act_pay_wechat;
    @Bind(R.id.act_pay_bank)
    TextView act_pay_bank;
    @Bind(R.id.act_pay_zhifubao_image)
    ImageView act_pay_zhifubao_image;
    @Bind(R.id.act_pay_zhifubao_frame)
    FrameLayout act_pay_zhifubao_frame;
    @Bind(R.id.act_pay_weixin_image)
    ImageView act_pay_weixin_image;
    @Bind(R.id.act_pay_weixin_frame)
    FrameLayout mActPayWeixinFrame;
    @Bind(R.id.act_pay_yinlian_image)
    ImageView act_pay_yinlian_image;
    @Bind(R.id.act_pay_yinlian_frame)
    FrameLayout act_pay_yinlian_frame;
    @Bind(R.id.act_pay_layout)
    LinearLayout act_pay_layout;
    @Bind(R.id.act_pay_fukuan_btn)
    Button act_pay_fukuan_btn;
    @Bind(R.id.act_pay_huokuan_frame)
    FrameLayout act_pay_huokuan_frame;
    @Bind(R.id.act_pay_huokuang_pay)
    ImageView act_pay_huokuang_pay;
    @Bind(R.id.act_pay_xianzai_frame)
    FrameLayout act_pay_xianzai_frame;
    @Bind(R.id.act_pay_xianxia_pay)
    ImageView act_pay_xianxia_pay;

    /**
     * act_pay_voucher's click opens the gallery for the transfer voucher. act_pay_remark's trimmed
     * text is sent only with an offline transfer.
     */
    private TextView act_pay_price;
    private ImageView act_pay_voucher;
    private EditText act_pay_remark;

    private String orderNo;
    private String price;
    private String title;
    /**
     * Starts on the balance way. bindValues passes it to choose so the matching check mark is
     * drawn when the screen first shows.
     */
    private int way = WAY_HUOKUAN;
    /** The uploaded voucher's stored name, "" until one is uploaded. */
    private String voucher = "";
    /**
     * Password dialog, built and wired in bindValues. hasPayPwd shows it, and each of its listener
     * methods hides it first.
     */
    private MyInputPwdUtil myInputPwdUtil;
    /**
     * Photo pick options, created in bindValues with compression on. They build the gallery intent
     * and are also what getPkParams returns.
     */
    private TempPKParams params;

    /**
     * @param orderNo order numbers joined by "-"
     * @param price   the amount shown
     * @param title   the screen's title; "领取积分" claims points instead of paying
     */
    public static void startActivityIntent(Context context, String orderNo, String price, String title) {
        // The three extras are read back under these same keys in findViews.
        context.startActivity(new Intent(context, ActPayment.class).putExtra("orderNo", orderNo).putExtra("price", price).putExtra("title", title));
    }

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_payment_layout);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_red));
    }

    @Override
    protected void findViews() {
        act_pay_price = (TextView) findViewById(R.id.act_pay_price);
        act_pay_voucher = (ImageView) findViewById(R.id.act_pay_voucher);
        act_pay_remark = (EditText) findViewById(R.id.act_pay_remark);
        // The extras are copied into fields because pay and the server calls read them long after
        // creation. title also picks the flag sent in saveRedPayOder.
        orderNo = getIntent().getStringExtra("orderNo");
        price = getIntent().getStringExtra("price");
        title = getIntent().getStringExtra("title");
        toolbar_title.setText(title);
        // Example: a price extra of "12.50" shows as "12.50元". The same unformatted string goes to
        // OnlinePay.
        act_pay_price.setText(price + "元");
    }

    @Override
    protected void setListeners() {
        findViewById(R.id.toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        act_pay_voucher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gallery's answer comes back through onActivityResult, which hands it to
                // TempPKHelper with this activity as the handler.
                startActivityForResult(TempPKHelper.makeGalleryIntent(params), TempPKHelper.REQUEST_CODE_GALLERY);
            }
        });
    }

    @Override
    protected void bindValues() {
        params = new TempPKParams();
        params.compress = true;
        myInputPwdUtil = new MyInputPwdUtil(this);
        myInputPwdUtil.getMyInputDialogBuilder().setAnimStyle(R.style.dialog_anim);
        // Closing, forgetting and finishing the password all hide the dialog first. Only finishPwd
        // goes on to pay, with the typed password.
        myInputPwdUtil.setListener(new InputPwdView.InputPwdListener() {
            @Override
            public void hide() {
                myInputPwdUtil.hide();
            }

            @Override
            public void forgetPwd() {
                myInputPwdUtil.hide();
                // Forgetting opens the screen that sets a new pay password, the same screen
                // hasPayPwd opens when no password exists.
                startActivity(new Intent(ActPayment.this, ActResetPayNewPassword.class));
            }

            @Override
            public void finishPwd(String pwd) {
                myInputPwdUtil.hide();
                saveRedPayOder(pwd);
            }
        });
        choose(way);
    }

    @Override
    @OnClick({R.id.act_pay_zhifubao_frame, R.id.act_pay_weixin_frame, R.id.act_pay_yinlian_frame,
            R.id.act_pay_huokuan_frame, R.id.act_pay_xianzai_frame, R.id.act_pay_fukuan_btn})
    protected void OnViewClicked(View v) {
        // Each way frame only records the choice. Nothing is paid until the pay button is pressed.
        switch (v.getId()) {
            case R.id.act_pay_zhifubao_frame:
                choose(WAY_ALIPAY);
                break;
            case R.id.act_pay_weixin_frame:
                choose(WAY_WECHAT);
                break;
            case R.id.act_pay_yinlian_frame:
                choose(WAY_UNIONPAY);
                break;
            case R.id.act_pay_huokuan_frame:
                choose(WAY_HUOKUAN);
                break;
            case R.id.act_pay_xianzai_frame:
                choose(WAY_XIANXIA);
                break;
            case R.id.act_pay_fukuan_btn:
                pay();
                break;
        }
    }

    /**
     * Stores the way and turns on exactly the one check mark matching w. Example: choose(5) turns
     * on only the offline check and shows act_pay_layout, the voucher and remark area, which every
     * other way hides.
     */
    private void choose(int w) {
        way = w;
        act_pay_zhifubao_image.setImageResource(w == WAY_ALIPAY ? R.drawable.pay_check_on : R.drawable.pay_check_off);
        act_pay_weixin_image.setImageResource(w == WAY_WECHAT ? R.drawable.pay_check_on : R.drawable.pay_check_off);
        act_pay_yinlian_image.setImageResource(w == WAY_UNIONPAY ? R.drawable.pay_check_on : R.drawable.pay_check_off);
        act_pay_huokuang_pay.setImageResource(w == WAY_HUOKUAN ? R.drawable.pay_check_on : R.drawable.pay_check_off);
        act_pay_xianxia_pay.setImageResource(w == WAY_XIANXIA ? R.drawable.pay_check_on : R.drawable.pay_check_off);
        act_pay_layout.setVisibility(w == WAY_XIANXIA ? View.VISIBLE : View.GONE);
    }

    /**
     * Routes by the chosen way. Balance goes through the password check, offline needs an uploaded
     * voucher, and ways 1 to 3 pay online.
     */
    private void pay() {
        switch (way) {
            case WAY_HUOKUAN:
                hasPayPwd();
                break;
            case WAY_XIANXIA:
                // voucher stays empty until an upload succeeds, so the transfer is refused here
                // before any request is made.
                if (voucher.length() == 0) {
                    showToast("请上传转账凭证");
                } else {
                    saveOfflineTransfer();
                }
                break;
            default:
                // Example: way 2 maps to OnlinePay.WECHAT. Any other way that reaches this branch
                // besides 1 or 2 maps to UNIONPAY.
                String channel = way == WAY_ALIPAY ? OnlinePay.ALIPAY : way == WAY_WECHAT ? OnlinePay.WECHAT : OnlinePay.UNIONPAY;
                // A paid result shows the message and closes the screen. Otherwise the message
                // gets the not-paid suffix and the screen stays open for another try.
                OnlinePay.pay(this, channel, orderNo, price, new OnlinePay.PayCallback() {
                    @Override
                    public void onResult(boolean paid, String message) {
                        if (paid) {
                            showToast(message);
                            finish();
                        } else {
                            showToast(message + "，订单未支付");
                        }
                    }
                });
                break;
        }
    }

    /**
     * With no pay password yet, opens the screen that sets one; else asks for it.
     */
    private void hasPayPwd() {
        showProgressDialog(false);
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                        .hasPayPwd(TempLoginConfig.sf_getSueid(), TempLoginConfig.sf_getPassWord(), TempLoginConfig.sf_getOnLineKey()),
                new TempRemoteApiFactory.OnCallBack<TempResp>() {
                    @Override
                    public void onSucceed(TempResp data) {
                        // Three outcomes: a failed call shows the server's message, and a result
                        // of "0" means no pay password is set yet. Any other result opens the
                        // password dialog.
                        if (data.getFlag() != 1) {
                            showToast(data.getMsg());
                        } else if ("0".equals(data.getResult())) {
                            showToast("请先设置支付密码");
                            startActivity(new Intent(ActPayment.this, ActResetPayNewPassword.class));
                        } else {
                            myInputPwdUtil.show();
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
     * 货款支付：flag "1" pays the orders, flag "2" claims their points.
     */
    private void saveRedPayOder(String payPassword) {
        showProgressDialog(false);
        // Example: opened with the title 领取积分, the flag sent is "2". Any other title, including
        // null, sends "1".
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                        .saveRedPayOder("领取积分".equals(title) ? "2" : "1", orderNo, TempLoginConfig.sf_getSueid(),
                                TempLoginConfig.sf_getPassWord(), TempLoginConfig.sf_getOnLineKey(), payPassword),
                this.<ResponsePay>paidCallBack());
    }

    private void saveOfflineTransfer() {
        showProgressDialog(false);
        // Sends the uploaded voucher's stored name rather than the image, along with the trimmed
        // remark.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                        .saveOfflineTransfer(voucher, orderNo, TempLoginConfig.sf_getSueid(), TempLoginConfig.sf_getOnLineKey(),
                                TempLoginConfig.sf_getPassWord(), act_pay_remark.getText().toString().trim()),
                this.<TempResponse>paidCallBack());
    }

    /**
     * Shows the server's message; a paid order (flag 1) closes the screen.
     */
    private <T extends TempResponse> TempRemoteApiFactory.OnCallBack<T> paidCallBack() {
        // Shared by both server payment calls, with T fixing the response type each call expects.
        // Any flag other than 1 shows the message but leaves the screen open.
        return new TempRemoteApiFactory.OnCallBack<T>() {
            @Override
            public void onSucceed(T data) {
                showToast(data.getMsg());
                if (data.getFlag() == 1) {
                    finish();
                }
            }

            @Override
            public void onCompleted() {
                // The progress dialog shown before each call is closed either here or in onError.
                dismissProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                showConnectedFaildToast();
            }
        };
    }

    @Override
    public void onSucceed(Uri uri) {
        // The uri's path is read as the local file to upload.
        File file = new File(uri.getPath());
        Map<String, RequestBody> map = new HashMap<String, RequestBody>();
        // The key carries the file's name after the part name image, so the multipart header can
        // name both. The body is sent as image/png.
        map.put("image\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
        showProgressDialog(false);
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).uploadUEImg(map),
                new TempRemoteApiFactory.OnCallBack<ResponseUploadUEImg>() {
                    @Override
                    public void onSucceed(ResponseUploadUEImg data) {
                        // On state SUCCESS, the stored name returned as title becomes voucher,
                        // which unlocks the offline payment, and the image is shown from the
                        // server's url. On any other state, voucher keeps its previous value.
                        if ("SUCCESS".equals(data.getState())) {
                            voucher = data.getTitle();
                            ImageLoader.getInstance().displayImage(BaseUriConfig.makeImageUrl(voucher), act_pay_voucher);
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

    @Override
    public void onCancel() {
    }

    @Override
    public void onFailed(String message) {
        // A failed pick only shows the message, and voucher is left untouched.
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
        // TempPKHelper receives every request code here, with this activity as the handler.
        TempPKHelper.onResult(this, requestCode, resultCode, data);
    }
}
