/*
 * Requests the material list for the index in indexId and builds one HomeDataFragment page for
 * each returned category, titled with that category's name. Every page receives its category id
 * and the same index id as arguments. The pager lives inside this fragment, so it uses the child
 * fragment manager.
 */
package com.melrodor.fm.sourcematerial

import android.os.Bundle
import androidx.fragment.app.FragmentPagerAdapter
import com.king.frame.mvvmframe.base.BaseFragment
import com.melrodor.fm.R
import com.melrodor.fm.databinding.TabsPagerBinding
import com.melrodor.fm.home.HomeDataFragment
import com.melrodor.fm.home.HomeViewModel

/**
 * 素材: a HomeDataFragment page for each category of the material index.
 */
class SourceMaterialFragment : BaseFragment<HomeViewModel, TabsPagerBinding>() {

    /**
     * This one value is used both for the request and for every page's indexId argument, so the
     * tabs and the pages refer to the same index.
     */
    private val indexId = 2

    override fun getLayoutId() = R.layout.tabs_pager

    override fun initData(savedInstanceState: Bundle?) {
        // Observing with viewLifecycleOwner stops updates once the fragment's view is destroyed,
        // so the pager is not touched after that.
        viewModel.load(viewModel.api.getHomeData("v1/lightning/material/list", mapOf<String, Any>("indexId" to indexId)))
            .observe(viewLifecycleOwner) { data ->
                viewDataBinding.viewPager.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                    override fun getCount() = data.categories.size

                    override fun getItem(position: Int) = HomeDataFragment().apply {
                        arguments = Bundle()
                        // The key is position, but the value is the category id and not the page
                        // position. For example, a second tab whose category has id 7 gets 7, not
                        // 1.
                        requireArguments().putInt("position", data.categories[position].id)
                        requireArguments().putInt("indexId", indexId)
                    }

                    override fun getPageTitle(position: Int) = data.categories[position].name
                }
                viewDataBinding.tabLayout.setupWithViewPager(viewDataBinding.viewPager)
            }
    }
}
