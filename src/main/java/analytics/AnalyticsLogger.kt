/*
 * One method taking a possibly null Bundle of event parameters.
 */
package analytics

import android.os.Bundle

/** Crashlytics' analytics event logger: forwards a breadcrumb event to Firebase Analytics. */
interface AnalyticsLogger {
    fun logAnalyticsEvent(bundle: Bundle?)
}
