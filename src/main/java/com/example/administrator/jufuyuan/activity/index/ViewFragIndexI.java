/*
 * Receives the home page presenter's parsed replies, one method per request. Failures go to
 * dismissPro instead; the presenter calls it on this type, so it comes from TempViewI.
 */
package com.example.administrator.jufuyuan.activity.index;

import com.example.administrator.jufuyuan.response.ResponsAdvertList;
import com.example.administrator.jufuyuan.response.ResponsAdvertSmentList;
import com.example.administrator.jufuyuan.response.ResponseHotGoods;
import com.example.administrator.jufuyuan.response.index.RecommendAare;
import com.example.administrator.jufuyuan.response.index.RecommendStore;
import com.example.administrator.jufuyuan.response.index.RecommendUnread;
import com.lf.tempcore.tempModule.tempMVPCommI.TempViewI;

/**
 * Callbacks the home page presenter invokes only after a reply with flag 1.
 */
public interface ViewFragIndexI extends TempViewI {
    /**
     * The Succes spelling is part of the method names PreFragIndexImpl calls, so renaming one
     * means renaming both sides.
     */
    public void queryRecommendStoreListSucces(RecommendStore data);

    public void queryUnreadMallMessageSucces(RecommendUnread data);

    public void queryHotGoodsListSuccess(ResponseHotGoods data);

    public void queryAdvertPositionListSuccess(ResponsAdvertList data);

    public void queryAdvertismentListSuccess(ResponsAdvertSmentList data);

    public void querygetAreaByAreaNameSuccess(RecommendAare data);
}
