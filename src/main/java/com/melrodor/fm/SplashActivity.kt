/*
 * Runs the launch screen. When the isOpenApp flag is true (its default), it shows a consent dialog
 * with clickable agreement links; otherwise it schedules loadAd after 3000 ms. loadAd requests a
 * splash ad sized to the container and calls intentPage to open MainActivity on an error, a
 * timeout or a missing ad client. A loaded ad is placed in the container, and AdInteractionHandler
 * calls intentPage when the ad is skipped or ends. All delayed work goes through one Handler,
 * whose pending callbacks are dropped in onDestroy.
 */
package com.melrodor.fm

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTSplashAd
import app.main.core.LoadAdRunnable
import app.main.core.util.AgreeConfirmClickListener
import app.main.core.util.AgreeRowClickListener
import app.main.core.util.AgreementSpan
import app.main.core.util.CenterDialog
import app.main.core.util.CloseDialogListener
import app.main.core.util.LoginHelper
import app.main.core.util.SessionManager
import app.main.core.util.SpStorage
import app.main.core.util.UserTextFormatter
import app.main.core.util.VipExpireDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {



    /**
     * Set in initData from the binding; loadAd sizes the ad request from its current width and
     * height.
     */
    var mSplashContainer: RelativeLayout? = null
    var mTTAdNative: TTAdNative? = null
    /**
     * Shared by both delayed load paths so that onDestroy can cancel whichever one is pending.
     */
    var handler: Handler = Handler()


    override fun initData(savedInstanceState: Bundle?) {
        mSplashContainer = viewDataBinding!!.splashContainer

        val isOpen: Boolean = SpStorage.getInstance().getBoolean("isOpenApp", true)
        if (isOpen) {

            val dialog = VipExpireDialog()
            val agreeListener = object : VipExpireDialog.AgreeListener {
                override fun onAgree() {
                    // Once the user agrees, LoadAdRunnable is posted with the same 3000 ms delay
                    // used when the dialog is not shown.
                    handler.postDelayed(LoadAdRunnable(this@SplashActivity), 3000)
                }
            }
            val v =
                LayoutInflater.from(this).inflate(R.layout.view_agree_main, null, false)
            val agreeDialog: CenterDialog =
                CenterDialog(this, v, CenterDialog.Position.CENTER,
                )
            // Auto-dismiss and outside-touch cancel are off, so only the dialog's own confirm and
            // close views act on it.
            agreeDialog.setAutoDismiss(false)
            agreeDialog.setCanceledOnTouchOutside(false)
            agreeDialog.show()

            //用户协议
            val userProtocolTv =
                agreeDialog.findViewById<TextView>(R.id.agree_protocol)
            // Span offsets index the trimmed text and their ends are exclusive: 43..49 covers
            // characters 43 to 48, and 50..56 covers 50 to 55. The trimmed text must therefore be
            // at least 56 characters long, or setSpan throws.
            val text: String = userProtocolTv.getText().toString()
            // 删除文本中首尾空格
            val content: String = text.trim()
            //点击事件
            val spString = SpannableString(content)
            //协议点击事件
            spString.setSpan(
                AgreementSpan("用户协议", this), 43, 49, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            //点击事件
            spString.setSpan(
                AgreementSpan("隐私政策", this), 50, 56, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            userProtocolTv.text = spString
            // LinkMovementMethod is needed for the clickable spans to receive taps.
            userProtocolTv.movementMethod = LinkMovementMethod.getInstance()
            val vipTv =
                agreeDialog.findViewById<TextView>(R.id.agree_description)
            //关键字高亮显示

            val text1: String = vipTv.getText().toString()
            // 删除文本中首尾空格
            val text1Content: String = text1.trim()

            UserTextFormatter.highlight(this, vipTv, text1Content)
            val agreeConfirmTv =
                agreeDialog.findViewById<TextView>(R.id.agree_confirm_tv)
            val selectIv =
                agreeDialog.findViewById<View>(R.id.select_checkbox_iv)

            // The row listener and the confirm listener are given the same VipExpireDialog
            // instance; the confirm listener also receives agreeListener and the agreement dialog.
            agreeDialog.findViewById<LinearLayout>(R.id.agree_select_ll).setOnClickListener(
                AgreeRowClickListener(
                    dialog,
                    selectIv
                )
            )
            agreeConfirmTv.setOnClickListener(
                AgreeConfirmClickListener(
                    dialog, agreeListener, this@SplashActivity, agreeDialog
                )
            )

            val tv = agreeDialog.findViewById<TextView>(R.id.close_tv)
            tv.setOnClickListener(CloseDialogListener(agreeDialog))
        } else {
            handler!!.postDelayed({ loadAd() }, 3000)
        }
    }

    /**
     * Every exit from the splash screen ends here: it starts MainActivity and then clears
     * SessionManager.
     */
    fun intentPage() {

        startActivity(Intent(this, MainActivity::class.java))
        SessionManager.getInstance()!!.clear()
    }


    fun loadAd() {
        // Both the image size and the express size come from the container's current pixel width
        // and height.
        val adSlot = AdSlot.Builder()
            .setCodeId("YOUR_SPLASH_AD_CODE_ID") //广告位id
            .setImageAcceptedSize(mSplashContainer!!.width, mSplashContainer!!.height)
            .setExpressViewAcceptedSize(
                mSplashContainer!!.width.toFloat(),
                mSplashContainer!!.height.toFloat()
            )
            .build()

        //判断mTTAdNative是否为空
        if (mTTAdNative == null) {
            // Without an ad client, no request is made and the app moves on at once.
            intentPage()
            return
        }
        // The last argument is the load timeout in milliseconds; going past 4000 ms delivers
        // onTimeout, which leads to intentPage just as onError does.
        mTTAdNative!!.loadSplashAd(
            adSlot,
            object : TTAdNative.SplashAdListener {
                override fun onError(code: Int, message: String) {
                    Log.e("SplashAd", "onError: $message")
                    intentPage()
                }

                override fun onTimeout() {
                    Log.e("SplashAd", "onTimeout: ")
                    intentPage()
                }

                override fun onSplashAdLoad(ad: TTSplashAd) {

                    Log.e("SplashAd", "TTSplashAd: ")
                    //获取SplashView
                    val view = ad.splashView
                    // If the activity is finishing when the ad arrives, the view is not attached
                    // and the app moves on; otherwise the container's children are replaced by the
                    // splash view.
                    if (mSplashContainer == null || isFinishing()) {
                        intentPage()
                    } else { //把SplashView 添加到ViewGroup中
                        mSplashContainer!!.removeAllViews()
                        mSplashContainer!!.addView(view)
                    }
                    //设置SplashView的交互监听器
                    ad.setSplashInteractionListener(AdInteractionHandler(this@SplashActivity))
                }
            },
            4000
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LoginHelper.getInstance()!!.attach(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing all callbacks and messages cancels a pending delayed load, so loadAd does not
        // run after the activity is destroyed.
        if (handler !== null) {
            handler!!.removeCallbacksAndMessages(null)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.splash_activity
    }


}
