/*
 * Starts a screen by class, with or without extras, each call through a new Navigator.
 */
package common.core.app.util

import android.content.Context
import android.os.Bundle
import app.main.core.util.Navigator

/**
 * Opens screens, through Navigator.
 */
class ActivityJumper {
    fun jump(ctx: Context, cls: Class<*>) = Navigator().open(ctx, cls)

    fun jumpWithExtras(ctx: Context, cls: Class<*>, bundle: Bundle) = Navigator().openWithBundle(ctx, cls, bundle)
}
