/*
 * Drives the app's home screen: it shows an advert banner, up to three hot goods, a grid of
 * recommended stores, an unread-message badge and shortcut buttons that open other screens. Data
 * requests go through the presenter created in bundleValues, and the results come back through the
 * ViewFragIndexI callbacks below, which fill the views and store ids for later taps. A device
 * location fix is matched against the local area database and saved to TempLoginConfig. The
 * district it yields is then turned into mstoAreaId, which the alliance-mall and recommended-store
 * buttons need. A separate remote call fills activityStatusList, which decides whether the wheel
 * and egg activities may open.
 */
package com.example.administrator.jufuyuan.activity.index;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.example.administrator.jufuyuan.R;
import com.example.administrator.jufuyuan.activity.carhouse.ActHouseCarDetail;
import com.example.administrator.jufuyuan.activity.carhouse.carhouse;
import com.example.administrator.jufuyuan.activity.comAdapter.MianGoodsAdapter;
import com.example.administrator.jufuyuan.activity.comInterfaces.LemonBubble;
import com.example.administrator.jufuyuan.activity.comInterfaces.LemonBubbleInfo;
import com.example.administrator.jufuyuan.activity.comInterfaces.LemonBubbleView;
import com.example.administrator.jufuyuan.activity.comLogin.ActLogin;
import com.example.administrator.jufuyuan.activity.comMessageCenter.ActMessageCenter;
import com.example.administrator.jufuyuan.activity.comWeb.ActWeb;
import com.example.administrator.jufuyuan.activity.fuyuanMall.comGoodDetail.ActGoodDetail;
import com.example.administrator.jufuyuan.activity.fuyuanMall.comProductCategories.ActProductCategories;
import com.example.administrator.jufuyuan.activity.fuyuanMall.fuyuanMall;
import com.example.administrator.jufuyuan.activity.huodong.ActHuodong;
import com.example.administrator.jufuyuan.activity.huodong.IntegralIndiana.ActIntegralIndiana;
import com.example.administrator.jufuyuan.activity.huodong.IntegralIndiana.comIntegralIndianaDetail.WebViewActivity;
import com.example.administrator.jufuyuan.activity.lianMeng.ActlianMeng;
import com.example.administrator.jufuyuan.activity.lianMeng.comShoppingDetail.ActShoppingDetail;
import com.example.administrator.jufuyuan.activity.lianMeng.lianMengCategories.ActLianmengCategories;
import com.example.administrator.jufuyuan.activity.mycenter.comMoreSettings.comHelpCenter.ActHelpCenter;
import com.example.administrator.jufuyuan.adapter.holder.NetworkImageHolderView;
import com.example.administrator.jufuyuan.api.TempAction;
import com.example.administrator.jufuyuan.config.BaseUriConfig;
import com.example.administrator.jufuyuan.response.ResponsAdvertList;
import com.example.administrator.jufuyuan.response.ResponsAdvertSmentList;
import com.example.administrator.jufuyuan.response.ResponsHong;
import com.example.administrator.jufuyuan.response.ResponseHotGoods;
import com.example.administrator.jufuyuan.response.index.RecommendAare;
import com.example.administrator.jufuyuan.response.index.RecommendStore;
import com.example.administrator.jufuyuan.response.index.RecommendUnread;
import com.example.administrator.jufuyuan.util.NullUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempFragment.TempFragment;
import com.lf.tempcore.tempModule.tempDataBase.TempAreaBean;
import com.lf.tempcore.tempModule.tempDataBase.TempDbAreaHelper;
import com.lf.tempcore.tempModule.tempDebuger.Debug;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

import tempAmapLocation.TempAmapLocationHelper;

public class FragIndex extends TempFragment implements ViewFragIndexI {
    public static String TAG = FragIndex.class.getSimpleName();
    private static final int PERSONINFO_CODE = 100;


    @Bind(R.id.act_bannr_acscan)
    ImageView act_bannr_acscan;//客服
    @Bind(R.id.frag_index_address)
    TextView frag_index_address;
    @Bind(R.id.act_bannr_gps)
    LinearLayout act_bannr_gps;//gps
    @Bind(R.id.frag_index_message)
    FrameLayout frag_index_message;

