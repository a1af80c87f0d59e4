/*
 * Shows an order summary for one course with its prices and starts a WeChat or Alipay payment for
 * it. initData reads the Course from the arguments and fills the poster, title and price views;
 * for a VIP user it shows a total of zero. Clicks reach onUserAction, which hands a VIP user's pay
 * click to the host activity through PaymentListener. Otherwise it asks the API for a prepay order
 * on an io thread and continues on the main thread with WechatPayHelper or an AliPayRunnable
 * thread. payHandler turns an AliPayResult message into tracking calls and EventBus success or
 * failure events.
 */
package com.melrodor.fm.ui.course;

import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torlavia.nowm.api.bean.AliPayResult;
import com.torlavia.nowm.api.bean.Course;
import com.torlavia.nowm.api.bean.PrepayEntity;
import com.torlavia.nowm.base.BaseApp;
import com.torlavia.nowm.base.BaseNormalFragment;
import com.torlavia.nowm.base.mvp.BaseData;
import com.makeramen.roundedimageview.RoundedImageView;
import com.melrodor.fm.R;
import com.melrodor.fm.ui.home.JoinVipActivity;
import com.reyun.tracking.sdk.Tracking;
import com.umeng.analytics.MobclickAgent;

import common.app.core.api.ApiService;
import common.app.core.api.event.PayFailedEvent;
import common.app.core.api.event.VipRefreshEvent;
import common.app.core.util.WechatPayHelper;
import common.fm.app.ui.course.AliPayRunnable;
import common.video.core.data.ApiManager;
import common.video.core.data.event.PaySuccessEvent;
import common.video.core.data.user.UserManager;
import core.widget.toast.ToastUtil;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import common.analytics.EventTracker;

import org.greenrobot.eventbus.EventBus;

public class OrderConfirmFragment extends BaseNormalFragment {

    @BindView(R.id.iv_course_poster)
    public RoundedImageView coursePoster;

    @BindView(R.id.tv_order_course_title)
    public AppCompatTextView courseTitle;

    @BindView(R.id.tv_order_course_desc)
    public AppCompatTextView courseDesc;

    @BindView(R.id.tv_course_info_price)
    public AppCompatTextView courseInfoPrice;

    @BindView(R.id.tv_course_info_origin_price)
    public AppCompatTextView courseInfoOriginPrice;

    @BindView(R.id.tv_pay_price)
    public AppCompatTextView payPrice;

    @BindView(R.id.tv_pay_price_origin)
    public AppCompatTextView payPriceOrigin;

    @BindView(R.id.tv_pay_price_ltv)
    public AppCompatTextView payPriceLtv;

    @BindView(R.id.tv_pay_price_summary)
    public AppCompatTextView payPriceSummary;

    @BindView(R.id.order_price)
    public AppCompatTextView orderPrice;

    @BindView(R.id.order_price_origin)
    public AppCompatTextView orderPriceOrigin;

    @BindView(R.id.rg_pay)
    public RadioGroup rgPay;

    /**
     * Set in initData only when the host activity implements PaymentListener. If it stays null, a
     * VIP user's pay click goes through the normal payment path.
     */
    public PaymentListener paymentListener;

    /**
     * Read from the arguments in initData; onUserAction dereferences course.good, so initData must
     * have run before any pay click.
     */
    public Course course;

    public static final int NO_FLAGS = 0;
    /**
     * One ApiService proxy is built from the shared Retrofit instance when the fragment is
     * created.
     */
    public ApiService orderApi = ApiManager.getInstance().retrofit.create(ApiService.class);
    public UserManager vipSession = UserManager.getInstance();

