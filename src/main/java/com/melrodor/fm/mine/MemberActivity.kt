/*
 * Loads the VIP packages into a single-choice list with the first row checked. A WeChat or Alipay
 * tap turns the checked row into an order map and asks the backend for that channel's payment
 * parameters. The WeChat answer is copied into a PayReq and sent through the shared WeChat API.
 * The Alipay order string is paid on a worker thread, and its result is handled back on the UI
 * thread. The packages field links the list rows to the orders, because the adapter is built from
 * that same list.
 */
package com.melrodor.fm.mine

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Toast
import app.common.core.account.pay.MemberVip
import com.alipay.sdk.app.PayTask
import com.king.frame.mvvmframe.base.livedata.MessageEvent
import com.melrodor.fm.BaseActivity
import com.melrodor.fm.R
import com.melrodor.fm.databinding.ActivityMemberBinding
import com.melrodor.fm.home.HomeViewModel
import com.tencent.mm.opensdk.modelpay.PayReq
import common.video.core.data.event.PaySuccessEvent
import core.app.shared.util.WeChatAuthHelper
import org.greenrobot.eventbus.EventBus

/**
 * 开通会员: the VIP packages; the chosen one is ordered and paid with WeChat or Alipay.
 */
class MemberActivity : BaseActivity<ActivityMemberBinding, HomeViewModel>() {

    /**
     * This stays empty until the package list loads, so order() returns null and both pay buttons
     * do nothing before then.
     */
    private var packages: List<MemberVip.Item> = emptyList()

    override fun getLayoutId() = R.layout.activity_member

    override fun initData(savedInstanceState: Bundle?) {
        viewModel.messageEvent.observe(this, MessageEvent.MessageObserver<String> {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        })
        viewModel.load(viewModel.api.memberVip("v1/member/vip", HashMap())).observe(this) {
            packages = it.list
            binding.memberList.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_single_choice,
                packages.map { p -> p.name + "  ¥" + p.price })
            // Checks the first row so a pay tap has a selection. With an empty list, getOrNull
            // still finds nothing and order() yields null.
            binding.memberList.setItemChecked(0, true)
        }
        binding.wechatPay.setOnClickListener {
            val order = order() ?: return@setOnClickListener
            // Each tap starts a new request and a new observer, so a second tap sends a second
            // payment request.
            viewModel.load(viewModel.api.wecharPay("v1/pay/wechat", order)).observe(this) {
                val req = PayReq()
                req.appId = it.appid
                req.partnerId = it.partnerid
                req.prepayId = it.prepayid
                // Sign=WXPay is the fixed package value the WeChat SDK expects for app payments;
                // the other fields come from the backend unchanged.
                req.packageValue = "Sign=WXPay"
                req.nonceStr = it.noncestr
                req.timeStamp = it.timestamp
                req.sign = it.sign
                WeChatAuthHelper.getInstance().api.sendReq(req)
            }
        }
        binding.alipay.setOnClickListener {
            val order = order() ?: return@setOnClickListener
            viewModel.load(viewModel.api.aliPay("v1/pay/alipay", order)).observe(this) {
                // payV2 blocks until the Alipay flow ends, so it runs off the main thread. The
                // true argument lets the SDK show its own loading view.
                Thread {
                    val result = PayTask(this).payV2(it.orderInfo, true)
                    runOnUiThread {
                        // A resultStatus of 9000 is Alipay's success code. Only then is
                        // PaySuccessEvent posted; any other status shows the memo text from the
                        // result.
                        if (result["resultStatus"] == "9000") {
                            EventBus.getDefault().post(PaySuccessEvent())
                            Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show()
                        } else {
                            Toast.makeText(this, result["memo"], Toast.LENGTH_SHORT).show()
                        }
                    }
                }.start()
            }
        }
    }

    /** The order of the chosen package, or null before the packages arrive. */
    private fun order(): Map<String, Any>? {
        // checkedItemPosition is -1 when nothing is checked, and getOrNull turns that, or any
        // position past the list, into null.
        val item = packages.getOrNull(binding.memberList.checkedItemPosition) ?: return null
        return mapOf("id" to item.id)
    }
}
