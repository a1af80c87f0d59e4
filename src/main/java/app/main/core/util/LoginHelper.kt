package app.main.core.util

import android.app.Activity

/**
 * Registers a screen with the SessionManager, to be finished after a login or when the main page
 * opens.
 */
class LoginHelper private constructor() {

    fun addActivity(activity: Activity) {
        SessionManager.getInstance().activities.add(activity)
    }

    fun attach(activity: Activity) = addActivity(activity)

    fun login(activity: Activity) = addActivity(activity)

    companion object {
        private val instance = LoginHelper()

        @JvmStatic
        fun getInstance() = instance
    }
}