    /**
     * A Handler built with no Looper argument uses the Looper of the thread that creates the
     * fragment, so handleMessage runs on that thread.
     */
    public Handler payHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // msg.obj is cast without a check, so every message sent here must carry an
            // AliPayResult.
            AliPayResult payResult = (AliPayResult) msg.obj;
            // "9000" marks a successful Alipay payment
            if (payResult.getResultStatus().equals("9000")) {

                // The reported amount is fixed at 25.0 CNY and the transaction id is the current
                // time in milliseconds; the course price is not used.
                Tracking.setPayment("" + System.currentTimeMillis(), "alipay", "CNY", 25.0F);
                HashMap<String, String> params = new HashMap<>();
                // userid and orderid each read the clock on their own, so the two values can
                // differ by a millisecond.
                params.put("userid", String.valueOf(System.currentTimeMillis()));
                params.put("orderid", String.valueOf(System.currentTimeMillis()));
                params.put("item", "VIP会员");
                params.put("amount", "25");
                MobclickAgent.onEvent(getContext(), "__finish_payment", params);
                EventBus.getDefault().post(new PaySuccessEvent());
                EventBus.getDefault().post(new VipRefreshEvent());
                ToastUtil.show("恭喜您成为VIP会员");
            } else {
                // Any status other than "9000" posts a failure event, with no toast.
                EventBus.getDefault().post(new PayFailedEvent());
            }
        }
    };

    @OnClick({R.id.tv_order_confirm_pay, R.id.tv_pay_price_ltv})
    public void onUserAction(View v) {
        int id = v.getId();
        // Both click ids bound in OrderConfirmFragment_ViewBinding arrive here; the view id picks
        // the branch.
        if (id == R.id.tv_order_confirm_pay) {
            EventTracker.track(getContext(), "FM_COURSE_CONFORM_PAY");

            // A VIP user whose host is not a PaymentListener falls through and pays like anyone
            // else.
            if (vipSession.isVip() && paymentListener != null) {
                paymentListener.onPaymentRequested();
                return;
            }

            // The checked button is read at click time; if neither payment button is checked, the
            // click does nothing after tracking.
            if (rgPay.getCheckedRadioButtonId() == R.id.rb_wechat) {
                // The ids go to the API as strings. Work is subscribed on the io scheduler and
                // observed on the main thread, so onNext may touch the UI and call the pay
                // helpers.
                orderApi.prepayWechat(String.valueOf(course.good.id), String.valueOf(course.id)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<BaseData<PrepayEntity>>() {
                    @Override
                    public void onNext(BaseData<PrepayEntity> response) {
                        Log.i(tag, "prepayVipPackage"+ response.toString());
                        PrepayEntity prepayEntity = response.getData();
                        // The WeChat result is not sent to payHandler; only the Alipay path uses
                        // that handler.
                        WechatPayHelper.getInstance().pay(prepayEntity.prepayId, prepayEntity.partnerId);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Prepay errors are only logged; the user sees no message.
                        Log.i(tag, "onError" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

            } else if (rgPay.getCheckedRadioButtonId() == R.id.rb_alipay) {

                orderApi.prepayAlipay(String.valueOf(course.good.id), String.valueOf(course.id)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<BaseData<PrepayEntity>>() {
                    @Override
                    public void onNext(BaseData<PrepayEntity> response) {
                        Log.i(tag, "prepayVipPackage"+ response.toString());
                        // Each Alipay click starts a new plain thread, so the runnable, which gets
                        // this fragment and the prepay response, runs off the main thread.
                        Runnable payRunnable = new AliPayRunnable(OrderConfirmFragment.this, response);
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(tag, "onError" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }
        } else if (id == R.id.tv_pay_price_ltv) {

            // For a VIP user a click on the discount line does nothing.
            if(vipSession.isVip()) {
                return;
            }
            JoinVipActivity.start(getContext(), 0);
        }
    }

    public interface PaymentListener {
        void onPaymentRequested();
    }


    @Override
    public void initData(android.os.Bundle savedInstanceState) {
        // The host is checked here, not in onAttach, so paymentListener is set only once initData
        // has run.
        if (getActivity() instanceof PaymentListener) {
            this.paymentListener = (PaymentListener) getActivity();
        }

        // Expects a Serializable Course under "EXTRA_COURSE"; without arguments getArguments()
        // returns null and this line throws.
        this.course = (Course) getArguments().getSerializable("EXTRA_COURSE");

        courseTitle.setText(course.title);
        courseDesc.setText(course.subtitle);
        // Glide is given the application context, so the load follows the app's lifecycle, not
        // this fragment's.
        Glide.with(BaseApp.context)
                .load(course.cover)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.bg_common)
                .into(coursePoster);

        // Prices are stored in hundredths: an actualPrice of 1990 gives "19.90". String.format
        // uses the default locale, so the decimal separator follows the device's language.
        courseInfoPrice.setText(String.format("%.2f", course.good.actualPrice /100.0f));
        courseInfoOriginPrice.setText(String.format("¥%.2f", course.good.price /100.0f));
        // OR-ing the flag keeps the existing paint flags and adds the strikethrough.
        courseInfoOriginPrice.setPaintFlags(courseInfoOriginPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        payPrice.setText(String.format("¥%.2f", course.good.actualPrice /100.0f));
        payPriceOrigin.setText(String.format("¥%.2f", course.good.price /100.0f));
        payPriceOrigin.setPaintFlags(payPriceOrigin.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        vipSession.loadUserInfo();
        if (vipSession.isVip()) {

            // For a VIP user the discount equals the whole actual price. For example, 1990 shows
            // "-¥19.90" and the totals read zero.
            payPriceLtv.setText(String.format("-¥%.2f", course.good.actualPrice /100.0f));
            payPriceSummary.setText("¥0.00");

            orderPrice.setText("0.00");
        } else {

            // For a non-VIP user the discount line shows a text resource, and tapping it opens
            // JoinVipActivity.
            payPriceLtv.setText(R.string.pay_price_ltv);
            payPriceSummary.setText(String.format("¥%.2f", course.good.actualPrice /100.0f));

            orderPrice.setText(String.format("%.2f", course.good.actualPrice /100.0f));
        }
        // The original price is struck through whether or not the user is VIP.
        orderPriceOrigin.setText(String.format("¥%.2f", course.good.price /100.0f));
        orderPriceOrigin.setPaintFlags(orderPriceOrigin.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_confirm;
    }

}
