/*
 * Callbacks the presenter uses to return results; showPro, dismissPro, toast and showConntectError
 * come from TempViewI.
 */
package com.example.administrator.jufuyuan.activity.mycenter.storeCenter.comIntegraToOther;

import com.example.administrator.jufuyuan.response.ResponsJuluRecord;
import com.lf.tempcore.tempModule.tempMVPCommI.TempViewI;
import com.lf.tempcore.tempResponse.TempResponse;

public interface ViewActJiluPwI extends TempViewI {
    public void MyScoreRecordSuccess(ResponsJuluRecord data);
    public void MyFuYuanTotalSuccess(TempResponse data);

}
