/*
 * Loads the member's bank cards for the withdrawal screen, passing the login credentials given by
 * the caller. The view is optional; every callback checks it for null first. The progress
 * indicator is shown before the request and hidden when it ends. Only a flag-1 reply reaches the
 * view's success callback; other replies show their message.
 */
package com.example.administrator.jufuyuan.activity.comCashWithdrawals;

import com.example.administrator.jufuyuan.api.TempAction;
import com.example.administrator.jufuyuan.response.ResponsMyCashWithList;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

/**
 * Presenter that lists the member's bank cards (queryMemberBankList) for the withdrawal screen.
 */
public class PreActMyCashImpl implements PreActMyCashPwI {
    private ViewActMyCashPwI mViewActMyCashPwI;

    public PreActMyCashImpl(ViewActMyCashPwI mViewActMyCashPwI) {
        this.mViewActMyCashPwI = mViewActMyCashPwI;
    }

    @Override
    public void MyScoreRecord(String museId, String museOnlineTag, String musePwd) {
        if (mViewActMyCashPwI != null) {
            // The progress indicator is shown before the call starts, so a fast reply cannot hide
            // it before it appears.
            mViewActMyCashPwI.showPro();
        }

        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                        .queryMemberBankList(museId, museOnlineTag, musePwd),
                new TempRemoteApiFactory.OnCallBack<ResponsMyCashWithList>() {
                    @Override
                    public void onSucceed(ResponsMyCashWithList data) {
                        // Flag 1 hands the whole reply to the view. Any other flag toasts the
                        // server's message, and the view's data is left unchanged.
                        if (mViewActMyCashPwI != null && data.getFlag() == 1) {
                            mViewActMyCashPwI.MyScoreRecordSuccess(data);
                        } else if (mViewActMyCashPwI != null) {
                            mViewActMyCashPwI.toast(data.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // The indicator is hidden here and in onError, so it goes away whichever
                        // of the two the factory calls.
                        if (mViewActMyCashPwI != null) {
                            mViewActMyCashPwI.dismissPro();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network error only hides the indicator; no message is shown.
                        if (mViewActMyCashPwI != null) {
                            mViewActMyCashPwI.dismissPro();
                        }
                    }
                });
    }
}
