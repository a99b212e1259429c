/*
 * Hands every action to AdManager.showAdThen along with the calling activity; runGuarded and
 * checkAndRun are plain aliases of run, so all three behave the same.
 */
package guard

import android.app.Activity
import ads.AdManager

/** Runs a screen action behind the interstitial: the action goes on once the ad is closed or not shown. */
object ResultGuard {
    @JvmStatic
    fun run(activity: Activity, action: () -> Any?) {
        AdManager.showAdThen(activity, action)
    }

    @JvmStatic
    fun runGuarded(activity: Activity, action: () -> Any?) = run(activity, action)

    @JvmStatic
    fun checkAndRun(activity: Activity, action: () -> Any?) = run(activity, action)
}
