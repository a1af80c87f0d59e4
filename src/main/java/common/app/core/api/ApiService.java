/*
 * Retrofit endpoints for the VIP goods list and for placing an order paid by WeChat or Alipay; the
 * answer's PrepayEntity feeds WechatPayHelper or AliPayRunnable.
 */
package common.app.core.api;

import com.torlavia.nowm.api.bean.PrepayEntity;
import com.torlavia.nowm.api.bean.VipGoodResp;
import com.torlavia.nowm.base.mvp.BaseData;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The goods and orders of the older API.
 */
public interface ApiService {

    @GET("api/vip/goods")
    Observable<BaseData<VipGoodResp>> getVipGoods(@Query("type") int type);

    /**
     * Both prepay calls send goodsId and courseId as form fields; the WeChat answer carries
     * prepayId and partnerId.
     */
    @FormUrlEncoded
    @POST("api/pay/wechat/prepay")
    Observable<BaseData<PrepayEntity>> prepayWechat(@Field("goodsId") String goodsId, @Field("courseId") String courseId);

    @FormUrlEncoded
    @POST("api/pay/alipay/prepay")
    Observable<BaseData<PrepayEntity>> prepayAlipay(@Field("goodsId") String goodsId, @Field("courseId") String courseId);
}
