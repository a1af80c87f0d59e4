package common.core.app.util

import android.app.Activity

/**
 * The gate in front of an action that an ad may precede; with no ad client every request passes.
 */
class AdGate private constructor() {

    abstract class Callback {
        abstract fun onPass()
    }

    fun request(activity: Activity, callback: Callback) = callback.onPass()

    companion object {
        private val instance = AdGate()

        @JvmStatic
        fun getInstance() = instance
    }
}
