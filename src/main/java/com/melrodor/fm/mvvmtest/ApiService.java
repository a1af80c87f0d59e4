/*
 * Declares the backend endpoints as a Retrofit interface, and every method returns an unexecuted
 * Call whose body is parsed into a Result wrapper around that endpoint's data type. Callers pass
 * the endpoint path through the @Url argument at call time, and Retrofit resolves it against the
 * base URL set in the frame configuration. GET methods send their map as query parameters,
 * @FormUrlEncoded POST methods send it as form fields, and reportClick posts a JSON RequestBody
 * that the caller builds. The view model gets an implementation through the frame's
 * getRetrofitService, enqueues each Call and reads code, message and data from the Result.
 */
package com.melrodor.fm.mvvmtest;

import com.melrodor.fm.home.bean.HomeDataBean;

import app.common.core.account.JhmInfo;
import app.common.core.account.ServiceInfo;
import app.common.core.account.TokenInfo;
import app.common.core.account.pay.AliPayData;
import app.common.core.account.pay.FreePreorderData;
import app.common.core.account.pay.MemberVip;
import app.common.core.account.pay.PurchaseRecord;
import app.common.core.account.pay.WechatPayData;
import app.common.core.college.bean.CollegeData;
import app.common.core.college.bean.CollegeDetailsData;
import app.common.core.download.bean.BatchDownloadData;
import app.common.core.login.SendCodeResult;
import app.common.core.login.UserInfo;
import app.common.core.parse.bean.UnifiedParseData;
import app.common.core.plan.ApplyData;
import app.common.core.plan.ReportClickData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ApiService {

    //获取大厅数据
    @GET
    Call<Result<HomeDataBean>> getHomeData(@Url String url, @QueryMap Map<String,Object> params);

    //登录（微信或手机号）
    @FormUrlEncoded
    @POST
    Call<Result<UserInfo>> getLogin(@Url String url,@FieldMap Map<String, Object> params);

    //回显用户信息
    @FormUrlEncoded
    @POST
    Call<Result<UserInfo>> selectUserMessgae(@Url String url,@FieldMap Map<String, Object> params);

    //刷新token
    @GET
    Call<Result<TokenInfo>> refreshToken(@Url String url,@QueryMap HashMap<String, String> params);

    //查询服务器
    @GET
    Call<Result<ServiceInfo>> serviceData(@Url String url,@QueryMap Map<String, Object> params);

    //查询课程分类和列表
    @GET
    Call<Result<CollegeData>> getCollegeData(@Url String url,@QueryMap Map<String, Object> params);

    //查询课程详情
    @GET
    Call<Result<CollegeDetailsData>> getCollegeDetailsData(@Url String url,@QueryMap Map<String, Object> params);

    //批量下载
    @GET
    Call<Result<BatchDownloadData>> batchDownload(@Url String url, @QueryMap Map<String, Object> params);

    //免费预下单
    @FormUrlEncoded
    @POST
    Call<Result<FreePreorderData>> freePreorder(@Url String url,@FieldMap Map<String, Object> params);

    //购买记录
    @GET
    Call<Result<List<PurchaseRecord>>> purchaseRecord(@Url String url,@QueryMap Map<String, Object> params);

    //统一解析
    @GET
    Call<Result<UnifiedParseData>> unifiedparse(@Url String url,@QueryMap Map<String, Object> params);

    //报名
    @FormUrlEncoded
    @POST
    Call<Result<ApplyData>> applyData(@Url String url, @FieldMap Map<String, Object> params);

    // 客户端点击
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Call<Result<ReportClickData>> reportClick(@Url String jsonObject, @Body RequestBody body);

    //发送验证码
    @FormUrlEncoded
    @POST
    Call<Result<SendCodeResult>> sendCode(@Url String url, @FieldMap Map<String, String> params);

    //微信下单
    @FormUrlEncoded
    @POST
    Call<Result<WechatPayData>> wecharPay(@Url String url,@FieldMap Map<String, Object> params);

    //支付宝下单
    @FormUrlEncoded
    @POST
    Call<Result<AliPayData>> aliPay(@Url String url,@FieldMap Map<String, Object> params);

    //微信下单
    @FormUrlEncoded
    @POST
    Call<Result<WechatPayData>> materialwecharPay(@Url String url,@FieldMap Map<String, Object> params);

    //支付宝下单
    @FormUrlEncoded
    @POST
    Call<Result<AliPayData>> materialaliPay(@Url String url,@FieldMap Map<String, Object> params);

    //会员信息
    @GET
    Call<Result<MemberVip>> memberVip(@Url String url, @QueryMap Map<String, Object> params);

    //激活激活码
    @FormUrlEncoded
    @POST
    Call<Result<JhmInfo>> useCodeDate(@Url String url,@FieldMap HashMap<String, String> params);

    //刷新账号
    @GET
    Call<Result<Object>> frechAccount(@Url String url,@QueryMap HashMap<String, String> params);

    //查询到期时间
    @GET
    Call<Result<JhmInfo>> queryCode(@Url String url,@QueryMap HashMap<String, String> params);

    //获取汽油信息接口测试
    @GET("v1/lightning/material/course/categories/")
    Call<Result<List<Object>>> getOilPriceInfo();
}
