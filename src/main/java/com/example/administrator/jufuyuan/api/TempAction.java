/*
 * Describes, as one Retrofit service interface, every HTTP call the app makes to its backend:
 * sign-in and passwords, points and balances, shop and goods lookups, cart, orders, addresses,
 * payments, withdrawals, activities and image upload. Retrofit builds each request from a method's
 * annotations. Each method returns an RxJava Observable whose item is the response body converted
 * into the named response class. The interface holds no state, so session values travel as
 * explicit arguments on every call. Most paths under the private segment send museId, musePwd and
 * museOnlineTag, while most public paths send none of them.
 */
package com.example.administrator.jufuyuan.api;

import com.example.administrator.jufuyuan.response.ResponsActivityDetailRecordList;
import com.example.administrator.jufuyuan.response.ResponsActivityMyScoreRecordList;
import com.example.administrator.jufuyuan.response.ResponsActivityScoreDetail;
import com.example.administrator.jufuyuan.response.ResponsActivityZhuangpanRecordList;
import com.example.administrator.jufuyuan.response.ResponsAdvertList;
import com.example.administrator.jufuyuan.response.ResponsAdvertSmentList;
import com.example.administrator.jufuyuan.response.ResponsBank;
import com.example.administrator.jufuyuan.response.ResponsBilie;
import com.example.administrator.jufuyuan.response.ResponsCanYuRecord;
import com.example.administrator.jufuyuan.response.ResponsCarList;
import com.example.administrator.jufuyuan.response.ResponsErweima;
import com.example.administrator.jufuyuan.response.ResponsHepltRecord;
import com.example.administrator.jufuyuan.response.ResponsHong;
import com.example.administrator.jufuyuan.response.ResponsJuluRecord;
import com.example.administrator.jufuyuan.response.ResponsLianMengShoppingList;
import com.example.administrator.jufuyuan.response.ResponsMallCarOrderList;
import com.example.administrator.jufuyuan.response.ResponsMallOrderList;
import com.example.administrator.jufuyuan.response.ResponsMoneyConsumption;
import com.example.administrator.jufuyuan.response.ResponsMoreAcitivityList;
import com.example.administrator.jufuyuan.response.ResponsMoreLianMengShoppingList;
import com.example.administrator.jufuyuan.response.ResponsMyCashWithList;
import com.example.administrator.jufuyuan.response.ResponsMyCollectRecord;
import com.example.administrator.jufuyuan.response.ResponsMyEpurseTotal;
import com.example.administrator.jufuyuan.response.ResponsMyFuYuanRecordList;
import com.example.administrator.jufuyuan.response.ResponsMyFuYuanTotal;
import com.example.administrator.jufuyuan.response.ResponsMyIntegraRecordList;
import com.example.administrator.jufuyuan.response.ResponsMyPackTotalTotal;
import com.example.administrator.jufuyuan.response.ResponsMyPersonRecommentDetail;
import com.example.administrator.jufuyuan.response.ResponsMyPersonRecommentList;
import com.example.administrator.jufuyuan.response.ResponsMyRecommentDetail;
import com.example.administrator.jufuyuan.response.ResponsMyRecommentList;
import com.example.administrator.jufuyuan.response.ResponsMyRedPackRecord;
import com.example.administrator.jufuyuan.response.ResponsMyScoreRecordList;
import com.example.administrator.jufuyuan.response.ResponsMyScoreTota;
import com.example.administrator.jufuyuan.response.ResponsMyShangjiaRecordList;
import com.example.administrator.jufuyuan.response.ResponsQuhuo;
import com.example.administrator.jufuyuan.response.ResponsScoreConsumption;
import com.example.administrator.jufuyuan.response.ResponsSearchList;
import com.example.administrator.jufuyuan.response.ResponsShoppingList;
import com.example.administrator.jufuyuan.response.ResponsSocreaList;
import com.example.administrator.jufuyuan.response.ResponseAddMallShippingAddress;
import com.example.administrator.jufuyuan.response.ResponseAlipayInfo;
import com.example.administrator.jufuyuan.response.ResponseDefaultMallShippingAddress;
import com.example.administrator.jufuyuan.response.ResponseGetGoodsComment;
import com.example.administrator.jufuyuan.response.ResponseGetGoodsDetail;
import com.example.administrator.jufuyuan.response.ResponseGetGoodsSpec;
import com.example.administrator.jufuyuan.response.ResponseHotGoods;
import com.example.administrator.jufuyuan.response.ResponseMapDataList;
import com.example.administrator.jufuyuan.response.ResponseMuseEpures;
import com.example.administrator.jufuyuan.response.ResponseQueryGarageAreaGoodsDetail;
import com.example.administrator.jufuyuan.response.ResponseQueryMallMessageCenter;
import com.example.administrator.jufuyuan.response.ResponseQueryMallShippingAddress;
import com.example.administrator.jufuyuan.response.ResponseQueryMallShippingAddressById;
import com.example.administrator.jufuyuan.response.ResponseQueryMallStoreDetail;
import com.example.administrator.jufuyuan.response.ResponseQueryMemberEpurseFlowList;
import com.example.administrator.jufuyuan.response.ResponseQueryMyActivity;
import com.example.administrator.jufuyuan.response.ResponseQueryMyOrderList;
import com.example.administrator.jufuyuan.response.ResponseQueryRecommendGoodsList;
import com.example.administrator.jufuyuan.response.ResponseQueryStoreById;
import com.example.administrator.jufuyuan.response.ResponseSaveMallOrder;
import com.example.administrator.jufuyuan.response.ResponseSaveMallStoreAccount;
import com.example.administrator.jufuyuan.response.ResponseUpdata;
import com.example.administrator.jufuyuan.response.ResponseWexinPayInfo;
import com.example.administrator.jufuyuan.response.ResponsefaqList;
import com.example.administrator.jufuyuan.response.ResposeQueryMallGoodsList;
import com.example.administrator.jufuyuan.response.TempRes;
import com.example.administrator.jufuyuan.response.TempResp;
import com.example.administrator.jufuyuan.response.fuyuanMall.ResponseQueryMallMallGoodsType;
import com.example.administrator.jufuyuan.response.index.RecommendAare;
import com.example.administrator.jufuyuan.response.index.RecommendCartCount;
import com.example.administrator.jufuyuan.response.index.RecommendStore;
import com.example.administrator.jufuyuan.response.index.RecommendUnread;
import com.example.administrator.jufuyuan.response.index.ResponseAboutUs;
import com.example.administrator.jufuyuan.response.index.ResponseQueryMallStoreType;
import com.example.administrator.jufuyuan.response.myCenter.ResponseUploadUEImg;
import com.lf.tempcore.tempResponse.ResponsSaveUserInfo;
import com.lf.tempcore.tempResponse.ResponseLoginInfo;
import com.lf.tempcore.tempResponse.ResponsePay;
import com.lf.tempcore.tempResponse.ResponseUserInfo;
import com.lf.tempcore.tempResponse.TempResponse;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.ResponseBody;

