package app.main.core.util

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

/**
 * A dialog that shows a view at its position. With auto-dismiss a tap on the view closes it;
 * dismissOnBack lets the back key close it.
 */
open class CenterDialog(context: Context, view: View, position: Position) : Dialog(context) {

    enum class Position(val gravity: Int) { CENTER(Gravity.CENTER) }

    private var autoDismiss = false

    var dismissOnBack = true
        set(value) {
            field = value
            setCancelable(value)
        }

    init {
        setContentView(view)
        // A view inflated without a parent carries no width: the window gives it the screen's.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(position.gravity)
        view.setOnClickListener { if (autoDismiss) dismiss() }
    }

    /** The dialog's views, which its callers read as present. */
    override fun <T : View> findViewById(id: Int): T = super.findViewById<T>(id)!!

    fun setAutoDismiss(autoDismiss: Boolean) {
        this.autoDismiss = autoDismiss
    }
}

/** The activation code dialog, a CenterDialog. */
class ActivationDialog(context: Context, view: View, position: Position) :
    CenterDialog(context, view, CenterDialog.Position.valueOf(position.name)) {

    enum class Position { CENTER }
}