    @Bind(R.id.frag_home_rollPagerView)
    ConvenientBanner fragHomeRollPagerView;//轮转图

    @Bind(R.id.finx_number)
    TextView number;

    private PreFragIndexIBackI mPrestener;

    @Bind(R.id.main_fuyuan_btn)
    TextView mainFuyuanBtn;

    @Bind(R.id.main_lianmeng_btn)
    TextView mainLianmengBtn;

    @Bind(R.id.main_huodong_btn)
    TextView mainHuodongBtn;

    @Bind(R.id.main_chefang_btn)
    TextView mainChefangBtn;

    @Bind(R.id.frag_index_good_detail)
    LinearLayout frag_index_good_detail;//大的商品

    @Bind(R.id.frag_home_hot_good_image)
    ImageView frag_home_hot_good_image;
    @Bind(R.id.frag_home_hot_good_content)
    TextView frag_home_hot_good_content;//标题
    @Bind(R.id.frag_home_hot_good_s_content)
    TextView frag_home_hot_good_s_content;//内容
    @Bind(R.id.frag_home_hot_good_ly_two)
    LinearLayout frag_home_hot_good_ly_two;//商品一

    @Bind(R.id.frag_home_hot_good_imagview_two)
    SimpleDraweeView frag_home_hot_good_imagview_two;//商品图片
    @Bind(R.id.frag_home_hot_good_conent_thress)
    TextView frag_home_hot_good_conent_thress;//商品内容
    @Bind(R.id.frag_home_hot_good_content_two)
    TextView frag_home_hot_good_content_two;//商品内容

    @Bind(R.id.frag_home_hot_good_ly_thress)
    LinearLayout frag_home_hot_good_ly_thress;//商品二
    @Bind(R.id.frag_home_hot_good_imageview_thress)
    SimpleDraweeView frag_home_hot_good_imageview_thress;//商品图片
    @Bind(R.id.frag_home_hot_good_title_thress)
    TextView frag_home_hot_good_title_thress;
    @Bind(R.id.frag_home_hot_good_titile_two)
    TextView frag_home_hot_good_titile_two;
    //推荐店铺
    private RecyclerView mainTuijianGv;

    //热卖
    @Bind(R.id.remai)
    LinearLayout remai;

    //更多
    @Bind(R.id.remai_more_tv)
    TextView remaiMoreTv;

    //人气推荐
    @Bind(R.id.tuijian)
    LinearLayout tuijian;

    //更多
    @Bind(R.id.tuijian_more_tv)
    TextView tuijianMoreTv;


    //3个快捷活动

    @Bind(R.id.huodong_duobao_layout)
    LinearLayout huodongDuobaoLayout;


    @Bind(R.id.huodong_zhuanpan_layout)
    LinearLayout huodongZhuanpanLayout;


    @Bind(R.id.huodong_jindan_layout)
    LinearLayout huodongJindanLayout;


    //toolbar

    @Bind(R.id.toolbar_top)
    Toolbar toolbarTop;

    @Bind(R.id.activity_main)
    LinearLayout activityMain;


