package common.fm.app.ui.course;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.melrodor.fm.ui.course.OrderConfirmFragment;
import com.torlavia.nowm.api.bean.AliPayResult;
import com.torlavia.nowm.api.bean.PrepayEntity;
import com.torlavia.nowm.base.mvp.BaseData;

/**
 * Pays a placed order with Alipay (off the main thread, as Alipay waits for the user) and hands
 * its answer to the fragment's payHandler.
 */
public class AliPayRunnable implements Runnable {

    public final OrderConfirmFragment fragment;
    public final BaseData<PrepayEntity> prepay;

    public AliPayRunnable(OrderConfirmFragment fragment, BaseData<PrepayEntity> prepay) {
        this.fragment = fragment;
        this.prepay = prepay;
    }

    @Override
    public void run() {
        String orderInfo = prepay.getData().orderInfo;
        Message msg = Message.obtain();
        msg.obj = new AliPayResult(new PayTask(fragment.getActivity()).payV2(orderInfo, true));
        fragment.payHandler.sendMessage(msg);
    }
}
