/*
 * Plays a video passed in the intent extras and controls its download. initData reads the URL,
 * title and isVip flag, starts the player and sets up the download button. A VIP-only video is
 * refused when the stored vipGrade is 0. Otherwise AdGate must pass: members with grade 1 or above
 * download at once, and everyone else gets a rewarded ad whose RewardAdListener downloads when the
 * ad closes. The lifecycle overrides pause, resume and clear the player.
 */
package com.melrodor.fm.home

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.MediaController
import android.widget.Toast
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.king.frame.mvvmframe.base.BaseActivity
import com.melrodor.fm.R
import common.core.app.databinding.ActivityHomeVideoBinding
import common.core.app.util.AdGate
import app.main.core.util.LoginHelper
import common.core.app.util.PlayHelper
import app.main.core.util.SpStorage
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HomeVideoActivity : BaseActivity<HomeViewModel, ActivityHomeVideoBinding?>() {

    /**
     * Set in initData and also read by RewardAdListener when the ad closes. Wherever it is passed
     * to download, null becomes "".
     */
    var videoUrl: String? = null

    var mc: MediaController? = null

    /**
     * Public so that RewardAdListener logs under the same tag.
     */
    var TAG = "HomeVideoActivity"


    /**
     * When this is null, loadRewardAd skips the ad and downloads directly.
     */
    var mTTAdNative: TTAdNative? = null
    /**
     * Assigned only in onRewardVideoAdLoad. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mTTRewardVideoAd: TTRewardVideoAd

    /**
     * Builds the ad slot first. It then either downloads directly when there is no ad client, or
     * requests the ad. Once the ad loads, it is shown, and the download continues from
     * RewardAdListener.onAdClose.
     */
    private fun loadRewardAd() {
        val rewardAdSlot = AdSlot.Builder()
            .setCodeId("YOUR_AD_CODE_ID") //广告位id
            .setUserID("1")
            .setOrientation(TTAdConstant.VERTICAL) //期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
            .setSupportDeepLink(true)
            .setAdCount(3)
            .setImageAcceptedSize(1080, 1920)
            .build()

        // 没有广告实例时直接下载
        if (mTTAdNative == null) {
            PlayHelper.download(this, videoUrl ?: "", 0)
            return
        }
        mTTAdNative!!.loadRewardVideoAd(rewardAdSlot, object : TTAdNative.RewardVideoAdListener {
            override fun onError(code: Int, message: String?) {
                Log.e(TAG, "Callback --> onError: $code, $message")
            }

            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
                Log.e(TAG, "onRewardVideoAdLoad")
                // Expects the SDK to pass a non-null ad here, since ad!! throws on null.
                mTTRewardVideoAd = ad!!
                mTTRewardVideoAd.setRewardAdInteractionListener(RewardAdListener(this@HomeVideoActivity))
                mTTRewardVideoAd.showRewardVideoAd(this@HomeVideoActivity)

            }

            override fun onRewardVideoCached() {
                Log.e(TAG, "onRewardVideoAdLoad")
            }
        })
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_home_video
    }


    override fun initData(savedInstanceState: Bundle?) {
        val bundle = intent.extras
        // 视频连接
        videoUrl = bundle!!.getString("videoUrl")
        // 标题
        val videoTitle = bundle.getString("videoTitle")
        // 是否是会员专属下载
        val isVip = bundle.getBoolean("isVip")

        // 标题
        viewDataBinding!!.titleBar.getTitleContent().text = videoTitle
        viewDataBinding!!.titleBar.getTitleContent().setTextColor(Color.parseColor("#ffffff"))

        viewDataBinding!!.videoPlayer.setUp(videoUrl, false, "")
        viewDataBinding!!.videoPlayer.startPlayLogic()
        viewDataBinding!!.downloadButton.setOnClickListener(View.OnClickListener {
            // vipGrade is read at click time, so a grade change after the screen opened still
            // counts. For example: isVip with grade 0 shows the toast, a non-VIP video with grade
            // 0 goes through AdGate and then the ad, and grade 2 goes through AdGate and then
            // downloads directly.
            val vipGrade: Int = SpStorage.getInstance().getInt("vipGrade", 0)
            if (isVip && vipGrade == 0) {
                Toast.makeText(this, "开通会员才可以下载哦", Toast.LENGTH_SHORT).show()

            } else {
                AdGate.getInstance().request(this, object : AdGate.Callback() {
                    override fun onPass() {
                        // 会员直接下载，非会员先看激励视频
                        if (vipGrade >= 1) {
                            PlayHelper.download(this@HomeVideoActivity, videoUrl ?: "", 0)
                        } else {
                            loadRewardAd()
                        }
                    }
                })
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registers this activity with LoginHelper after the base setup has run.
        LoginHelper.getInstance()!!.addActivity(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the player's child views once the activity is destroyed.
        viewDataBinding!!.videoPlayer.removeAllViews()
    }

    override fun onPause() {
        super.onPause()
        // Pauses and resumes the player in step with the activity's lifecycle.
        viewDataBinding!!.videoPlayer.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        viewDataBinding!!.videoPlayer.onVideoResume()
    }


}
