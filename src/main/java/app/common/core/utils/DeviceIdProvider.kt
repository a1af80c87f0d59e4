/*
 * Reads the device's Android ID from secure settings on each call, with an empty string if null.
 */
package app.common.core.utils

import android.content.Context
import android.provider.Settings

/**
 * The device's Android ID.
 */
object DeviceIdProvider {
    fun getAndroidID(ctx: Context): String =
        Settings.Secure.getString(ctx.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