import java.util.Map;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.PartMap;
import retrofit.http.Query;

import rx.Observable;

/**
 * Retrofit creates the implementation, so no class implements this by hand. The creating Retrofit
 * instance needs an RxJava call adapter and a converter for the response classes, and each request
 * is sent when its Observable is subscribed. Each annotation carries an absolute URL, so a base
 * URL set on that instance is not applied to these paths. Every argument is a String, numbers
 * included, so the compiler cannot catch swapped arguments. The order of the session fields also
 * differs between methods: getGoodsCollectFlag takes museId, musePwd, museOnlineTag, while
 * getStoreCollectFlag, on the same path, takes museId, museOnlineTag, musePwd.
 */
public interface TempAction {

    // 忘记登录密码，获取验证码
    @GET("http://203.0.113.10/jufuyuan/app/public/system/forgetPwdCode.do")
    Observable<TempResponse> forgetPwdCode(@Query("phone") String phone);

    // 重置登录密码
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/public/system/resetPassword.do")
    Observable<TempResponse> resetPassword(@Field("userName") String userName,
                                          @Field("musePwd") String musePwd,
                                          @Field("museOnlineTag") String museOnlineTag,
                                          @Field("newPwd") String newPwd,
                                          @Field("code") String code);

    //修改支付密码
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/private/buyer/updatePayPwd.do")
    Observable<TempResponse> updatePayPwd(@Field("museId") String museId, @Field("musePwd") String musePwd,
                                          @Field("museOnlineTag") String museOnlineTag, @Field("password") String password);

    // 用旧密码修改支付密码
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/private/buyer/changePayPwd.do")
    Observable<TempResponse> changePayPwd(@Field("museId") String museId, @Field("musePwd") String musePwd,
                                          @Field("museOnlineTag") String museOnlineTag, @Field("exPwd") String exPwd,
                                          @Field("newPwd") String newPwd);
    //  忘记支付密码，获取验证码
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/private/buyer/forgetPayPwdCode.do")
    Observable<TempResp> forgetPayPwdCode(@Field("phone") String phone, @Field("museId") String museId,
                                          @Field("museOnlineTag") String museOnlineTag, @Field("musePwd") String musePwd);

    //重置支付密码
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/private/buyer/resetPayPassword.do")
    Observable<TempResponse> resetPayPassword(@Field("code") String code, @Field("museId") String museId,
                                          @Field("museOnlineTag") String museOnlineTag, @Field("musePwd") String musePwd,
                                          @Field("newPwd") String newPwd, @Field("phone") String phone);
    // 获取活动状态
    @POST("http://203.0.113.10/jufuyuan/app/public/activity/getActivityStatus.do")
    Observable<ResponsHong> hong();

    // app退出登录
    @GET("http://203.0.113.10/jufuyuan/app/public/system/exitLogin.do?")
    Observable<TempResponse> exitLogin(@Query("museId") String museId);

    // 登录
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/public/system/userLogin.do")
    Observable<ResponseLoginInfo> userLogin(@Field("museUserName") String museUserName, @Field("musePwd") String musePwd);

    // 注册
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/public/system/appUserRegister.do")
    Observable<TempResp> appUserRegister(@Field("areaId") String areaId, @Field("proId") String proId, @Field("userName") String userName,
                                         @Field("password") String password, @Field("code") String code, @Field("phone") String phone);

    // 获取验证码
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/public/system/registerCode.do")
    Observable<TempResp> registerCode(@Field("phone") String phone);
    /** 我的福源 **/

    // (我的)获取会员信息
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/private/buyer/queryMemberUserInfo.do")
    Observable<ResponseUserInfo> queryMemberUserInfo(@Field("museId") String museId, @Field("musePwd") String musePwd,
                                                     @Field("museOnlineTag") String museOnlineTag);

    /**
     * Posts the session fields and a flag to the private queryMyActivity path and converts the
     * body to ResponseQueryMyActivity. A second method of the same name further down posts to the
     * same path with flag first and page and pageSize added, and maps the body to
     * ResponsActivityZhuangpanRecordList. Every parameter is a String, so Java tells the two apart
     * only by argument count: four here and six there. If either signature gains or loses
     * parameters until the counts match, the two would clash and fail to compile. A different
     * change could silently route calls to the other overload.
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/private/activity/queryMyActivity.do")
    Observable<ResponseQueryMyActivity> queryMyActivity(@Field("museId") String museId, @Field("museOnlineTag") String museOnlineTag,
                                                        @Field("musePwd") String musePwd, @Field("flag") String flag);
    // 修改用户密码
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/private/system/updateUserPassword.do")
    Observable<TempResponse> updateUserPassword(@Field("museId") String museId, @Field("musePwd") String musePwd,
                                                @Field("museOnlineTag") String museOnlineTag, @Field("exPwd") String exPwd, @Field("newPwd") String newPwd);
   /** 积分 **/

    // 查询我的积分交易记录记录
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/private/buyer/queryMyScoreRecord.do")
    Observable<ResponsMyScoreRecordList> queryMyScoreRecord(@Field("museId") String museId, @Field("museOnlineTag") String museOnlineTag,
                                                            @Field("musePwd") String musePwd, @Field("page") String page,
                                                            @Field("pageSize") String pageSize, @Field("type") String type);

