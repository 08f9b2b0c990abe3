package com.example.administrator.jufuyuan.activity.index;

import com.example.administrator.jufuyuan.api.IndexAction;
import com.example.administrator.jufuyuan.api.TempAction;
import com.example.administrator.jufuyuan.response.ResponsAdvertList;
import com.example.administrator.jufuyuan.response.ResponsAdvertSmentList;
import com.example.administrator.jufuyuan.response.ResponseHotGoods;
import com.example.administrator.jufuyuan.response.index.RecommendAare;
import com.example.administrator.jufuyuan.response.index.RecommendStore;
import com.example.administrator.jufuyuan.response.index.RecommendUnread;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

/**
 * Home page presenter: IndexAction where it declares the call, TempAction for the rest. A reply
 * with flag 1 goes to the view's Success method; a failed request or any other flag calls
 * dismissPro, which the home page reports as a failed load.
 */
public class PreFragIndexImpl implements PreFragIndexIBackI {
    private ViewFragIndexI mViewFragIndexI;

    public PreFragIndexImpl(ViewFragIndexI mViewFragIndexI) {
        this.mViewFragIndexI = mViewFragIndexI;
    }

    @Override
    public void queryHotGoodsList(String storeTypeId) {
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(IndexAction.class)
                        .queryHotGoodsList(storeTypeId),
                new TempRemoteApiFactory.OnCallBack<ResponseHotGoods>() {
                    @Override
                    public void onSucceed(ResponseHotGoods data) {
                        if (mViewFragIndexI != null) {
                            if (data.getFlag() == 1) {
                                mViewFragIndexI.queryHotGoodsListSuccess(data);
                            } else {
                                mViewFragIndexI.dismissPro();
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mViewFragIndexI != null) {
                            mViewFragIndexI.dismissPro();
                        }
                    }
                });
    }

    @Override
    public void queryAdvertPositionList() {
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                        .queryAdvertPositionList(),
                new TempRemoteApiFactory.OnCallBack<ResponsAdvertList>() {
                    @Override
                    public void onSucceed(ResponsAdvertList data) {
                        if (mViewFragIndexI != null) {
                            if (data.getFlag() == 1) {
                                mViewFragIndexI.queryAdvertPositionListSuccess(data);
                            } else {
                                mViewFragIndexI.dismissPro();
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mViewFragIndexI != null) {
                            mViewFragIndexI.dismissPro();
                        }
                    }
                });
    }

    @Override
    public void queryAdvertismentList(String position) {
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                        .queryAdvertismentList(position),
                new TempRemoteApiFactory.OnCallBack<ResponsAdvertSmentList>() {
                    @Override
                    public void onSucceed(ResponsAdvertSmentList data) {
                        if (mViewFragIndexI != null) {
                            if (data.getFlag() == 1) {
                                mViewFragIndexI.queryAdvertismentListSuccess(data);
                            } else {
                                mViewFragIndexI.dismissPro();
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mViewFragIndexI != null) {
                            mViewFragIndexI.dismissPro();
                        }
                    }
                });
    }

    /**
     * IndexAction's call takes the store type only; the area is not sent.
     */
    @Override
    public void queryRecommendStoreList(String mstoAreaId, String storeTypeId) {
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(IndexAction.class)
                        .queryRecommendStoreList(storeTypeId),
                new TempRemoteApiFactory.OnCallBack<RecommendStore>() {
                    @Override
                    public void onSucceed(RecommendStore data) {
                        if (mViewFragIndexI != null) {
                            if (data.getFlag() == 1) {
                                mViewFragIndexI.queryRecommendStoreListSucces(data);
                            } else {
                                mViewFragIndexI.dismissPro();
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mViewFragIndexI != null) {
                            mViewFragIndexI.dismissPro();
                        }
                    }
                });
    }

    @Override
    public void queryUnreadMallMessage(String museId, String museOnlineTag, String musePwd) {
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(IndexAction.class)
                        .queryUnreadMallMessage(museId, museOnlineTag, musePwd),
                new TempRemoteApiFactory.OnCallBack<RecommendUnread>() {
                    @Override
                    public void onSucceed(RecommendUnread data) {
                        if (mViewFragIndexI != null) {
                            if (data.getFlag() == 1) {
                                mViewFragIndexI.queryUnreadMallMessageSucces(data);
                            } else {
                                mViewFragIndexI.dismissPro();
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mViewFragIndexI != null) {
                            mViewFragIndexI.dismissPro();
                        }
                    }
                });
    }

    @Override
    public void queryAreaByAreaName(String areaName) {
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                        .getAreaByAreaName(areaName),
                new TempRemoteApiFactory.OnCallBack<RecommendAare>() {
                    @Override
                    public void onSucceed(RecommendAare data) {
                        if (mViewFragIndexI != null) {
                            if (data.getFlag() == 1) {
                                mViewFragIndexI.querygetAreaByAreaNameSuccess(data);
                            } else {
                                mViewFragIndexI.dismissPro();
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mViewFragIndexI != null) {
                            mViewFragIndexI.dismissPro();
                        }
                    }
                });
    }
}
