/*
 * Reads the searchContent extra and sends it as the url parameter to the unified parse endpoint
 * through HomeViewModel.load. When the parsed data arrives, it builds one SearchFragment page for
 * each title in the sear_tabs array. Every page gets the same parsed data and differs only by its
 * position argument. Messages from the view model's messageEvent are shown as short toasts.
 */
package com.melrodor.fm.home

import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.FragmentPagerAdapter
import com.king.frame.mvvmframe.base.livedata.MessageEvent
import com.melrodor.fm.BaseActivity
import com.melrodor.fm.R
import com.melrodor.fm.databinding.TabsPagerBinding

/**
 * Parses the link in searchContent and shows what it holds on the search pages: images, images,
 * video and text.
 */
class SearActivity : BaseActivity<TabsPagerBinding, HomeViewModel>() {

    override fun getLayoutId() = R.layout.tabs_pager

    override fun initData(savedInstanceState: Bundle?) {
        val titles = resources.getStringArray(R.array.sear_tabs)
        viewModel.messageEvent.observe(this, MessageEvent.MessageObserver<String> {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        })
        // A missing extra becomes an empty url, so the request is still sent rather than skipped.
        val params = mapOf<String, Any>("url" to (intent.getStringExtra("searchContent") ?: ""))
        // The pager is built inside the observer, so no pages exist until the parse answer
        // arrives, and each later emission replaces the adapter.
        viewModel.load(viewModel.api.unifiedparse("v1/parse/unified", params)).observe(this) { data ->
            binding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getCount() = titles.size

                override fun getItem(position: Int) = SearchFragment().apply {
                    // The bundle must be set first, because requireArguments throws when a
                    // fragment has no arguments.
                    arguments = Bundle()
                    requireArguments().putInt("position", position)
                    requireArguments().putSerializable("requestData", data)
                }

                override fun getPageTitle(position: Int) = titles[position]
            }
            // This runs after the adapter is set, so the tabs take their count and their titles
            // from getPageTitle.
            binding.tabLayout.setupWithViewPager(binding.viewPager)
        }
    }
}
