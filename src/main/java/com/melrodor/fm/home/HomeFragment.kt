/*
 * Builds the home screen from a fixed list of categories. The list feeds a pager with one
 * HomeDataFragment per category, and a scrollable tab strip is bound to that pager. The fragment
 * also listens to its own tabs: it puts a larger custom text view on the selected tab and removes
 * it when the tab is deselected. The search field passes on only the first URL found in the typed
 * text, and only when VipChecker.check() allows it. The member button opens MemberActivity.
 */
package com.melrodor.fm.home

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.king.frame.mvvmframe.base.BaseFragment
import com.melrodor.fm.R
import com.melrodor.fm.mine.MemberActivity
import com.melrodor.fm.util.SearchLin
import common.core.app.bean.Category
import common.core.app.databinding.FragmentHomeBinding
import common.core.app.util.ActivityJumper
import app.main.core.util.SpStorage
import common.core.app.util.VipChecker
import app.main.core.util.VipExpireDialog
import androidx.fragment.app.FragmentPagerAdapter
import dagger.hilt.android.AndroidEntryPoint
import java.util.regex.Matcher

@AndroidEntryPoint
class HomeFragment : BaseFragment<HomeViewModel, FragmentHomeBinding>(), View.OnClickListener, TabLayout.OnTabSelectedListener {

    /**
     * Holds the tabs in display order, and the adapter reads its size, ids and names from here.
     * initData only appends to it and never clears it, so it must be filled before the adapter is
     * set.
     */
    var list: MutableList<Category> = ArrayList()

    @SuppressLint("UseRequireInsteadOfGet")
    override fun initData(savedInstanceState: Bundle?) {
        viewDataBinding.homeLayout.setBackgroundColor(Color.parseColor("#ffffff"))
        viewDataBinding.memberButton.setOnClickListener(this)
        // The order of these adds is the tab order, and the number is the id sent to each page.
        // Tab index and id therefore differ: for example, the second tab (index 1) sends id 0.
        list.add(Category(13, "素材包"))
        list.add(Category(0, "推荐"))
        list.add(Category(3, "绿幕特效"))
        list.add(Category(6, "搞笑素材"))
        list.add(Category(12, "豪车跑车"))
        list.add(Category(2, "高清素材"))
        list.add(Category(4, "音乐提取"))
        list.add(Category(8, "高清壁纸"))
        list.add(Category(1, "片头片尾"))
        list.add(Category(10, "倒计时"))
        list.add(Category(9, "经典转场"))
        list.add(Category(5, "4K高清"))
        list.add(Category(7, "文字特效"))

        // The VIP banner is hidden only when the stored vipType equals 8. Any other value shows
        // it, including the default 0 when nothing has been stored.
        if (SpStorage.getInstance().getInt("vipType", 0) == 8) {
            viewDataBinding.vipLayout.setVisibility(View.GONE)
        } else {
            viewDataBinding.vipLayout.setVisibility(View.VISIBLE)
        }

        // Uses the child fragment manager, so the pages are nested in this fragment. getItem runs
        // only when the manager holds no fragment for a position, so each page's arguments are set
        // once.
        val adapter: FragmentPagerAdapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getCount(): Int {
                return list.size
            }

            // Each page gets the category id under "position" and a fixed indexId of 1. For
            // example, index 2 sends id 3.
            override fun getItem(position: Int): Fragment {
                val fragment = HomeDataFragment()
                val bundle = Bundle()
                bundle.putInt("position", list[position].id)
                bundle.putInt("indexId", 1)
                fragment.setArguments(bundle)
                return fragment
            }

            override fun getPageTitle(position: Int): CharSequence {
                return list[position].name
            }
        }
        val viewPager: ViewPager = viewDataBinding.viewPager
        viewPager.setAdapter(adapter)
        val tabLayout = viewDataBinding.tabLayout
        // setupWithViewPager rebuilds the tabs from the adapter's page titles. The listener added
        // here keeps receiving selection events after that rebuild.
        tabLayout.addOnTabSelectedListener(this)
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE)
        tabLayout.setupWithViewPager(viewPager)

        //搜索功能
        viewDataBinding.searchLin.setSearchMeteria(object : SearchLin.SearchListener() {
            override fun onSearch(searchContent: String) {
                if (VipChecker.check()) {
                    // A new VipExpireDialog is created only to read its urlPattern. find() takes
                    // the first match anywhere in the text, so only the matched URL is passed on.
                    // When nothing matches, nothing happens and no message is shown.
                    val matcher: Matcher = VipExpireDialog().urlPattern.matcher(searchContent)
                    if (matcher.find()) {
                        val videoUrl = matcher.group(0)
                        val bundle = Bundle()
                        bundle.putString("searchContent", videoUrl)
                        ActivityJumper().jumpWithExtras(context!!, SearActivity::class.java, bundle)
                    }
                }
            }
        })
    }

    @SuppressLint("UseRequireInsteadOfGet")
    override fun onClick(v: View?) {
        // v!! throws if the view is null. Only memberButton is handled, and any other id falls
        // through.
        when (v!!.id) {
            R.id.memberButton -> ActivityJumper().jump(context!!, MemberActivity::class.java)
        }
    }

    /**
     * Replaces the tab's default label with an inflated TextView at 20sp. The tab text is copied
     * into it because the custom view takes over the display.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        //定义一个新的TextView
        val textView = LayoutInflater.from(context).inflate(R.layout.tab_layout_item, null) as TextView
        textView.setTextSize(20f)
        //将内容重新设置到自定义的TextView中
        textView.setText(tab!!.getText())
        //设置该面板的要显示的自定义View
        tab.setCustomView(textView)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // Clearing the custom view brings back the tab's default label, so only the selected tab
        // shows the larger text.
        tab!!.setCustomView(null)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {}
    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }
}
