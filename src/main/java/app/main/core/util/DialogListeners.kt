package app.main.core.util

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import app.main.core.databinding.ActivationBinding

/** Opens the app's page in the app store to rate it, and closes the dialog. */
class PraiseClickListener(private val activity: Activity, private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
        dialog.dismiss()
    }
}

/** Closes the dialog. */
class DismissListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) = dialog.dismiss()
}

/** Hands the entered activation code and the dialog on. */
class ActivationClickListener(
    private val binding: ActivationBinding,
    private val ctx: Context,
    private val onSubmit: (String, Dialog) -> Unit,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val code = binding.codeInput.text.toString().trim()
        if (code.isEmpty()) {
            Toast.makeText(ctx, "请输入激活码", Toast.LENGTH_SHORT).show()
        } else {
            onSubmit(code, dialog)
        }
    }
}
