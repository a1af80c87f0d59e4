/*
 * Requests the materials for the category and index in its arguments and lists each title, with
 * "（会员专属）" appended when isVip. A tap opens HomeVideoActivity with that material's video url,
 * title and VIP flag.
 */
package com.melrodor.fm.home

import android.os.Bundle
import android.widget.ArrayAdapter
import com.king.frame.mvvmframe.base.BaseFragment
import com.melrodor.fm.R
import com.melrodor.fm.databinding.PageListBinding
import common.core.app.util.ActivityJumper

/**
 * The materials of a category (its id in "position") and index (indexId); a tap plays one.
 */
class HomeDataFragment : BaseFragment<HomeViewModel, PageListBinding>() {

    override fun getLayoutId() = R.layout.page_list

    override fun initData(savedInstanceState: Bundle?) {
        // requireArguments throws if the fragment was created without arguments; getInt gives 0
        // for a missing key.
        val params = mapOf<String, Any>(
            "position" to requireArguments().getInt("position"),
            "indexId" to requireArguments().getInt("indexId")
        )
        viewModel.load(viewModel.api.getHomeData("v1/lightning/material/list", params)).observe(viewLifecycleOwner) { data ->
            viewDataBinding.pageText.text = "暂无素材"
            viewDataBinding.pageList.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1,
                data.list.map { it.title + if (it.isVip) "（会员专属）" else "" })
            viewDataBinding.pageList.emptyView = viewDataBinding.pageText
            // The tapped position indexes data.list directly, because the adapter holds one row
            // for each element, in the same order.
            viewDataBinding.pageList.setOnItemClickListener { _, _, position, _ ->
                val material = data.list[position]
                val bundle = Bundle()
                bundle.putString("videoUrl", material.videoUrl)
                bundle.putString("videoTitle", material.title)
                // The VIP flag is handed on together with the video, and the video screen reads it
                // under the key "isVip".
                bundle.putBoolean("isVip", material.isVip)
                ActivityJumper().jumpWithExtras(requireContext(), HomeVideoActivity::class.java, bundle)
            }
        }
    }
}