    // 我的寄存交易记录
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/private/buyer/queryMyEpurseRecord.do")
    Observable<ResponsMyIntegraRecordList> queryMyEpurseRecord(@Field("museId") String museId, @Field("museOnlineTag") String museOnlineTag,
                                                               @Field("musePwd") String musePwd, @Field("page") String page,
                                                               @Field("pageSize") String pageSize, @Field("type") String type);

    // 我的寄存总额
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/private/buyer/queryMyEpurseTotal.do")
    Observable<ResponsMyEpurseTotal> queryMyEpurseTotal(@Field("museId") String museId, @Field("museOnlineTag") String museOnlineTag,
                                                        @Field("musePwd") String musePwd);

    // 查询个人享有的福源总积分
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/private/buyer/queryMyScoreTotal.do")
    Observable<ResponsMyScoreTota> queryMyScoreTotal(@Field("museId") String museId, @Field("museOnlineTag") String museOnlineTag,
                                                     @Field("musePwd") String musePwd);

    // 扫描二维码产生的积分
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/private/buyer/saveScoreConsumption.do")
    Observable<ResponsScoreConsumption> saveScoreConsumption( @Field("museId") String museId, @Field("museOnlineTag") String museOnlineTag,
                                                              @Field("musePwd") String musePwd, @Field("score") String score, @Field("password") String password);

    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/private/buyer/saveScoreConsumption.do")
    Observable<ResponsScoreConsumption> saveScoreConsumption( @Field("museId") String museId);

    //积分自动抵扣
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/private/buyer/saveRedConsumption.do")
    Observable<ResponsScoreConsumption> saveRedConsumption( @Field("museId") String museId, @Field("museOnlineTag") String museOnlineTag,
                                                              @Field("musePwd") String musePwd, @Field("price") String price, @Field("password") String password
    );
   /** 福源 **/
    // 查询我的福源总记录
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/private/buyer/queryMyFuYuanRecord.do")
    Observable<ResponsMyFuYuanRecordList>   queryMyFuYuanRecord( @Field("museId") String museId, @Field("museOnlineTag") String museOnlineTag,
                                                                 @Field("musePwd") String musePwd, @Field("page") String page,
                                                                 @Field("pageSize") String pageSize, @Field("type") String type);

    /**
     * Fetches the member's FuYuan total as one summary object, sending only the three session
     * fields in the order museId, museOnlineTag, musePwd. queryMyFuYuanRecord above uses the same
     * order and pages through individual records by page, pageSize and type. A screen that shows
     * both the total and the records makes two separate requests, and nothing here ties the total
     * to any particular page.
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/private/buyer/queryMyFuYuanTotal.do")
    Observable<ResponsMyFuYuanTotal> queryMyFuYuanTotal( @Field("museId") String museId, @Field("museOnlineTag") String museOnlineTag,
                                                         @Field("musePwd") String musePwd);

    // 积分兑换福源
    @GET("http://203.0.113.10/jufuyuan/app/private/buyer/saveScoreExchangeFuYuan.do")
    Observable<TempResponse> saveScoreExchangeFuYuan(@Query("score") String score, @Query("museId") String museId,
                                                     @Query("musePwd") String musePwd, @Query("museOnlineTag") String museOnlineTag
    );
    /** 我的分享 **/

    // 获取我的分享记录
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/private/buyer/queryMyRecommenUserList.do")
    Observable<ResponsMyPersonRecommentList> queryMyRecommenUserList(@Field("museId") String museId,
                                                                     @Field("museOnlineTag") String museOnlineTag,
                                                                     @Field("musePwd") String musePwd,
                                                                     @Field("page") String page,
                                                                     @Field("pageSize") String pageSize
    );
    //  扫描二维码添加商品
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/private/buyer/saveScanRecord.do?")
    Observable<ResponsErweima> saveScanRecord( @Field("flag") String flag,@Field("memberId") String memberId,@Field("museId") String museId,
                                               @Field("museOnlineTag") String museOnlineTag,@Field("musePwd") String musePwd,@Field("score") String score,
                                               @Field("uuid") String uuid,@Field("mordId") String mordId);
   /** 忠实会员 **/

    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/private/buyer/queryMyCollectionList.do")
    Observable<ResponsMyCollectRecord> queryMyCollectionList(@Field("museId") String museId, @Field("museOnlineTag") String museOnlineTag,
                                                             @Field("musePwd") String musePwd, @Field("page") String page, @Field("pageSize") String pageSize);

    /**
     * Posts the ids in the single mgcoIds field to saveMyCollectionUpdate and reads the generic
     * TempResponse. Retrofit form-encodes that string as given and never splits it, so the caller
     * must already join several ids in the form the server reads. Unlike queryMyCollectionList
     * just above, the session fields here come in the order museId, musePwd, museOnlineTag. A
     * caller copying arguments from that call must reorder them, or the password and tag values
     * end up swapped.
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/private/buyer/saveMyCollectionUpdate.do")
    Observable<TempResponse> saveMyCollectionUpdate(@Field("mgcoIds") String mgcoIds, @Field("museId") String museId,
                                                    @Field("musePwd") String musePwd, @Field("museOnlineTag") String museOnlineTag);
    /** 我的商家 **/

    //查询我分享的会员详情
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/private/buyer/queryMyRecommentUserDetail.do")
    Observable<ResponsMyPersonRecommentDetail> queryMyRecommentUserDetail(@Field("memberId") String memberId, @Field("museId") String museId,
                                                                          @Field("museOnlineTag") String museOnlineTag,
                                                                          @Field("musePwd") String musePwd
    );
    //查询会员享有的总红包
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/private/buyer/queryMyRedPackTotal.do")
    Observable<ResponsMyPackTotalTotal> queryMyRedPackTotal( @Field("museId") String museId, @Field("museOnlineTag") String museOnlineTag,
                                                             @Field("musePwd") String musePwd);

    //查询会员红包记录
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/private/buyer/queryMyRedPackRecord.do")
    Observable<ResponsMyRedPackRecord> queryMyRedPackRecord(
            @Field("museId") String museId, @Field("museOnlineTag") String museOnlineTag,
            @Field("musePwd") String musePwd,@Field("page") String page, @Field("pageSize") String pageSize, @Field("type") String type);

