/*
 * Hosts the app's five main pages in a ViewPager and keeps the bottom bar in step with it. Both
 * the text labels and the rgMainHome radio buttons route through onClick to a page index, and
 * onPageSelected recolours the labels and checks the matching radio button. A shared
 * VipExpireDialog is shown when the stored createVipTime is less than 3 days before today. This is
 * checked once at startup and again every time the last page is selected. When the window gains
 * focus, clipboard text that starts with "http" and differs from the stored clipContent opens a
 * dialog showing the first URL found in it. The user info from the ViewModel is copied into
 * SpStorage.
 */
package com.melrodor.fm

import android.content.ClipDescription
import android.content.ClipboardManager
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout

import com.melrodor.fm.college.CollegeFragment
import com.melrodor.fm.home.HomeFragment
import com.melrodor.fm.mvvmtest.MainViewModel
import com.melrodor.fm.sourcematerial.SourceMaterialFragment
import com.melrodor.fm.ui.wm.ClearWatermarkFragment

import app.common.core.databinding.MainBinding
import app.common.core.utils.ClipLinkClickListener
import app.common.core.utils.DateUtils
import app.common.core.utils.DialogCloseListener
import app.common.core.utils.MainPagerAdapter
import app.main.core.util.CenterDialog
import app.main.core.util.SpStorage
import app.main.core.util.VipExpireDialog

import dagger.hilt.android.AndroidEntryPoint

import java.util.regex.Matcher

@AndroidEntryPoint
class MainActivity : BaseActivity<MainBinding, MainViewModel>(), View.OnClickListener {

    @JvmField
    var homeTab: TabLayout? = null

    /**
     * Set only by the startup check in initData, and only when a non-zero createVipTime was found,
     * whether or not the dialog was shown. The page-4 check does not read it.
     */
    private var isShowVIewDialog: Boolean = false

    /**
     * One instance is shared by the startup check and the page-4 check. Its countDownTimer is
     * cancelled in onDestroy.
     */
    private val expireDialog = VipExpireDialog()

    /**
     * The insertion order in initData fixes the page indices 0 to 4 that onClick and
     * onPageSelected both rely on.
     */
    private val fragmentList: MutableList<Fragment> = mutableListOf()

