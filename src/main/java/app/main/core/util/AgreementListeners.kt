package app.main.core.util

import android.app.Activity
import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.melrodor.fm.R
import com.melrodor.fm.ui.misc.InAppBrowserActivity
import core.app.shared.data.ProtocolUrls

/** Ticks or unticks the agreement checkbox when its row is tapped. */
class AgreeRowClickListener(
    private val dialog: VipExpireDialog,
    private val checkbox: View
) : View.OnClickListener {
    override fun onClick(v: View?) {
        checkbox.isSelected = !checkbox.isSelected
    }
}

/**
 * Accepts the agreement once its checkbox is ticked: remembers that the app has been opened,
 * closes the dialog and tells the listener.
 */
class AgreeConfirmClickListener(
    private val dialog: VipExpireDialog,
    private val listener: VipExpireDialog.AgreeListener,
    private val activity: Activity,
    private val agreeDialog: CenterDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!agreeDialog.findViewById<View>(R.id.select_checkbox_iv).isSelected) {
            Toast.makeText(activity, R.string.agree_required, Toast.LENGTH_SHORT).show()
            return
        }
        SpStorage.getInstance().putBoolean("isOpenApp", false)
        agreeDialog.dismiss()
        listener.onAgree()
    }
}

/** Closes the agreement dialog. */
class CloseDialogListener(private val dialog: CenterDialog) : View.OnClickListener {
    override fun onClick(v: View?) = dialog.dismiss()
}

/** A link in the agreement text that opens the agreement of its title. */
class AgreementSpan(private val title: String, private val context: Context) : ClickableSpan() {
    override fun onClick(widget: View) {
        InAppBrowserActivity.start(
            context,
            if (title == "用户协议") ProtocolUrls.Urls.USER_AGREEMENT else ProtocolUrls.Urls.PRIVACY_POLICY
        )
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = ContextCompat.getColor(context, R.color.colorAccent)
    }
}
