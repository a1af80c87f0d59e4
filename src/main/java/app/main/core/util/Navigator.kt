package app.main.core.util

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.melrodor.fm.LoginActivity
import common.video.core.data.user.UserManager

/**
 * Opens screens; requireLogin runs its block for a signed-in user and opens the phone login
 * otherwise.
 */
class Navigator {

    fun open(ctx: Context, cls: Class<*>) = ctx.startActivity(Intent(ctx, cls))

    fun openWithBundle(ctx: Context, cls: Class<*>, bundle: Bundle) =
        ctx.startActivity(Intent(ctx, cls).putExtras(bundle))

    fun requireLogin(ctx: Context, block: () -> Unit) {
        if (UserManager.getInstance().isLoggedIn) block() else open(ctx, LoginActivity::class.java)
    }
}
