/*
 * Presenter that runs the remote calls for the record screen and relays their outcome to the view.
 * Each method calls showPro, then runs a TempAction request through TempRemoteApiFactory. A reply
 * with flag 1 goes to the matching success callback, while any other flag sends the server message
 * to toast. Completion hides progress, and an error hides progress and calls showConntectError.
 */
package com.example.administrator.jufuyuan.activity.mycenter.storeCenter.comIntegraToOther;

import com.example.administrator.jufuyuan.api.TempAction;
import com.example.administrator.jufuyuan.response.ResponsJuluRecord;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempResponse.TempResponse;

public class PreActJiluImpl implements PreActJiluPwI {
    /**
     * Checked for null before most view calls.
     */
    private ViewActJiluPwI mViewActJiluPwI;

    public PreActJiluImpl(ViewActJiluPwI mViewActJiluPwI) {
        this.mViewActJiluPwI = mViewActJiluPwI;
    }
    @Override
    public void MyScoreRecord(String museId, String museOnlineTag, String musePwd, String page, String pageSize) {
        if(mViewActJiluPwI!=null){
            mViewActJiluPwI.showPro();
        }

        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                        .getMallStoreAccount(museId,museOnlineTag,musePwd,page,pageSize),
                new TempRemoteApiFactory.OnCallBack<ResponsJuluRecord>() {
                    @Override
                    public void onSucceed(ResponsJuluRecord data) {
                        // The record reply is passed on whole; paging and list handling happen in
                        // the view.
                        if (mViewActJiluPwI!=null&&data.getFlag()==1){
                            mViewActJiluPwI.MyScoreRecordSuccess(data);
                        }else{
                            mViewActJiluPwI.toast(data.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if(mViewActJiluPwI!=null){
                            mViewActJiluPwI.dismissPro();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        if(mViewActJiluPwI!=null){
                            mViewActJiluPwI.dismissPro();
                            // In ActIntegraToOther this also rolls page back so a failed load-more
                            // is retried.
                            mViewActJiluPwI.showConntectError();
                        }
                    }
                });
    }

    @Override
    public void MyFuYuanTotal(String mgcoIds, String museId, String museOnlineTag, String musePwd) {
        if(mViewActJiluPwI!=null){
            mViewActJiluPwI.showPro();
        }

        // Sends mgcoIds with the user credentials, and reports success or the server message
        // through the same view callbacks.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                        .saveMyCollectionUpdate(mgcoIds,museId,museOnlineTag,musePwd),
                new TempRemoteApiFactory.OnCallBack<TempResponse>() {
                    @Override
                    public void onSucceed(TempResponse data) {
                        if (mViewActJiluPwI!=null&&data.getFlag()==1){
                            mViewActJiluPwI.MyFuYuanTotalSuccess(data);
                        }else{
                            mViewActJiluPwI.toast(data.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if(mViewActJiluPwI!=null){
                            mViewActJiluPwI.dismissPro();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        if(mViewActJiluPwI!=null){
                            mViewActJiluPwI.dismissPro();
                            mViewActJiluPwI.showConntectError();
                        }
                    }
                });
    }
}