    // 查询个人商家详情
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/private/buyer/queryMyRecommentDetail.do")
    Observable<ResponsMyRecommentDetail> queryMyRecommentDetail( @Field("mstoId") String mstoId, @Field("museId") String museId,
                                                                 @Field("museOnlineTag") String museOnlineTag,
                                                                 @Field("musePwd") String musePwd);
    // 获取福源商城商家列表
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/private/buyer/queryMyRecommentList.do")
    Observable<ResponsMyRecommentList>queryMyRecommentList(@Field("museId") String museId, @Field("museOnlineTag") String museOnlineTag,
                                                            @Field("musePwd") String musePwd, @Field("page") String page, @Field("pageSize") String pageSize);

    /** 安全管理 **/
    // 查询是否设置支付密码
    @GET("http://203.0.113.10/jufuyuan/app/private/buyer/hasPayPwd.do")
    Observable<TempResp> hasPayPwd(@Query("museId") String museId, @Query("musePwd") String musePwd,
                                   @Query("museOnlineTag") String museOnlineTag);

    // 支付订单
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/private/mall/payOrder.do")
    Observable<TempResponse>payOrder( @Field("museId") String museId, @Field("musePwd") String musePwd,
                                      @Field("museOnlineTag") String museOnlineTag, @Field("payment") String payment,
                                      @Field("tradeNo") String tradeNo, @Field("payTime") String payTime,
                                      @Field("outTradeNo") String outTradeNo);
   /***************************************************************************************************************/
   //添加银行卡
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/private/buyer/saveAddMemberBank.do")
    Observable<TempResponse> saveAddMemberBank(@Field("mbanBankId") String mbanBankId, @Field("mbanCard") String mbanCard, @Field("mbanCardBack") String mbanCardBack,
                                               @Field("mbanMemberName") String mbanMemberName, @Field("mbanName") String mbanName, @Field("museId") String museId,
                                               @Field("musePwd") String musePwd, @Field("museOnlineTag") String museOnlineTag, @Field("mbanBranchName") String mbanBranchName, @Field("mbanIdcardNumber") String mbanIdcardNumber);
    //修改银行卡信息
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/private/buyer/updateMemberBank.do")
    Observable<TempResponse> updateMemberBank(@Field("mbanId") String mbanId, @Field("mbanBankId") String mbanBankId, @Field("mbanCard") String mbanCard, @Field("mbanCardBack") String mbanCardBack,
                                       @Field("mbanMemberName") String mbanMemberName, @Field("mbanName") String mbanName, @Field("museId") String museId,
                                       @Field("musePwd") String musePwd, @Field("museOnlineTag") String museOnlineTag, @Field("mbanBranchName") String mbanBranchName, @Field("mbanIdcardNumber") String mbanIdcardNumber);
    //查询会员绑定银行卡list
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/private/buyer/queryMemberBankList.do")
    Observable<ResponsMyCashWithList> queryMemberBankList(@Field("museId") String museId, @Field("museOnlineTag") String museOnlineTag,
                                                          @Field("musePwd") String musePwd);
    //删除会员绑定银行卡
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/private/buyer/deleteMemberBank.do")
    Observable<TempResponse>deleteMemberBank(@Field("museId") String museId, @Field("musePwd") String musePwd,
                                             @Field("museOnlineTag") String museOnlineTag, @Field("mbanId") String mbanId);

    // 会员提现
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/private/buyer/saveMemberEpurseWithdraw.do")
    Observable<TempResponse> saveMemberEpurseWithdraw(@Field("bankId") String bankId, @Field("flag") String flag,
                                                      @Field("price") String price, @Field("museId") String museId,
                                                      @Field("musePwd") String musePwd, @Field("museOnlineTag") String museOnlineTag);

    /**********************************意见反馈***************************************************************************/
    // 用户意见反馈
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/public/system/suggestions.do?")
    Observable<TempResponse>userFeedbackinfo( @Field("content") String content,@Field("phone") String phone,@Field("member") String member,
                                              @Field("devicetype") String devicetype);
   /*************************************关于****************************************************************/
    // app版本自动升级
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/public/system/queryVerConfiguration.do")
    Observable<ResponseUpdata> queryVerConfiguration(@Field("typeVer" ) String typeVer);

    // 关于福源商城
    @POST("http://203.0.113.10/jufuyuan/app/public/system/aboutUs.do")
    Observable<ResponseAboutUs>aboutUs();

    //平台银行卡信息
    @GET("http://203.0.113.10/jufuyuan/app/public/buyer/getSysBank.do")
    Observable<ResponsBank>getSysBank();

    // 常见问题
    @GET("http://203.0.113.10/jufuyuan/app/public/mall/faqList.do")
    Observable<ResponsefaqList>faqList();
   /*****************************************撑盘***************************************************************/

    // 获取项目参数信息
    @POST("http://203.0.113.10/jufuyuan/app/public/system/getProjectArgsInfo.do")
    Observable<ResponsBilie> getProjectArgsInfo();

    //查询会员撑盘记录
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/private/activity/queryMyActivity.do")
    Observable<ResponsActivityZhuangpanRecordList> queryMyActivity(
            @Field("flag") String flag, @Field("museId") String museId,
            @Field("museOnlineTag") String museOnlineTag, @Field("musePwd") String musePwd, @Field("page") String page,
            @Field("pageSize") String pageSize);

    //查询会员掷骰子记录
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/private/activity/queryMyScoreActivity.do")
    Observable<ResponsActivityMyScoreRecordList> queryMyScoreActivity(
            @Field("museId") String museId,
            @Field("museOnlineTag") String museOnlineTag, @Field("musePwd") String musePwd, @Field("page") String page,
            @Field("pageSize") String pageSize);

    // 兑换抵扣券
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/private/mall/saveRedPayOder.do")
    Observable<ResponsePay> saveRedPayOder(
            @Field("flag") String flag, @Field("msacNos") String msacNos,
            @Field("museId") String museId,
            @Field("musePwd") String musePwd, @Field("museOnlineTag") String museOnlineTag,
            @Field("payPassword") String payPassword);

