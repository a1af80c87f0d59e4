/*
 * Fetches the course list through the shared HomeViewModel and shows each course as "title" over
 * "intro" in a plain ListView.
 */
package com.melrodor.fm.college

import android.os.Bundle
import android.widget.ArrayAdapter
import com.king.frame.mvvmframe.base.BaseFragment
import com.melrodor.fm.R
import com.melrodor.fm.databinding.PageListBinding
import com.melrodor.fm.home.HomeViewModel

/**
 * 知识库: the courses.
 */
class CollegeFragment : BaseFragment<HomeViewModel, PageListBinding>() {

    override fun getLayoutId() = R.layout.page_list

    override fun initData(savedInstanceState: Bundle?) {
        // The observer is tied to the view's lifecycle and rebuilds the adapter for each result
        // that load delivers.
        viewModel.load(viewModel.api.getCollegeData("v1/lightning/material/course", HashMap()))
            .observe(viewLifecycleOwner) { data ->
                viewDataBinding.pageText.text = "暂无课程"
                viewDataBinding.pageList.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1,
                    data.list.map { it.title + "\n" + it.intro })
                // An empty course list leaves the adapter empty, so the ListView shows pageText
                // ("暂无课程") in its place.
                viewDataBinding.pageList.emptyView = viewDataBinding.pageText
            }
    }
}
