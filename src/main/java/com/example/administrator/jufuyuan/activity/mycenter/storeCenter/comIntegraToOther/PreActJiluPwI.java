/*
 * Presenter contract: fetch one page of records, or post an update for mgcoIds.
 */
package com.example.administrator.jufuyuan.activity.mycenter.storeCenter.comIntegraToOther;

public interface PreActJiluPwI {
    public void MyScoreRecord(String museId, String museOnlineTag, String musePwd, String page, String pageSize);
    public void MyFuYuanTotal(String mgcoIds,String museId, String museOnlineTag, String musePwd);
}