    //查询撑盘活动记录详情list
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/private/activity/getScoreActivityDetail.do")
    Observable<ResponsActivityDetailRecordList> getScoreActivityDetail(
            @Field("maorId") String maorId,
            @Field("museId") String museId,
            @Field("museOnlineTag") String museOnlineTag, @Field("musePwd") String musePwd);
   /**************************************扫码***************************************************************/
    //盘主获取会员领取红包的记录并保存
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/private/buyer/saveActivityScanRecord.do")
    Observable<ResponsQuhuo> saveActivityScanRecord(@Field("flag") String flag, @Field("memberId") String memberId,
                                                    @Field("mordId") String mordId, @Field("museId") String museId,
                                                    @Field("museOnlineTag") String museOnlineTag, @Field("musePwd") String musePwd,
                                                    @Field("uuid") String uuid);
    //扫描二维码跳转拿红包list
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/private/mall/saveScanMallQrcode.do")
    Observable<ResponsQuhuo> saveScanMallQrcode(@Field("flag") String flag, @Field("mordId") String mordId,
                                                    @Field("museId") String museId, @Field("museOnlineTag") String museOnlineTag,
                                                    @Field("musePwd") String musePwd, @Field("price") String price,
                                                    @Field("uuid") String uuid);
   /**************************************关于福源商城***************************************************************/
    // 注册时，验证手机号是否合法(打电话)
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/private/mall/getMemberUserInfo.do")
    Observable<TempRes> validationUserPhoneIsUsable(@Field("museId") String museId,
                                                    @Field("museOnlineTag") String museOnlineTag,
                                                    @Field("musePwd") String musePwd,
                                                    @Field("phone") String phone);
    //查看是否收藏商品
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/private/mall/getGoodsCollectFlag.do")
    Observable<TempResp>getGoodsCollectFlag( @Field("museId") String museId, @Field("musePwd") String musePwd,
                                             @Field("museOnlineTag") String museOnlineTag, @Field("objectId") String objectId, @Field("type") String type);

    //查看是否收藏商家
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/private/mall/getGoodsCollectFlag.do")
    Observable<TempResp>getStoreCollectFlag( @Field("museId") String museId, @Field("museOnlineTag") String museOnlineTag,
                                             @Field("musePwd") String musePwd, @Field("objectId") String objectId, @Field("type") String type);

    // 商品详情网页接口
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/public/mall/getGoodsDetailWeb.do")
    Observable<ResponseBody>  getGoodsDetailWeb( @Field("mgooId") String mgooId);

    // 商品详情接口
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/public/mall/getGoodsDetail.do")
    Observable<ResponseGetGoodsDetail>  getGoodsDetail( @Field("mgooId") String mgooId);

    // 获取商品规格
    @GET("http://203.0.113.10/jufuyuan/app/public/mall/getGoodsSpec.do")
    Observable<ResponseGetGoodsSpec> getGoodsSpec(@Query("mgooId")String mgooId
    );

    //查商品评论
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/public/mall/getGoodsComment.do")
    Observable<ResponseGetGoodsComment> getGoodsComment(@Field("mgooId") String mgooId,
                                                        @Field("page") String page,
                                                        @Field("pageSize") String pageSize
    );
    // 查询商品详情的门店信息
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/public/mall/queryMallStoreDetail.do")
    Observable<ResponseQueryMallStoreDetail>  queryMallStoreDetail( @Field("mstoId") String mstoId);
    //订单详情
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/private/mall/getOrderDetail.do")
    Observable<ResponseQueryStoreById>   getOrderDetail (@Field("mordId")String mordId
            , @Field("museId") String museId,
                                                         @Field("museOnlineTag") String museOnlineTag, @Field("musePwd") String musePwd);

    // 查询取货订单详情
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/private/area/queryOrderDetail.do")
    Observable<ResponseQueryStoreById> queryOrderDetail(@Field("mordId")String mordId,
                                                        @Field("museId") String museId,
                                                        @Field("museOnlineTag") String museOnlineTag, @Field("musePwd") String musePwd);

    // 显示我的地址
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/private/mall/queryMallShippingAddress.do")
    Observable<ResponseQueryMallShippingAddress> queryMallShippingAddress(@Field("museId") String museId,
                                                                          @Field("musePwd") String musePwd, @Field("museOnlineTag") String museOnlineTag,
                                                                          @Field("page")String page ,@Field("pageSize")String pageSize
    );
    // 获取我的默认收货地址接口
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/private/mall/queryDefaultMallShippingAddress.do")
    Observable<ResponseDefaultMallShippingAddress> queryDefaultMallShippingAddress(@Field("museId")String museId,
                                                                                   @Field("museOnlineTag") String museOnlineTag, @Field("musePwd") String musePwd
    );
    // 添加收货地址信息
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/private/mall/addMallShippingAddress.do")
    Observable<ResponseAddMallShippingAddress>  addMallShippingAddress(@Field("msadAddr") String msadAddr,@Field("msadAddrName") String msadAddrName,
                                                                       @Field("msadCityId")String msadCityId,
                                                                       @Field("msadHoodId") String msadHoodId,
                                                                       @Field("msadMobileNo") String msadMobileNo,
                                                                       @Field("msadProvinceId") String msadProvinceId,
                                                                       @Field("msadReceiverName") String msadReceiverName,
                                                                       @Field("museId") String museId,
                                                                       @Field("musePwd") String musePwd,
                                                                       @Field("museOnlineTag") String museOnlineTag,
                                                                       @Field("msadIsDefault")  String msadIsDefault
    );
    //查询商圈商家
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/public/mall/getNearMallStore.do")
    Observable<ResponseMapDataList> getNearMallStore(@Field("mstoAreaId") String mstoAreaId,@Field("mstoLng")String mstoLng,
                                                     @Field("mstolat")String mstolat);

    // 确认删除收货地址
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/private/mall/deleteMallShippingAddress.do?")
    Observable<TempResponse> deleteMallShippingAddress(@Field("museId") String museId,
                                                       @Field("musePwd") String musePwd, @Field("museOnlineTag") String museOnlineTag, @Field("ids") String ids);
    //设置默认地址
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/private/mall/setDefaultMallShippingAddress.do?")
    Observable<TempResponse> setDefaultMallShippingAddress(@Field("museId") String museId,
                                                           @Field("musePwd") String musePwd,
                                                           @Field("museOnlineTag") String museOnlineTag,
                                                           @Field("msadId") String msadId
    );
    // 查询收货地址信息
    @GET("http://203.0.113.10/jufuyuan/app/private/mall/queryMallShippingAddressById.do?")
    Observable<ResponseQueryMallShippingAddressById> queryMallShippingAddressById
    (@Query("museId") String museId, @Query("musePwd") String musePwd, @Query("museOnlineTag") String museOnlineTag,
     @Query("msadId")String msadId);

