/*
 * Loads the customer service info and writes the WeChat id, the phone number and the service hours
 * as three labelled lines into the page text. This page does not observe messageEvent, so a failed
 * load shows no toast.
 */
package com.melrodor.fm.mine

import android.os.Bundle
import com.melrodor.fm.BaseActivity
import com.melrodor.fm.R
import com.melrodor.fm.databinding.PageListBinding
import com.melrodor.fm.home.HomeViewModel

/**
 * 联系客服: how to reach customer service.
 */
class ServiceActivity : BaseActivity<PageListBinding, HomeViewModel>() {

    override fun getLayoutId() = R.layout.page_list

    override fun initData(savedInstanceState: Bundle?) {
        viewModel.load(viewModel.api.serviceData("v1/service/info", HashMap())).observe(this) {
            binding.pageText.text = "客服微信：" + it.weChat + "\n客服电话：" + it.phone + "\n服务时间：" + it.serviceTime
        }
    }
}
