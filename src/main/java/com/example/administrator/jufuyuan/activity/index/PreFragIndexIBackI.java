/*
 * Declares the six requests the home page sends. PreFragIndexImpl carries each one out and answers
 * through ViewFragIndexI with one success callback per request.
 */
package com.example.administrator.jufuyuan.activity.index;

/**
 * Home page presenter calls.
 */
public interface PreFragIndexIBackI {
    public void queryHotGoodsList(String storeTypeId);

    public void queryAdvertPositionList();

    public void queryAdvertismentList(String position);

    public void queryRecommendStoreList(String mstoAreaId, String storeTypeId);

    public void queryUnreadMallMessage(String museId, String museOnlineTag, String musePwd);

    public void queryAreaByAreaName(String areaName);
}
