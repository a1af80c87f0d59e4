/*
 * Shows one search result page. An empty-state message is chosen from the "position" argument.
 * When a RequestData with a non-empty poster arrives as "requestData", the poster image, its
 * layout and the action button replace the empty layout.
 */
package com.melrodor.fm.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.king.frame.mvvmframe.base.BaseFragment
import com.melrodor.fm.R
import common.core.app.databinding.FragmentSearchBinding
import common.core.app.net.model.RequestData
import common.core.app.util.PlayHelper
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SearchFragment : BaseFragment<SearchViewModel, FragmentSearchBinding>(), View.OnClickListener {

    @SuppressLint("UseRequireInsteadOfGet")
    override fun initData(savedInstanceState: Bundle?) {
        // arguments!! throws when the fragment has no arguments. A missing "position" reads as 0.
        val position = arguments!!.getInt("position")
        val serializable: Any? = arguments!!.getSerializable("requestData")
        // For example, position 0 or 1 gives the image message, 2 gives the video message, and any
        // other value, including negative ones, gives the text message, each with the number
        // appended.
        when (position) {
            0, 1 -> {
                viewDataBinding.setContent( "暂无图片" + position)
            }
            2 -> {
                viewDataBinding.setContent("暂无视频" + position)
            }
            else -> {
                viewDataBinding.setContent("暂无文案$position")
            }
        }
        if (serializable != null) {
            // The cast throws ClassCastException if anything other than a RequestData was stored
            // under "requestData".
            val data =serializable as RequestData
            // TextUtils.isEmpty is true for both null and "". When no RequestData was passed at
            // all, this block is skipped and emptyLayout keeps the visibility set in the layout.
            if (!TextUtils.isEmpty(data.poster) ){
                viewDataBinding.emptyLayout.setVisibility(View.GONE)
                viewDataBinding.posterImage.setVisibility(View.VISIBLE)
                viewDataBinding.actionButton.setVisibility(View.VISIBLE)
                viewDataBinding.posterLayout.setVisibility(View.VISIBLE)
                PlayHelper.loadImage(context!!,data.poster,viewDataBinding.posterImage)

            }else{
                viewDataBinding.emptyLayout.setVisibility(View.VISIBLE)
            }

        }
        // The listener is set whether or not the action button is visible.
        viewDataBinding.actionButton.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_search
    }
}