    /**
     * Location lookup starts only when all five of these are already granted; nothing in this
     * class asks the user for them.
     */
    String[] permissions = new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};


    /**
     * Builds the root view and starts the two background lookups that don't depend on the
     * presenter: location, if permitted, and the activity open status.
     */
    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View mview = inflater.inflate(R.layout.fragment_index, container, false);
        Toolbar toolbarTop = (Toolbar) mview.findViewById(R.id.toolbar_top);
        // The recommended-store grid carries no @Bind annotation, so it is looked up here by hand
        // and kept in a field for queryRecommendStoreListSucces.
        mainTuijianGv = (RecyclerView) mview.findViewById(R.id.main_tuijian_gv);
        toolbarTop.setBackgroundColor(getResources().getColor(R.color.white));
        // EasyPermissions.hasPermissions is true only if every entry in permissions is granted, so
        // one missing permission skips location entirely.
        if (EasyPermissions.hasPermissions(getActivity(), permissions)) {
            requestLocationInfo();
        }

        //查询活动开放状态
        queryActivityStatus();

        return mview;
    }

    /**
     * Shows a frame-animated loading bubble as soon as listeners are set up; it is hidden in
     * queryAdvertismentListSuccess 2000 ms after the advert list arrives, so it stays up until
     * that callback comes.
     */
    @Override
    protected void setListeners() {

        LemonBubbleInfo frameInfo = new LemonBubbleInfo(); //帧动画
        List<Bitmap> icons = new ArrayList<Bitmap>();  //需动画的图片

        icons.add(BitmapFactory.decodeResource(getResources(), R.mipmap.default_ptr_wodfan_frame17));
        icons.add(BitmapFactory.decodeResource(getResources(), R.mipmap.default_ptr_wodfan_frame18));
        icons.add(BitmapFactory.decodeResource(getResources(), R.mipmap.default_ptr_wodfan_frame19));
        icons.add(BitmapFactory.decodeResource(getResources(), R.mipmap.default_ptr_wodfan_frame20));
        icons.add(BitmapFactory.decodeResource(getResources(), R.mipmap.default_ptr_wodfan_frame21));
        icons.add(BitmapFactory.decodeResource(getResources(), R.mipmap.default_ptr_wodfan_frame22));
        icons.add(BitmapFactory.decodeResource(getResources(), R.mipmap.default_ptr_wodfan_frame23));
        icons.add(BitmapFactory.decodeResource(getResources(), R.mipmap.default_ptr_wodfan_frame24));

        frameInfo.setIconArray(icons);
        // 150 ms per frame with the eight frames added above gives one full loop every 1.2
        // seconds.
        frameInfo.setFrameAnimationTime(150);//帧动画播放速度
        frameInfo.setTitle("正在加载中...");
        frameInfo.setTitleColor(Color.DKGRAY);

        LemonBubble.showBubbleInfo(getActivity(), frameInfo);

    }

    /**
     * Called from initViews and from every onResume, so any previous location helper is destroyed
     * before a new one is made and at most one is kept in the field. The area database helper is
     * created only once and reused.
     */
    private void requestLocationInfo() {

        if (mTempDbAreaHelper == null) {
            mTempDbAreaHelper = new TempDbAreaHelper(getActivity());
        }

        if (mTempAmapLocationHelper != null) {
            mTempAmapLocationHelper.destory();
        }

        mTempAmapLocationHelper = new TempAmapLocationHelper(getActivity(), null);
        mTempAmapLocationHelper.setOnHelperLocationCallBackListener(new TempAmapLocationHelper.OnHelperLocationCallBackListener() {
            @Override
            public void onHelperLocationCallBack(AMapLocation amapLocation) {

                Debug.error(TAG, "--------定位返回=" + amapLocation.getCity()+amapLocation.getDistrict()+amapLocation.getStreet()+amapLocation.getAddress());

                mAMapLocation = amapLocation;



                // Matches the fixed city's name against the local area table; only the first
                // match's id is saved as the city id.
                List<TempAreaBean> areaList = mTempDbAreaHelper.getCityByName(amapLocation.getCity());
                // On a match, it saves the status, the district name, the city id and the
                // coordinates as strings (for example latitude 30.5 and longitude 114.3 become
                // {"30.5", "114.3"}). It then broadcasts and asks for the district's area id.
                if (!areaList.isEmpty()) {
                    TempLoginConfig.sf_saveLocation_status(true);
                    frag_index_address.setText(amapLocation.getDistrict());
                    TempLoginConfig.sf_saveLocation_lat_lngadress(amapLocation.getDistrict());
                    TempLoginConfig.sf_saveLocation_cityId("" + areaList.get(0).getA_id());
                    TempLoginConfig.sf_saveLocation_lat_lng(new String[]{"" + amapLocation.getLatitude(), "" + amapLocation.getLongitude()});
                    Debug.error(TAG, "--------发送定位成功广播");
                    // A local broadcast with this action lets other parts of the app that listen
                    // for it react to the new saved location.
                    mLocalBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
                    mLocalBroadcastManager.sendBroadcast(new Intent("com.lingkj.ngsy.location"));
                    /*检索乡镇街道areaid*/
                    mPrestener.queryAreaByAreaName(amapLocation.getDistrict());

                }
                else{
                    // Marks location as unavailable so that readers of the saved status don't
                    // trust an old city id, and tells the user the city was not found.
                    TempLoginConfig.sf_saveLocation_status(false);
                  showToast("没有找到"+amapLocation.getCity()+"id");
                }


            }

            // Failures are ignored: the address text and saved location keep whatever values they
            // had before.
            @Override
            public void onFailed(int errorCode, String ErrorInfo) {

            }
        });
        mTempAmapLocationHelper.startLoaction();

        Debug.error(TAG, "---------启动定位");
    }


    private AMapLocation mAMapLocation;

    private LocalBroadcastManager mLocalBroadcastManager;
    private TempDbAreaHelper mTempDbAreaHelper;
    private TempAmapLocationHelper mTempAmapLocationHelper;

    /**
     * Pauses location updates and banner auto-scrolling while the screen is hidden; onResume
     * restarts both.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mTempAmapLocationHelper != null) {
            mTempAmapLocationHelper.pause();
        }
        fragHomeRollPagerView.stopTurning();
    }

    /**
     * Each resume makes a fresh location helper (see requestLocationInfo), restarts the banner at
     * one page every 5000 ms and, for a logged-in user, refreshes the unread badge.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (EasyPermissions.hasPermissions(getActivity(), permissions)) {
            requestLocationInfo();
        }


        //开始自动翻页
        fragHomeRollPagerView.startTurning(5000);
        if (TempLoginConfig.sf_getLoginState()) {
            mPrestener.queryUnreadMallMessage(TempLoginConfig.sf_getSueid(),
                    TempLoginConfig.sf_getOnLineKey(),
                    TempLoginConfig.sf_getPassWord());

        }
    }

    /**
     * Creates the presenter first, because the three queries below go through it. Their answers
     * can come back in any order, since each callback fills only its own views.
     */
    @Override
    protected void bundleValues() {
        mPrestener = new PreFragIndexImpl(this);

        tuijianDatalist = new ArrayList<>();
        mPrestener.queryHotGoodsList("");
        mPrestener.queryAdvertPositionList();
        mPrestener.queryRecommendStoreList("", "");
    }

    /**
     * Dispatches every clickable home-screen view bound by ButterKnife. Taps that need data loaded
     * earlier (area id, hot goods ids, activity status) check it first and either do nothing or
     * fall back.
     */
    @Override
    @OnClick({R.id.frag_index_message, R.id.tuijian_more_tv, R.id.act_bannr_acscan,
            R.id.frag_home_hot_good_two_1, R.id.frag_home_hot_good_ly_thress, R.id.huodong_duobao_layout, R.id.huodong_zhuanpan_layout,
            R.id.huodong_jindan_layout, R.id.frag_index_good_detail, R.id.remai_more_tv, R.id.main_fuyuan_btn, R.id.main_lianmeng_btn, R.id.main_huodong_btn, R.id.main_chefang_btn})

    protected void OnViewClicked(View v) {
        switch (v.getId()) {

            case R.id.remai_more_tv:
                Intent intent = new Intent(getActivity(), ActProductCategories.class);
                intent.putExtra("type", "remai");
                getActivity().startActivity(intent);
                break;
//扶愿商城
            case R.id.main_fuyuan_btn:
                getActivity().startActivity(new Intent(getActivity(), fuyuanMall.class));
                break;
//联盟商城
            case R.id.main_lianmeng_btn:

                // The alliance mall needs the area id from the location lookup; before that
                // resolves, the tap is silently ignored.
                if (!TextUtils.isEmpty(mstoAreaId)) {
                    getActivity().startActivity(new Intent(getActivity(), ActlianMeng.class).putExtra("mstoAreaId",mstoAreaId));
                }
                break;

//活动
            case R.id.main_huodong_btn:
                getActivity().startActivity(new Intent(getActivity(), ActHuodong.class));
                break;
//车房
            case R.id.main_chefang_btn:

                getActivity().startActivity(new Intent(getActivity(), carhouse.class));
                break;

//积分夺宝
            case R.id.huodong_duobao_layout:
                getActivity().startActivity(new Intent(getActivity(), ActIntegralIndiana.class));

                break;

//大转盘
            case R.id.huodong_zhuanpan_layout:

                // megoStatus is reset on each tap so a value left by the other activity doesn't
                // carry over. The loop keeps the status of the last entry whose id is "2". Only
                // the status "1" blocks with a toast; any other value, including the empty string
                // when the list hasn't loaded, opens the page.
                megoStatus = "";
                if (activityStatusList != null) {
                    for(int i = 0;i<activityStatusList.size();i++){
                        if(activityStatusList.get(i).getMegoId().equals("2")){
                            megoStatus = activityStatusList.get(i).getMegoStatus();
                        }
                    }
                }
                if(megoStatus.equals("1")){
                    showToast("大转盘暂未开放");
                }else{
                    // A logged-in user gets the activity web page with their user id appended to
                    // the query; others are sent to login first.
                    if (TempLoginConfig.sf_getLoginState()) {
                        startActivity(new Intent(getContext(), ActWeb.class).putExtra("imageSrc", "http://203.0.113.10/shop/app/public/mall/toAppActivityDiscAdapter.do?museId=" + TempLoginConfig.sf_getSueid()));
                    } else {
                        startActivity(new Intent(getContext(), ActLogin.class));
                    }
                }
                break;
//砸金蛋
            case R.id.huodong_jindan_layout:
                // Same rule as the wheel above, but it looks for the entry whose id is "3".
                megoStatus = "";
                if (activityStatusList != null) {
                    for(int i = 0;i<activityStatusList.size();i++){
                        if(activityStatusList.get(i).getMegoId().equals("3")){
                            megoStatus = activityStatusList.get(i).getMegoStatus();
                        }
                    }
                }
                if(megoStatus.equals("1")){
                    showToast("砸金蛋暂未开放");
                }else{
                    if (TempLoginConfig.sf_getLoginState()) {
                        startActivity(new Intent(getContext(), ActWeb.class).putExtra("imageSrc", "http://203.0.113.10/shop/app/public/mall/toAppActivityEggAdapter.do?museId=" + TempLoginConfig.sf_getSueid()));
                    } else {
                        startActivity(new Intent(getContext(), ActLogin.class));
                    }
                }

                break;


            case R.id.frag_index_good_detail:
                // Index 0 of hotGoodIds is the first hot good that passed the id check in
                // queryHotGoodsListSuccess. The size guard keeps taps before that response, or
                // after an empty one, from indexing past the list.
                if (hotGoodIds != null && hotGoodIds.size() > 0)
                    getActivity().startActivity(new Intent(getActivity(), ActGoodDetail.class).putExtra("KEY_GOODS_ID", hotGoodIds.get(0)));
                break;

            case R.id.frag_home_hot_good_two_1:
                // Needs at least two stored ids; with only one hot good returned, tapping this
                // slot does nothing.
                if (hotGoodIds != null && hotGoodIds.size() > 1 && hotGoodIds.get(1) != null)
                    getActivity().startActivity(new Intent(getActivity(), ActGoodDetail.class).putExtra("KEY_GOODS_ID", hotGoodIds.get(1)));

                break;
            case R.id.frag_home_hot_good_ly_thress:
                if (hotGoodIds != null && hotGoodIds.size() > 2 && hotGoodIds.get(2) != null)
                    getActivity().startActivity(new Intent(getActivity(), ActGoodDetail.class).putExtra("KEY_GOODS_ID", hotGoodIds.get(2)));

                break;
            case R.id.tuijian_more_tv:

                // Like the alliance mall, the "more" list needs mstoAreaId and is skipped while it
                // is still empty.
                if (!TextUtils.isEmpty(mstoAreaId)) {
                    Intent intent1 = new Intent(getActivity(), ActLianmengCategories.class);
                    intent1.putExtra("type", "tuijian");
                    intent1.putExtra("mstoAreaId", mstoAreaId);
                    getActivity().startActivity(intent1);
                }

                break;
            case R.id.frag_index_message:
                // The message center is shown only to logged-in users; others land on the login
                // screen.
                if (TempLoginConfig.sf_getLoginState()) {
                    startActivity(new Intent(getActivity(), ActMessageCenter.class));
                } else {
                    startActivity(new Intent(getActivity(), ActLogin.class));
                }
                break;
            case R.id.act_bannr_acscan:
                getActivity().startActivity(new Intent(getActivity(), ActHelpCenter.class));
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Unbinds views and destroys the location helper so no location callback touches views that
     * are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        ButterKnife.unbind(this);

        if (mTempAmapLocationHelper != null) {
            mTempAmapLocationHelper.destory();
        }
    }

    @Override
    public void setTitle(String title) {

    }

    @Override
    public void showPro() {

        super.showProgressDialog(false);

    }

    /**
     * Each call both hides the progress dialog and shows a "加载失败" error bubble.
     */
    @Override
    public void dismissPro() {

        super.dismissProgressDialog();

        LemonBubble.showError(getContext(), "加载失败", 0);

    }

    @Override
    public void toast(String message) {
        super.showToast(message);
    }

    @Override
    public void showConntectError() {

    }

    //推荐店铺
    private List<RecommendStore.ResultEntity.RowsEntity> tuijianDatalist;

    //热买id
    private String hotGoodId;

    /**
     * Shows at most six stores in a two-column grid, so nine returned rows give three grid rows of
     * two. An empty or missing row list leaves the grid as it was. A tap opens the store detail
     * for the tapped row's mstoId.
     */
    @Override
    public void queryRecommendStoreListSucces(RecommendStore data) {


        if (NullUtils.isNotEmpty(data.getResult().getRows())) {


            if (data.getResult().getRows().size() >= 6) {
                // subList(0, 6) keeps the first six rows in server order; recommendStoreData then
                // refers to that shortened list, and positions passed to the click listener index
                // into it.
                data.getResult().setRows(data.getResult().getRows().subList(0, 6));
            }
            recommendStoreData = data.getResult().getRows();
            //平铺效果
            mainTuijianGv.setLayoutManager(new GridLayoutManager(getActivity(), 2));

            MianGoodsAdapter mRecyclerAdapter = new MianGoodsAdapter(getActivity(), recommendStoreData);

            mainTuijianGv.setAdapter(mRecyclerAdapter);

            mRecyclerAdapter.setOnItemClickListener(new MianGoodsAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    ActShoppingDetail.startActivityIntent(getContext(),recommendStoreData.get(position).getMstoId());


                }

                @Override
                public void onItemLongClick(View v, int position) {

                }
            });
        }

    }

    /**
     * The count is compared as text: exactly "0" hides the badge, and any other string, for
     * example "12", is shown as it is.
     */
    @Override
    public void queryUnreadMallMessageSucces(RecommendUnread data) {

        if (data.getResult().getCount().equals("0")) {

            number.setVisibility(View.GONE);


        } else {

            number.setVisibility(View.VISIBLE);
            number.setText(data.getResult().getCount());
        }

    }

    //热卖集合
    private List<String> hotGoodIds;

    /**
     * Fills up to three hot-good slots from rows 0, 1 and 2, each only if that row's id is
     * non-empty. Inside a slot, name, content and image are set only when non-empty, so a blank
     * field keeps whatever the view showed before. Images are built from the stored file name,
     * passed through BaseUriConfig.makeImageUrl.
     */
    @Override
    public void queryHotGoodsListSuccess(ResponseHotGoods data) {

        // Rebuilt on every response, so ids from an earlier load never mix with the new ones;
        // slots map to indexes in the order their rows passed the id check.
        hotGoodIds = new ArrayList<>();
        if (data.getResult().getRows().size() > 0 && !TextUtils.isEmpty(data.getResult().getRows().get(0).getMgooId())) {
            hotGoodIds.add(data.getResult().getRows().get(0).getMgooId());
            if (NullUtils.isNotEmpty(data.getResult().getRows().get(0).getMgooName()))
                frag_home_hot_good_content.setText(data.getResult().getRows().get(0).getMgooName());
            if (NullUtils.isNotEmpty(data.getResult().getRows().get(0).getMgooContent()))
                frag_home_hot_good_s_content.setText(data.getResult().getRows().get(0).getMgooContent());
            if (NullUtils.isNotEmpty(data.getResult().getRows().get(0).getMgooImage()))
                frag_home_hot_good_image.setImageURI(Uri.parse(BaseUriConfig.makeImageUrl("http://203.0.113.10/shop/common/file/download.do?storeFileName=" + data.getResult().getRows().get(0).getMgooImage())));

        }


        if (data.getResult().getRows().size() > 1 && !TextUtils.isEmpty(data.getResult().getRows().get(1).getMgooId())) {
            hotGoodIds.add(data.getResult().getRows().get(1).getMgooId());

            if (NullUtils.isNotEmpty(data.getResult().getRows().get(1).getMgooContent()))
                frag_home_hot_good_content_two.setText(data.getResult().getRows().get(1).getMgooContent());
            if (NullUtils.isNotEmpty(data.getResult().getRows().get(1).getMgooName()))
                frag_home_hot_good_titile_two.setText(data.getResult().getRows().get(1).getMgooName());
            if (NullUtils.isNotEmpty(data.getResult().getRows().get(1).getMgooImage()))
                frag_home_hot_good_imagview_two.setImageURI(Uri.parse(BaseUriConfig.makeImageUrl("http://203.0.113.10/shop/common/file/download.do?storeFileName=" + data.getResult().getRows().get(1).getMgooImage())));

        }

        if (data.getResult().getRows().size() > 2 && !TextUtils.isEmpty(data.getResult().getRows().get(2).getMgooId())) {
            hotGoodIds.add(data.getResult().getRows().get(2).getMgooId());
            if (NullUtils.isNotEmpty(data.getResult().getRows().get(2).getMgooContent()))
                frag_home_hot_good_conent_thress.setText(data.getResult().getRows().get(2).getMgooContent());
            if (NullUtils.isNotEmpty(data.getResult().getRows().get(2).getMgooName()))
                frag_home_hot_good_title_thress.setText(data.getResult().getRows().get(2).getMgooName());
            if (NullUtils.isNotEmpty(data.getResult().getRows().get(2).getMgooImage()))
                frag_home_hot_good_imageview_thress.setImageURI(Uri.parse(BaseUriConfig.makeImageUrl("http://203.0.113.10/shop/common/file/download.do?storeFileName=" + data.getResult().getRows().get(2).getMgooImage())));

        }
    }


    List<String> imageList;
    /**
     * Only the advert position whose id equals this value gets its advertisements fetched for the
     * banner.
     */
    private String id = "3";

    @Override
    public void queryAdvertPositionListSuccess(ResponsAdvertList data) {

        // Each matching position triggers a separate advertisement query; if none match, the
        // banner is never filled.
        for (ResponsAdvertList.ResultEntity rowsEntity : data.getResult()) {
            if (id.equals(rowsEntity.getId())) {

                mPrestener.queryAdvertismentList(rowsEntity.getId());
            }
        }

    }

    /**
     * Kept so banner taps can map a page position back to its entry; replaced only when the flag
     * is 1.
     */
    ResponsAdvertSmentList mdata;

    /**
     * Pages are the likjImage values in server order, so page i corresponds to
     * mdata.getResult().get(i). The banner is set up only when the flag is 1.
     */
    @Override
    public void queryAdvertismentListSuccess(ResponsAdvertSmentList data) {

        imageList = new ArrayList<>();

        if (data.getFlag() == 1) {
            mdata = data;
            for (int i = 0; i < data.getResult().size(); i++) {
                imageList.add(data.getResult().get(i).getLikjImage());
            }

            initAd(fragHomeRollPagerView, imageList);
        }
        // Hides the loading bubble from setListeners 2000 ms later whatever the flag was, so a
        // failed advert load still clears it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                LemonBubbleView.defaultBubbleView().hide();
            }
        }, 2000);
    }

    @Override
    public void querygetAreaByAreaNameSuccess(RecommendAare data) {
        // Supplies the area id that gates the alliance mall and the recommended "more" list.
        mstoAreaId = data.getResult().getSysaId();
    }

    private List<RecommendStore.ResultEntity.RowsEntity> recommendStoreData;

    /**
     * Empty until querygetAreaByAreaNameSuccess runs; the click handler checks it with
     * TextUtils.isEmpty.
     */
    String mstoAreaId = "";

    /**
     * Gives the banner one network-image holder per URL, white and red dot indicators centred
     * horizontally, and a click handler that acts on the tapped advert's likjType.
     */
    private void initAd(ConvenientBanner player, List<String> data) {

        player.setPages(
                new CBViewHolderCreator<NetworkImageHolderView>() {
                    @Override
                    public NetworkImageHolderView createHolder() {
                        return new NetworkImageHolderView();
                    }
                },data)

                //设置两个点图片作为翻页指示器
                .setPageIndicator(new int[]{R.mipmap.whitedot, R.mipmap.reddot}).
                setOnItemClickListener(new OnItemClickListener() {
                    @Override

                    public void onItemClick(int position) {

                        // mdata is the same response that built the page list, so the banner
                        // position indexes straight into its result.
                        List<ResponsAdvertSmentList.ResultEntity> dataEntityList = mdata.getResult();

                        // Types "1" and "2" open goods and store detail with likjValue as the id.
                        // "3" and "4" open the advert detail page by likjId in the in-app web
                        // view. "5" opens likjValue as a URL in an external app, and "6" opens car
                        // or house detail. A null or other type does nothing.
                        final String type = dataEntityList.get(position).getLikjType();
                        String name = dataEntityList.get(position).getLikjTitle();

//                      点击轮转图
                        if (type != null) {
                            if (type.equals("1")) {

                            //商品详情
                            Intent intent = new Intent(getActivity(), ActGoodDetail.class);
                            intent.putExtra("KEY_GOODS_ID", dataEntityList.get(position).getLikjValue());
                            startActivity(intent);

                        } else if (type.equals("2")) {

                            //店铺详情
                            ActShoppingDetail.startActivityIntent(getActivity(),dataEntityList.get(position).getLikjValue());

                        } else if (type.equals("3")) {

                            //跳转到网页

                            Intent intent = new Intent(getActivity(), WebViewActivity.class);
                            intent.putExtra("title",name);
                            intent.putExtra("url","http://203.0.113.10/shop/app/public/mall/queryAdvertismentDetail.do?likjId="+dataEntityList.get(position).getLikjId());
                            startActivity(intent);
                        } else if (type.equals("4")) {

                            //跳转到网页

                            Intent intent = new Intent(getActivity(), WebViewActivity.class);
                            intent.putExtra("title",name);
                            intent.putExtra("url","http://203.0.113.10/shop/app/public/mall/queryAdvertismentDetail.do?likjId="+dataEntityList.get(position).getLikjId());
                            startActivity(intent);

                        } else if (type.equals("5")) {

                            // An implicit ACTION_VIEW intent with the advert's URL as data lets
                            // the system choose an app to open it.
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);    //用外部浏览器打开

                            //点击的广告链接
                            String url = dataEntityList.get(position).getLikjValue();

                            Uri content_url = Uri.parse(url);
                            intent.setData(content_url);

                            startActivity(intent);

                        } else if (type.equals("6")) {

                            //车房详情
                            ActHouseCarDetail.startActivityIntent(getActivity(), dataEntityList.get(position).getLikjValue());
                        }
                        }
                    }
                })
                .
                setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
    }

    /**
     * Asks the server which activities are open. On flag 1 the result replaces activityStatusList;
     * other flags and errors leave it as it was, which is null if no call has succeeded yet.
     */
    private void queryActivityStatus() {

        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).hong(), new TempRemoteApiFactory.OnCallBack<ResponsHong>() {
            @Override
            public void onSucceed(ResponsHong data) {

                if(data.getFlag() == 1) {
                    if(activityStatusList == null){
                        activityStatusList = new ArrayList<>();
                    }
                    activityStatusList = data.getResult();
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
     * Scratch value shared by the wheel and egg taps; each tap resets it before scanning
     * activityStatusList.
     */
    String megoStatus = "";

    /**
     * Entries pair an activity id (getMegoId) with its status (getMegoStatus); the click handler
     * looks them up by id.
     */
    private List<ResponsHong.ResultEntity> activityStatusList;
}
