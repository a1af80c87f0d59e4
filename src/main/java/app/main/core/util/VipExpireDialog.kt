package app.main.core.util

import android.app.Activity
import android.os.CountDownTimer
import android.widget.TextView
import java.util.regex.Pattern

/**
 * The notice that the membership expires soon, which closes itself after a countdown; also the
 * pattern of the http(s) links in a text, and the listener of the agreement dialog.
 */
class VipExpireDialog {

    interface AgreeListener {
        fun onAgree()
    }

    val urlPattern: Pattern = Pattern.compile("https?://[A-Za-z0-9\\-._~:/?#\\[\\]@!$&'()*+,;=%]+")

    var countDownTimer: CountDownTimer? = null

    fun showDialog(activity: Activity) {
        val text = TextView(activity)
        text.setPadding(60, 60, 60, 60)
        val dialog = CenterDialog(activity, text, CenterDialog.Position.CENTER)
        dialog.show()
        countDownTimer = object : CountDownTimer(5000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                text.text = "您的会员即将到期（" + millisUntilFinished / 1000 + "s）"
            }

            override fun onFinish() = dialog.dismiss()
        }.start()
    }
}