    // 修改收货地址信息
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/private/mall/updateMallShippingAddress.do")
    Observable<TempResponse>updateMallShippingAddress(

            @Field("museId")String museId, @Field("musePwd")String musePwd, @Field("museOnlineTag")String museOnlineTag,
            @Field("msadAddr")String msadAddr, @Field("msadCityId")String msadCityId,
            @Field("msadHoodId")String msadHoodId, @Field("msadProvinceId")String msadProvinceId,
            @Field("msadId")String msadId , @Field("msadIsDefault")String msadIsDefault,
            @Field("msadMobileNo")String msadMobileNo,@Field("msadReceiverName") String msadReceiverName
    );
    // 保存订单到取货信息
    @GET("http://203.0.113.10/jufuyuan/app/private/mall/saveMallOrder.do")
    Observable<ResponseSaveMallOrder> saveMallOrder(@Query("goodsSpecItemStr") String goodsSpecItemStr,
                                                    @Query("mgooId") String mgooId,
                                                    @Query("mordAddressId") String mordAddressId,
                                                    @Query("mordRemark") String mordRemark,
                                                    @Query("museId") String museId,
                                                    @Query("musePwd") String musePwd,
                                                     @Query("museOnlineTag") String museOnlineTag,
                                                     @Query("num") String num,
                                                     @Query("pickMothod") String pickMothod
    );

    // 查询支付宝信息
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/private/mall/getAlipayInfo.do")
    Observable<ResponseAlipayInfo> getAlipayInfo(
            @Field("museId") String museId,
            @Field("musePwd") String musePwd,
            @Field("museOnlineTag") String museOnlineTag
            );
    //微信支付获取信息
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/private/mall/getWxpayInfo.do")
    Observable<ResponseWexinPayInfo> getWxpayInfo(
            @Field("museId") String museId,
            @Field("musePwd") String musePwd,
            @Field("museOnlineTag") String museOnlineTag
    );
    // 添加到商品到购物车
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/private/mall/saveMallCart.do")
    Observable<TempResponse> saveMallCart(@Field("museId") String museId,
                                          @Field("musePwd") String musePwd,
                                          @Field("museOnlineTag") String museOnlineTag,
                                          @Field("mgooId") String mgooId,
                                          @Field("goodsSpecItemStr") String goodsSpecItemStr,
                                          @Field("num") String num
    );
    // 查询购物车列表
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/private/mall/queryMallCartList.do")
    Observable<ResponsCarList> queryMallCartList(@Field("museId") String museId,
                                                 @Field("museOnlineTag") String museOnlineTag,
                                                 @Field("musePwd") String musePwd
    );

    // 查询购物车商品数量
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/private/mall/gerCartCount.do")
    Observable<RecommendCartCount> gerCartCount(@Field("museId") String museId,
                                                @Field("museOnlineTag") String museOnlineTag,
                                                @Field("musePwd") String musePwd
    );

    // 查询我的订单列表
    @GET("http://203.0.113.10/jufuyuan/app/private/mall/queryMyOrderList.do")
    Observable<ResponseQueryMyOrderList> queryMyOrderList(@Query("museId") String museId,
                                                          @Query("musePwd") String musePwd,
                                                          @Query("museOnlineTag") String museOnlineTag,
                                                          @Query("mordStatus")String mordStatus,
                                                          @Query("page")String page,
                                                          @Query("pageSize") String pageSize
    );
    // 查询站内信
    @GET("http://203.0.113.10/jufuyuan/app/private/mall/queryMallMessageCenter.do?")
    Observable<ResponseQueryMallMessageCenter> queryMallMessageCenter(@Query("museId") String museId,
                                                                      @Query("musePwd") String musePwd,
                                                                      @Query("museOnlineTag") String museOnlineTag,
                                                                      @Query("page")String page,
                                                                      @Query("pageSize") String pageSize
    );
    // 推荐页面最近门店
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/public/mall/getNearMallStoreList.do")
    Observable<ResponsMoreLianMengShoppingList>getNearMallStoreList(
                                                         @Field("mstoLng")String mstoLng,
                                                         @Field("mstolat")String mstolat,
                                                         @Field("page")String page,
                                                         @Field("pageSize")String pageSize,
                                                         @Field("mstoAreaId")String mstoAreaId

    );
    //商店热门搜索
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/public/mall/getSearchList.do")
    Observable<ResponsSearchList> getSearchList(
            @Field("page")String page,
            @Field("pageSize")String pageSize,
            @Field("keyWord")String keyWord,
            @Field("type")String type

    );

    // 查询商家列表
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/public/mall/queryMallStoreList.do")
    Observable<ResponsLianMengShoppingList>queryMallStoreList(@Field("mstoLng") String mstoLng,
                                                              @Field("mstolat") String mstolat,
                                                              @Field("page") String page,
                                                              @Field("pageSize") String pageSize,
                                                              @Field("storeTypeId") String storeTypeId


    );

    // 商品类型
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/public/mall/queryMallMallGoodsType.do")
    Observable<ResponseQueryMallMallGoodsType> queryMallMallGoodsType(@Field("flag") String flag
    );
    // 热销商品分类
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/public/mall/queryHotGoodsList.do")
    Observable<ResponseHotGoods>queryHotGoodsList(@Field("storeTypeId") String storeTypeId
    );

    // 热销商品
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/public/mall/queryHotGoodsList.do")
    Observable<ResponsShoppingList>queryHotGoodsList1(@Field("page") String page, @Field("pageSize") String pageSize, @Field("storeTypeId") String storeTypeId
    );

    // 查询福源商城幻灯片
    @POST("http://203.0.113.10/jufuyuan/app/public/mall/queryAdvertPositionList.do")
    Observable<ResponsAdvertList>queryAdvertPositionList();
    // 查询福源商城幻灯片详情
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/public/mall/queryAdvertismentList.do")
    Observable<ResponsAdvertSmentList>queryAdvertismentList(@Field("position") String position
    );
    // c查询推荐商品
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/public/mall/queryRecommendGoodsList.do")
    Observable<ResponseQueryRecommendGoodsList> queryRecommendGoodsList(@Field("flag") String flag
    );


