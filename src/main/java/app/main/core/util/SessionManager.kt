package app.main.core.util

import android.app.Activity

/**
 * The screens registered through LoginHelper; they are finished after a login and when the main
 * page opens.
 */
class SessionManager private constructor() {

    val activities = mutableListOf<Activity>()

    fun finishAll() {
        activities.forEach { it.finish() }
        activities.clear()
    }

    fun clear() = finishAll()

    companion object {
        private val instance = SessionManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
