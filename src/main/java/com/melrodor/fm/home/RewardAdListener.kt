/*
 * Receives rewarded-ad events for HomeVideoActivity. It logs show and click events under the
 * activity's tag and starts downloading the activity's videoUrl when the ad closes. The remaining
 * callbacks are empty.
 */
package com.melrodor.fm.home

import android.util.Log
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import common.core.app.util.PlayHelper

class RewardAdListener(private val activity: HomeVideoActivity) :
    TTRewardVideoAd.RewardAdInteractionListener {


    override fun onAdShow() {
        Log.i(activity.TAG, "onAdShow")
    }

    override fun onAdVideoBarClick() {
        Log.i(activity.TAG, "onAdVideoBarClick")
    }

    override fun onAdClose() {
        Log.i(activity.TAG, "onAdClose")
        // The download starts on close whether the video was finished, skipped or verified,
        // because the other callbacks do nothing.
        PlayHelper.download(activity, activity.videoUrl ?: "", 0)

    }

    override fun onVideoComplete() {


    }

    override fun onVideoError() {

    }

    override fun onRewardVerify(
        rewardVerify: Boolean,
        rewardAmount: Int,
        rewardName: String,
        code: Int, msg: String
    ) {

    }

    override fun onSkippedVideo() {

    }
}