    // 查询商品列表
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/public/area/queryMallGoodsList.do")
    Observable<ResposeQueryMallGoodsList>queryMallGoodsList(@Field("typeId") String typeId,
                                                            @Field("page")  String page,
                                                            @Field("pageSize")String pageSize
    );

    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/public/mall/toAppActivityDiscAdapter.do")
    Observable<TempResp>toAppActivityDiscAdapter(@Field("museId")String museId );
    // 撑盘点击详情
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/public/activity/queryScorePartRecord.do")
    Observable<ResponsCanYuRecord>queryScorePartRecord(@Field("masaId")String masaId,@Field("page") String page, @Field("pageSize")
            String pageSize);
    // 显示掷骰子list
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/public/activity/queryScoreActivityList.do")
    Observable<ResponsSocreaList>queryScoreActivityList(@Field("page")String page,
                                                        @Field("pageSize")String pageSize
    );
    // 显示活动详情
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/public/activity/queryScoreAdapterDetail.do")
    Observable<ResponsActivityScoreDetail>queryScoreAdapterDetail(@Field("masaId")String masaId);


    // 掷骰子减去积分
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/private/activity/saveMallActivityOrder.do")
    Observable<TempResponse>saveMallActivityOrder(@Field("masaId")String masaId, @Field("museId") String museId,
                                                  @Field("musePwd") String musePwd, @Field("museOnlineTag") String museOnlineTag,@Field("num") String num,@Field("password") String password
            );

    // 更多活动列表
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/public/activity/queryMallMoreActivity.do")
    Observable<ResponsMoreAcitivityList>queryMallMoreActivity (@Field("page")  String page,@Field("pageSize")String pageSize);


    // 查询商城订单列表
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/private/mall/queryMallOrderList.do")
    Observable<ResponsMallOrderList> queryMallOrderList(
            @Field("museId") String museId, @Field("museOnlineTag") String museOnlineTag, @Field("musePwd") String musePwd,
            @Field("page")  String page,@Field("pageSize")String pageSize);


    // 查询帮助中心
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/public/mall/queryHelpCenterList.do")
    Observable<ResponsHepltRecord> queryHelpCenterList(
            @Field("page") String page, @Field("pageSize") String pageSize
    );

    // 取货订单
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/private/area/queryMallOrderList.do")
    Observable<ResponsMallCarOrderList> queryCarMallOrderList(
            @Field("museId") String museId, @Field("museOnlineTag") String museOnlineTag, @Field("musePwd") String musePwd,
            @Field("page")  String page,@Field("pageSize")String pageSize);

    // 显示推荐商家
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/public/mall/queryRecommendStoreList.do")
    Observable<RecommendStore>queryRecommendStoreList(
            @Field("mstoAreaId") String mstoAreaId, @Field("storeTypeId") String storeTypeId, @Field("page") String page,
            @Field("pageSize") String pageSize
    );

    // 查询商城入口类型
    @GET("http://203.0.113.10/jufuyuan/app/public/mall/queryMallStoreType.do")
    Observable<ResponseQueryMallStoreType>queryMallStoreType();


    // 开店申请
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/private/mall/saveStoreApply.do")
    Observable<TempResponse>saveStoreApply(
            @Field("msapAddress")String msapAddress,@Field("msapApplication")
            String msapApplication,@Field("msapAreaId")String msapAreaId,@Field("msapCityId")String msapCityId
            , @Field("msapContractEnd")  String msapContractEnd,
            @Field("msapContractHome")String msapContractHome,
            @Field("msapFaceImage")String msapFaceImage,
            @Field("msapIdcardBack") String msapIdcardBack,
            @Field("msapIdcardFront") String msapIdcardFront,
            @Field("msapInsideImage") String msapInsideImage,
            @Field("msapLicense") String msapLicense,
            @Field("msapName") String msapName,
            @Field("msapOperatLicense")String msapOperatLicense,
            @Field("msapOriginalIdcardBack") String msapOriginalIdcardBack,
            @Field("msapOriginalIdcardFront") String msapOriginalIdcardFront,
            @Field("msapPhone") String msapPhone,
            @Field("museId") String museId,
            @Field("museOnlineTag") String museOnlineTag,
            @Field("musePwd") String musePwd
    );

    // 保存支付订单号
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/private/mall/savePayOrderNo.do")
    Observable<TempResponse>savePayOrderNo(    @Field("flag") String flag, @Field("museId") String museId,
                                               @Field("musePwd") String musePwd, @Field("museOnlineTag") String museOnlineTag,
                                               @Field("orderIds") String orderIds, @Field("orderNo") String orderNo
    );
    //查询竞拍商家收益统计
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/private/seller/querySellerWalletTotal.do")
    Observable<ResponsMoneyConsumption> querySellerWalletTotal(
            @Field("museId") String museId, @Field("museOnlineTag") String museOnlineTag,
            @Field("musePwd") String musePwd
    );

    //查询竞拍商家收益统计 记录
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/private/seller/querySellerWalletRecord.do")
    Observable<ResponsMyShangjiaRecordList> querySellerWalletRecord(
            @Field("museId") String museId,
            @Field("museOnlineTag") String museOnlineTag,
            @Field("musePwd") String musePwd,
            @Field("page") String page,
            @Field("pageSize") String pageSize
    );
    //查询竞拍商家未读消息
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/private/mall/queryUnreadMallMessage.do")
    Observable<RecommendUnread> queryUnreadMallMessage(
            @Field("museId") String museId,
            @Field("musePwd") String musePwd,
            @Field("museOnlineTag") String museOnlineTag

    );

    //竞拍商家提现
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/private/seller/saveMemberEpurseWithdraw.do")
    Observable<TempResponse>ShangjiasaveMemberEpurseWithdraw(
            @Field("bankId") String bankId,
            @Field("price") String price,
            @Field("museId") String museId,
            @Field("musePwd") String musePwd,
            @Field("museOnlineTag") String museOnlineTag
    );

