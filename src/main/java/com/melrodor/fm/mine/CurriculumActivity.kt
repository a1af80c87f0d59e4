/*
 * Loads the purchase records for the purchaseType extra and lists each record as one line. Each
 * line joins the name, the price after a yuan sign, and the pay time, separated by two spaces. The
 * header reads 暂无已购 plus the type when the list is empty, and 已购 plus the type otherwise. Messages
 * from the view model are shown as toasts.
 */
package com.melrodor.fm.mine

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Toast
import com.king.frame.mvvmframe.base.livedata.MessageEvent
import com.melrodor.fm.BaseActivity
import com.melrodor.fm.R
import com.melrodor.fm.databinding.PageListBinding
import com.melrodor.fm.home.HomeViewModel

/**
 * 已购素材 / 已购课程: the user's purchases of the purchaseType given.
 */
class CurriculumActivity : BaseActivity<PageListBinding, HomeViewModel>() {

    override fun getLayoutId() = R.layout.page_list

    override fun initData(savedInstanceState: Bundle?) {
        // A missing extra is sent as an empty type, and the header then shows its fixed text with
        // nothing after it.
        val type = intent.getStringExtra("purchaseType") ?: ""
        viewModel.messageEvent.observe(this, MessageEvent.MessageObserver<String> {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        })
        viewModel.load(viewModel.api.purchaseRecord("v1/purchase/record", mapOf("purchaseType" to type)))
            .observe(this) { list ->
                binding.pageText.text = if (list.isEmpty()) "暂无已购$type" else "已购$type"
                binding.pageList.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1,
                    list.map { it.name + "  ¥" + it.price + "  " + it.payTime })
            }
    }
}
