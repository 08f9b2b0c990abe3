/*
 * A view contract that adds one callback to TempViewI's title, progress, toast and error calls,
 * which receives a ResponsMyCashWithList answer.
 */
package com.example.administrator.jufuyuan.activity.comCashWithdrawals;

import com.example.administrator.jufuyuan.response.ResponsMyCashWithList;
import com.lf.tempcore.tempModule.tempMVPCommI.TempViewI;

public interface ViewActMyCashPwI extends TempViewI {
    public void MyScoreRecordSuccess(ResponsMyCashWithList data);
}
