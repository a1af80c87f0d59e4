package app.common.core.utils

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.main.core.util.CenterDialog
import com.melrodor.fm.home.SearActivity

/** Opens the parse page of the link that the clipboard dialog shows, and closes the dialog. */
class ClipLinkClickListener(
    private val clipLink: View,
    private val activity: Activity,
    private val dialog: CenterDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.startActivity(
            Intent(activity, SearActivity::class.java)
                .putExtra("searchContent", (clipLink as TextView).text.toString())
        )
        dialog.dismiss()
    }
}

/** Closes the dialog. */
class DialogCloseListener(private val dialog: CenterDialog) : View.OnClickListener {
    override fun onClick(v: View?) = dialog.dismiss()
}
