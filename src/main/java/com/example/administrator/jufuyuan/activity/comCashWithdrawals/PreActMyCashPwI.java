/*
 * The call the withdrawal screen makes to load the member's bank cards.
 */
package com.example.administrator.jufuyuan.activity.comCashWithdrawals;

/**
 * Withdrawal presenter calls.
 */
public interface PreActMyCashPwI {
    public void MyScoreRecord(String museId, String museOnlineTag, String musePwd);
}
