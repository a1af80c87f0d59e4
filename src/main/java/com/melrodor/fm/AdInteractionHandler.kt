/*
 * Relays splash ad callbacks to SplashActivity: skipping the ad or letting it run out calls
 * intentPage, while clicks and impressions are ignored.
 */
package com.melrodor.fm

import android.view.View
import com.bytedance.sdk.openadsdk.TTSplashAd

internal class AdInteractionHandler(
    private val activity: SplashActivity
) : TTSplashAd.AdInteractionListener {

    override fun onAdClicked(view: View, type: Int) = Unit
    override fun onAdShow(view: View, type: Int) = Unit

    override fun onAdSkip()  = activity.intentPage()

    override fun onAdTimeOver() = activity.intentPage()
}
