/*
 * Turns an Alipay result into a toast for the user and an event for the app. Each result posts
 * PaySuccessEvent or PayFailedEvent on the default EventBus. An error in the stream shows a toast
 * but posts no event, and completion needs no action.
 */
package core.fm.ui.home.callback;

import android.util.Log;

import com.torlavia.nowm.api.bean.AliPayResult;

import common.app.core.api.event.PayFailedEvent;
import common.video.core.data.event.PaySuccessEvent;
import core.widget.toast.ToastUtil;
import io.reactivex.observers.DisposableObserver;
import org.greenrobot.eventbus.EventBus;

/**
 * Tells the user how a VIP payment ended: "9000" is paid, any other answer is not.
 */
public class PayResultSubscriber extends DisposableObserver<AliPayResult> {

    public final String tag;

    public PayResultSubscriber(Object screen) {
        // Only the screen's simple class name is kept, as the log tag, so the screen object itself
        // is not held.
        tag = screen.getClass().getSimpleName();
    }

    @Override
    public void onNext(AliPayResult result) {
        Log.i(tag, "pay result: " + result.getResultStatus());
        // Comparing against the constant first keeps a null status on the failure branch instead
        // of throwing.
        if ("9000".equals(result.getResultStatus())) {
            EventBus.getDefault().post(new PaySuccessEvent());
            ToastUtil.show("恭喜您成为VIP会员");
        } else {
            EventBus.getDefault().post(new PayFailedEvent());
            ToastUtil.show("支付未完成");
        }
    }

    @Override
    public void onError(Throwable e) {
        Log.e(tag, "pay failed: " + e.getMessage());
        ToastUtil.show("支付失败");
    }

    @Override
    public void onComplete() {
    }
}