    /**
     * 收藏商家
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/private/mall/saveStoreCollection.do")
    Observable<TempResp> saveStoreCollection(@Field("museId") String museId, @Field("museOnlineTag") String museOnlineTag,
                                             @Field("musePwd") String musePwd, @Field("mstoId") String mstoId, @Field("type") String type);

    /**
     * 收藏多个商品接口
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/private/mall/saveGoodsCollection.do")
    Observable<TempResponse> saveGoodsCollection(@Field("museId") String museId, @Field("musePwd") String musePwd,
                                                 @Field("museOnlineTag") String museOnlineTag, @Field("objectId") String objectId,
                                                 @Field("type") String type);

    /**
     * 散客商品修改数量
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/private/mall/saveUpdateCartCount.do")
    Observable<TempResponse> saveUpdateCartCount(@Field("museId") String museId, @Field("musePwd") String musePwd, @Field("museOnlineTag") String museOnlineTag,
                                                 @Field("mcdeId") String mcdeId, @Field("type") String type);

    /**
     * 点击删除散客购物车购物车
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/private/mall/saveDeleteMallCart.do")
    Observable<TempResponse> saveDeleteMallCart(@Field("museId") String museId, @Field("musePwd") String musePwd,
                                                @Field("museOnlineTag") String museOnlineTag, @Field("cartId") String cartId);

    /**
     * 取消订单
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/private/mall/saveCancelOrder.do")
    Observable<TempResponse> saveCancelOrder(@Field("mordId") String mordId, @Field("museId") String museId,
                                             @Field("musePwd") String musePwd, @Field("museOnlineTag") String museOnlineTag);


    /**
     * 确认收货后改成，出货单状态
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/private/mall/saveConfirmReceipt.do")
    Observable<TempResponse> saveConfirmReceipt(@Field("mordId") String mordId, @Field("museId") String museId,
                                                @Field("musePwd") String musePwd, @Field("museOnlineTag") String museOnlineTag);

    /**
     * 上传图片
     **/
    @Multipart
    @POST("http://203.0.113.10/jufuyuan/common/file/uploadUEImg.do")
    Observable<ResponseUploadUEImg> uploadUEImg( @PartMap Map<String, RequestBody> parts);

    //保存会员信息
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/private/buyer/saveMemberUserInfo.do")
    Observable<ResponsSaveUserInfo> saveMemberUserInfo(@Field("museId") String museId, @Field("musePwd") String musePwd,
                                                       @Field("museOnlineTag") String museOnlineTag, @Field("museBirthday") String museBirthday,
                                                       @Field("museImage") String museImage, @Field("museNickName") String museNickName,
                                                       @Field("museSex") String museSex, @Field("museTrueName") String museTrueName,@Field("museIdentId") String museIdentId
    );
    /**
     * 保存商品评价
     **/
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/private/mall/saveGoodsComment.do")
    Observable<TempResp> saveGoodsComment(@Field("museId") String museId, @Field("museOnlineTag") String museOnlineTag,
                                          @Field("musePwd") String musePwd, @Field("mordId") String mordId,
                                          @Field("mgcoCommentStars") String mgcoCommentStars, @Field("mgcoContent") String mgcoContent,
                                          @Field("mgcoImageMore") String mgcoImageMore);

    /**
     * 根据地区名称查询地区
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/public/mall/getAreaByAreaName.do")
    Observable<RecommendAare> getAreaByAreaName(@Field("areaName") String areaName
    );
    /**
     * 保存线下转账
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/private/mall/saveOfflineTransfer.do")
    Observable<TempResponse>saveOfflineTransfer(@Field("images")String images,@Field("msacNos")String msacNos,
                                                @Field("museId")String museId,@Field("museOnlineTag")String museOnlineTag,
                                                @Field("musePwd")String musePwd,@Field("remark")String remark
    );
    /**
     * 商家购买一卡通接口
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/private/seller/saveMallStoreAccount.do")
    Observable<ResponseSaveMallStoreAccount>saveMallStoreAccount(@Field("museId")String museId,
                                                                 @Field("musePwd")String musePwd,
                                                                 @Field("museOnlineTag")String museOnlineTag,
                                                                 @Field("phone")String phone,
                                                                 @Field("price") String price,
                                                                 @Field("goodsNames")String goodsNames,
                                                                 @Field("goodsNumbers")String goodsNumbers
    );
    // 查询一卡通记录
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/private/mall/getMallStoreAccount.do")
    Observable<ResponsJuluRecord>getMallStoreAccount(@Field("museId")String museId,
                                                     @Field("museOnlineTag")String museOnlineTag,
                                                     @Field("musePwd")String musePwd,
                                                     @Field("page")String page,
                                                     @Field("pageSize")String pageSize
    );
    // 保存拍品订单
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/private/area/saveGarageAreaOrder.do")
    Observable<TempResp> saveGarageAreaOrder(@Field("museId")String museId,
                                             @Field("museOnlineTag")String museOnlineTag,
                                             @Field("musePwd")String musePwd,
                                             @Field("mgooId")String mgooId,
                                             @Field("mordRemark")String mordRemark
    );
    // 查询拍品详情接口
    @FormUrlEncoded
    @POST("http://203.0.113.10/jufuyuan/app/public/area/queryGarageAreaGoodsDetail.do")
    Observable<ResponseQueryGarageAreaGoodsDetail>  queryGarageAreaGoodsDetail( @Field("mgooId") String mgooId);

    // 查询会员的流水记录
    @GET("http://203.0.113.10/jufuyuan/app/private/mall/queryMemberEpurseFlowList.do")
    Observable<ResponseQueryMemberEpurseFlowList> queryMemberEpurseFlowList(@Query("museId") String museId,
     @Query("musePwd") String musePwd, @Query("museOnlineTag") String museOnlineTag,
     @Query("meflDirection") String meflDirection,
     @Query("page") String page,
     @Query("pageSize") String pageSize
    );
    // 查询会员钱包信息
    @GET("http://203.0.113.10/jufuyuan/app/private/system/queryMemberMuseEpurseInfoById.do")
    Observable<ResponseMuseEpures>queryMemberMuseEpurseInfoById (@Query("museId") String museId,
    @Query("musePwd") String musePwd,
    @Query("museOnlineTag") String museOnlineTag
     );
}