    private fun initListener() {
        viewDataBinding.vpMain.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // All five labels are reset to grey first, so exactly one is red afterwards. For
            // example, position 2 turns tvZsk red and checks rbTools.
            override fun onPageSelected(position: Int) {
                binding.tvHomePage.setTextColor(Color.parseColor("#666666"))
                binding.tvWatermark.setTextColor(Color.parseColor("#666666"))
                binding.tvZsk.setTextColor(Color.parseColor("#666666"))
                binding.tvSource.setTextColor(Color.parseColor("#666666"))
                binding.tvMember.setTextColor(Color.parseColor("#666666"))
                when (position) {
                    0 -> {
                        binding.tvHomePage.setTextColor(Color.parseColor("#FF0000"))
                        binding.rgMainHome.check(R.id.rbHomePage)
                    }
                    1 -> {
                        binding.tvWatermark.setTextColor(Color.parseColor("#FF0000"))
                        binding.rgMainHome.check(R.id.rbCollege)
                    }
                    2 -> {
                        binding.tvZsk.setTextColor(Color.parseColor("#FF0000"))
                        binding.rgMainHome.check(R.id.rbTools)
                    }
                    3 -> {
                        binding.tvSource.setTextColor(Color.parseColor("#FF0000"))
                        binding.rgMainHome.check(R.id.rbSort)

                    }
                    4 -> {
                        binding.tvMember.setTextColor(Color.parseColor("#FF0000"))
                        binding.rgMainHome.check(R.id.rbMine)
                        // A value of 0 means no time is stored, and the check is skipped. Unlike
                        // the startup check, this one runs on every visit to page 4. For example,
                        // daysBetween = 2 shows the dialog, while 3 does not.
                        var meCreatTime = SpStorage.getInstance().getLong("createVipTime", 0)
                        if (meCreatTime != 0L) {
                            if (DateUtils.daysBetween(meCreatTime, DateUtils.dateToMillis(DateUtils.getCurrentDate())) < 3) {
                                expireDialog.showDialog(this@MainActivity)
                            }
                        }
                    }


                }


            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })


    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }


    override fun initData(savedInstanceState: Bundle?) {
        viewDataBinding.tvHomePage.setOnClickListener(this)
        viewDataBinding.tvWatermark.setOnClickListener(this)
        viewDataBinding.tvZsk.setOnClickListener(this)
        viewDataBinding.tvSource.setOnClickListener(this)
        viewDataBinding.tvMember.setOnClickListener(this)
        // Every child of rgMainHome gets the same listener, so a radio button and its text label
        // lead to the same page in onClick.
        for (i in 0 until viewDataBinding.rgMainHome.childCount) viewDataBinding.rgMainHome.getChildAt(i).setOnClickListener(this)
        fragmentList.add(HomeFragment())
        fragmentList.add(ClearWatermarkFragment())
        fragmentList.add(CollegeFragment())
        fragmentList.add(SourceMaterialFragment())
        fragmentList.add(MineFragment())
        viewDataBinding.vpMain.adapter =
            MainPagerAdapter(supportFragmentManager, fragmentList)


        // ViewPager keeps this many pages on each side of the current one. With five pages, a
        // limit of 5 means every page stays alive once it has been created.
        viewDataBinding.vpMain.offscreenPageLimit = 5

        //切换界面
        initListener()

        // This is written as true every time initData runs.
        SpStorage.getInstance().putBoolean("isFirstLogin", true)

        selectUserInfo()

        // This startup check reads createVipTime the same way as the page-4 branch, with 0 meaning
        // nothing is stored.
        if (!isShowVIewDialog) {
            var meCreatTime = SpStorage.getInstance().getLong("createVipTime", 0)
            if (meCreatTime != 0L) {
                if (DateUtils.daysBetween(meCreatTime, DateUtils.dateToMillis(DateUtils.getCurrentDate())) < 3) {
                    expireDialog.showDialog(this@MainActivity)
                }
                isShowVIewDialog = true
            }

        }
    }

    /**
     * Pages switch without animation. The label colours and the radio check are updated by
     * onPageSelected, not here.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.rbHomePage, R.id.tvHomePage -> binding.vpMain.setCurrentItem(0, false)
            R.id.rbCollege, R.id.tvWatermark -> binding.vpMain.setCurrentItem(1, false)
            R.id.rbTools, R.id.tvZsk -> binding.vpMain.setCurrentItem(2, false)
            R.id.rbSort, R.id.tvSource -> binding.vpMain.setCurrentItem(3, false)
            R.id.rbMine, R.id.tvMember -> binding.vpMain.setCurrentItem(4, false)

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The dialog's timer can still be running when the activity goes away, so it is cancelled
        // here.
        expireDialog.countDownTimer?.cancel()
    }

    override fun onStart() {
        super.onStart()
        // This runs on every onStart, so messages are reloaded each time the user comes back to
        // this screen.
        viewModel!!.selectUserMessgae()
    }

    /**
     * This runs on every focus change, but acts only when focus is gained and the clipboard has a
     * primary clip.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        //获取剪贴板管理器：
        val cm = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        var flag = cm.hasPrimaryClip()
        // Holds the last clipboard text whose URL was shown. Copying the same text again will not
        // reopen the dialog.
        val content = SpStorage.getInstance().getString("clipContent", "")
        //当前页面获取焦点且剪切板有文字
        if (hasFocus && flag) {
            //获取焦点操作
            val cmb = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            var originalText = "";
            if (cmb.hasPrimaryClip()) {
                //获取剪切板的数据
                val clipData = cmb.getPrimaryClip()
                val description = cmb.getPrimaryClipDescription();
                // Only the first clip item's text is read. A clip with no items or no text leaves
                // originalText empty, and nothing happens.
                if (description != null && (clipData != null || description.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN))) {
                    if (clipData!!.getItemCount() > 0 && clipData!!.getItemAt(0).getText() != null && !TextUtils.isEmpty(
                            clipData!!.getItemAt(0).getText().toString()
                        )
                    ) {
                        originalText = clipData!!.getItemAt(0).getText().toString()
                    }
                }
            }

            // For example, copying a link that is already stored in clipContent does nothing. A
            // new link that starts with "http" (or "https") goes on to the dialog.
            if (!TextUtils.isEmpty(originalText) && !content.equals(originalText)) {
                //是否以http开头
                var isContains = originalText!!.startsWith("http")
                if (isContains) {
                    // This instance is used only for its urlPattern.
                    val vipdialog = VipExpireDialog()
                    val inflate =
                        LayoutInflater.from(this).inflate(R.layout.clip_dialog_item, null, false)
                    val clipDialog =
                        CenterDialog(this, inflate, CenterDialog.Position.CENTER)
                    // Back presses and outside touches do not close the dialog. It is left through
                    // the close image or the clip-link listener.
                    clipDialog.dismissOnBack = false
                    clipDialog.setCanceledOnTouchOutside(false)
                    clipDialog.show()
                    val clipBoard = clipDialog.findViewById<TextView>(R.id.imgHXClip)
                    // The clipboard is read again into a local originalText that shadows the outer
                    // one, using the same first-item rules.
                    val  cmb = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                    var originalText = "";
                    if (cmb.hasPrimaryClip()) {
                        //获取剪切板的数据
                        val clipData = cmb.getPrimaryClip()
                        val description = cmb.getPrimaryClipDescription();

                        if (description != null && (clipData != null || description.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN))) {
                            if (clipData!!.getItemCount() > 0 && clipData!!.getItemAt(0).getText() != null && !TextUtils.isEmpty(
                                    clipData!!.getItemAt(0).getText().toString()
                                )
                            ) {
                                originalText = clipData!!.getItemAt(0).getText().toString()
                            }
                        }
                    }
                    val clipLink = clipDialog.findViewById<View>(R.id.imgHXClipLink)
                    // find() takes the first match of urlPattern, and group(0) is the whole
                    // matched text. That URL is placed in imgHXClipLink.
                    val matcher: Matcher = vipdialog.urlPattern.matcher(originalText)

                    if (matcher.find()) {
                        val matchedUrl: String = matcher.group(0)
                        (clipLink as TextView).text = matchedUrl
                        // clipContent is updated only when a URL matched. If the text starts with
                        // "http" but holds no match, the same text opens the dialog again on the
                        // next focus gain.
                        SpStorage.getInstance().put("clipContent", originalText)
                    }


                    // The listener receives the link view and the dialog, so it can read the shown
                    // URL and close the dialog.
                    clipBoard.setOnClickListener(ClipLinkClickListener(clipLink, this, clipDialog))
                    clipDialog.findViewById<ImageView>(R.id.imgDialogClose).setOnClickListener(DialogCloseListener(clipDialog))


                }
            }


        }
    }

    /**
     * Each emission of the ViewModel's user-info LiveData overwrites the same SpStorage keys that
     * LoginActivity writes after login.
     */
    fun selectUserInfo() {
        viewModel!!.selectUserInfo().observe(this, Observer {

            //存储用户信息
            SpStorage.getInstance().put("logonWeChar", true)
            SpStorage.getInstance().put("userName", it.nickName)
            SpStorage.getInstance().put("userIcon", it.headUrl)
            SpStorage.getInstance().put("token", it.token)
            SpStorage.getInstance().put("userId", it.userId)
            SpStorage.getInstance().put("vipGrade", it.vipGrade)
            SpStorage.getInstance().put("vipType", it.rank)
            SpStorage.getInstance().put("vipExpireDate", it.vipExpireDate)

        })
    }
}
