package com.example.administrator.jufuyuan.activity.mycenter.storeCenter.comIntegraToOther;

import com.example.administrator.jufuyuan.api.TempAction;
import com.example.administrator.jufuyuan.response.ResponsJuluRecord;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempResponse.TempResponse;

/**
 * Presenter that calls TempAction endpoints and reports results back through ViewActJiluPwI.
 */
public class PreActJiluImpl implements PreActJiluPwI {
    private ViewActJiluPwI mViewActForgetI;

    public PreActJiluImpl(ViewActJiluPwI mViewActForgetI) {
        this.mViewActForgetI = mViewActForgetI;
    }
    @Override
    public void MyScoreRecord(String museId, String museOnlineTag, String musePwd, String page, String pageSize) {
        if(mViewActForgetI!=null){
            mViewActForgetI.showPro();
        }

        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                        .getMallStoreAccount(museId,museOnlineTag,musePwd,""+page,pageSize),
                new TempRemoteApiFactory.OnCallBack<ResponsJuluRecord>() {
                    @Override
                    public void onSucceed(ResponsJuluRecord data) {
                        // Only a reply with flag 1 reaches MyScoreRecordSuccess. Any other flag
                        // passes the server message to toast.
                        if (mViewActForgetI!=null&&data.getFlag()==1){
                            mViewActForgetI.MyScoreRecordSuccess(data);
                        }else{
                            mViewActForgetI.toast(data.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if(mViewActForgetI!=null){
                            mViewActForgetI.dismissPro();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        if(mViewActForgetI!=null){
                            mViewActForgetI.dismissPro();
                            mViewActForgetI.showConntectError();
                        }
                    }
                });
    }

    @Override
    public void MyFuYuanTotal(String mgcoIds, String museId, String museOnlineTag, String musePwd) {
        if(mViewActForgetI!=null){
            mViewActForgetI.showPro();
        }

        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                        .saveMyCollectionUpdate(mgcoIds,museId,museOnlineTag,musePwd),
                new TempRemoteApiFactory.OnCallBack<TempResponse>() {
                    @Override
                    public void onSucceed(TempResponse data) {
                        if (mViewActForgetI!=null&&data.getFlag()==1){
                            mViewActForgetI.MyFuYuanTotalSuccess(data);
                        }else{
                            mViewActForgetI.toast(data.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if(mViewActForgetI!=null){
                            mViewActForgetI.dismissPro();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        if(mViewActForgetI!=null){
                            mViewActForgetI.dismissPro();
                            mViewActForgetI.showConntectError();
                        }
                    }
                });
    }
}
