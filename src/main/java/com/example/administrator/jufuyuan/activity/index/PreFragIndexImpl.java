/*
 * Turns each home page request into a remote call and delivers the parsed reply to the view held
 * since construction. Each method builds a fresh API proxy with
 * TempRemoteApiFactory.createRemoteApi, hands the call to executeMethod and returns at once. The
 * reply arrives later through a ViewCallBack subclass whose onSuccess names the one view method
 * that reply belongs to. The view is the only state the calls share, and no call depends on
 * another having run first.
 */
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
import com.lf.tempcore.tempResponse.TempResponse;

/**
 * Home page presenter: IndexAction where it declares the call, TempAction for the rest. A reply
 * with flag 1 goes to the view's Success method; a failed request or any other flag calls
 * dismissPro, which the home page reports as a failed load.
 */
public class PreFragIndexImpl implements PreFragIndexIBackI {
    /**
     * Every callback reads this when the reply arrives, not when the request is sent. Because of
     * the null checks in ViewCallBack, a presenter built with null drops every reply.
     */
    private ViewFragIndexI mViewFragIndexI;

    public PreFragIndexImpl(ViewFragIndexI mViewFragIndexI) {
        this.mViewFragIndexI = mViewFragIndexI;
    }

    @Override
    public void queryHotGoodsList(String storeTypeId) {
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(IndexAction.class).queryHotGoodsList(storeTypeId),
                new ViewCallBack<ResponseHotGoods>() {
                    @Override
                    void onSuccess(ResponseHotGoods data) {
                        mViewFragIndexI.queryHotGoodsListSuccess(data);
                    }
                });
    }

    @Override
    public void queryAdvertPositionList() {
        // The advert calls go through TempAction. queryAdvertPositionList takes no arguments, and
        // queryAdvertismentList takes the position passed in.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).queryAdvertPositionList(),
                new ViewCallBack<ResponsAdvertList>() {
                    @Override
                    void onSuccess(ResponsAdvertList data) {
                        mViewFragIndexI.queryAdvertPositionListSuccess(data);
                    }
                });
    }

    @Override
    public void queryAdvertismentList(String position) {
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).queryAdvertismentList(position),
                new ViewCallBack<ResponsAdvertSmentList>() {
                    @Override
                    void onSuccess(ResponsAdvertSmentList data) {
                        mViewFragIndexI.queryAdvertismentListSuccess(data);
                    }
                });
    }

    /**
     * IndexAction's call takes the store type only; the area is not sent.
     */
    @Override
    public void queryRecommendStoreList(String mstoAreaId, String storeTypeId) {
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(IndexAction.class).queryRecommendStoreList(storeTypeId),
                new ViewCallBack<RecommendStore>() {
                    @Override
                    void onSuccess(RecommendStore data) {
                        mViewFragIndexI.queryRecommendStoreListSucces(data);
                    }
                });
    }

    @Override
    public void queryUnreadMallMessage(String museId, String museOnlineTag, String musePwd) {
        // The user id, online tag and password are passed to the API as given.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(IndexAction.class).queryUnreadMallMessage(museId, museOnlineTag, musePwd),
                new ViewCallBack<RecommendUnread>() {
                    @Override
                    void onSuccess(RecommendUnread data) {
                        mViewFragIndexI.queryUnreadMallMessageSucces(data);
                    }
                });
    }

    @Override
    public void queryAreaByAreaName(String areaName) {
        // TempAction names this call getAreaByAreaName and the view's callback is
        // querygetAreaByAreaNameSuccess. All three names differ, so search by each of them.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).getAreaByAreaName(areaName),
                new ViewCallBack<RecommendAare>() {
                    @Override
                    void onSuccess(RecommendAare data) {
                        mViewFragIndexI.querygetAreaByAreaNameSuccess(data);
                    }
                });
    }

    /**
     * Hands a flag-1 reply to onSuccess; any other flag or a failed request calls dismissPro.
     */
    private abstract class ViewCallBack<T extends TempResponse> implements TempRemoteApiFactory.OnCallBack<T> {
        /**
         * Subclasses supply only this method. It runs after the flag check, so it never sees a
         * reply whose flag is other than 1.
         */
        abstract void onSuccess(T data);

        @Override
        public void onSucceed(T data) {
            if (mViewFragIndexI != null) {
                // For example, a reply with flag 0 never reaches the view's Success method. The
                // view only sees dismissPro, the same as for a failed request.
                if (data.getFlag() == 1) {
                    onSuccess(data);
                } else {
                    mViewFragIndexI.dismissPro();
                }
            }
        }

        /**
         * Nothing runs on completion, so after a flag-1 reply dismissPro is not called from here.
         */
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            // The throwable is not passed on, so the view cannot tell a failed request from a flag
            // other than 1.
            if (mViewFragIndexI != null) {
                mViewFragIndexI.dismissPro();
            }
        }
    }
}
