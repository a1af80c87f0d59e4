package app.main.core

import com.melrodor.fm.SplashActivity

/**
 * Loads the splash ad once the agreement has been accepted.
 */
class LoadAdRunnable(private val activity: SplashActivity) : Runnable {
    override fun run() = activity.loadAd()
}
