/*
 * Declares Retrofit form-encoded POST calls for the mall home screen, each returning an RxJava
 * Observable that delivers the parsed response. The absolute URLs in the @POST annotations are
 * used as written, bypassing any base URL the RestAdapter is given.
 */
package com.example.administrator.jufuyuan.api;

import com.example.administrator.jufuyuan.response.ResponseHotGoods;
import com.example.administrator.jufuyuan.response.index.RecommendCartCount;
import com.example.administrator.jufuyuan.response.index.RecommendStore;
import com.example.administrator.jufuyuan.response.index.RecommendUnread;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

import rx.Observable;

public interface IndexAction {
    /**
     * Public endpoint: only the store type id is sent, as a form field.
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/public/mall/queryRecommendStoreList.do")
    Observable<RecommendStore> queryRecommendStoreList(
                @Field("storeTypeId") String storeTypeId
    );
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/public/mall/queryHotGoodsList.do")
    Observable<ResponseHotGoods> queryHotGoodsList(
                                                       @Field("storeTypeId") String storeTypeId);

    /**
     * Private endpoint: the user id, online tag and password go as form fields on every call, so
     * callers must supply all three.
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/private/mall/gerCartCount.do")
    Observable<RecommendCartCount> gerCartCount(@Field("museId") String museId,
                                                @Field("museOnlineTag") String museOnlineTag,
                                                @Field("musePwd") String musePwd);
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/private/mall/queryUnreadMallMessage.do")
    Observable<RecommendUnread> queryUnreadMallMessage(@Field("museId") String museId,
                                                       @Field("museOnlineTag") String museOnlineTag,
                                                       @Field("musePwd") String musePwd);
}
