package core.app.shared.data;

import com.alipay.sdk.app.PayTask;
import com.torlavia.nowm.api.bean.AliPayResult;
import com.torlavia.nowm.api.bean.VipGoodResp;
import com.torlavia.nowm.base.BaseApp;
import com.torlavia.nowm.base.mvp.BaseData;

import common.app.core.api.ApiService;
import common.video.core.data.ApiManager;
import io.reactivex.Observable;

/**
 * The VIP goods and their payment.
 */
public class GoodsRepository {

    public final ApiService api = ApiManager.getInstance().retrofit.create(ApiService.class);

    public Observable<BaseData<VipGoodResp>> getVipGoods(int type) {
        return api.getVipGoods(type);
    }

    /**
     * Orders the goods (courseId may be empty) and pays the order with Alipay; answers Alipay's
     * result.
     */
    public Observable<AliPayResult> payForVip(String goodsId, String courseId) {
        return api.prepayAlipay(goodsId, courseId)
                .map(prepay -> new AliPayResult(new PayTask(BaseApp.context).payV2(prepay.getData().orderInfo, true)));
    }
}
