/*
 * handleClick goes through the activity's OnBackPressedDispatcher, so registered back callbacks
 * get the event first; updateView only schedules a redraw.
 */
package helpers

import android.view.View
import androidx.activity.ComponentActivity

/** handleClick is a screen's back button (system back); updateView redraws a view. */
object ActivityHelper {
    @JvmStatic
    fun handleClick(activity: ComponentActivity) = activity.onBackPressedDispatcher.onBackPressed()

    @JvmStatic
    fun updateView(view: View) = view.invalidate()
}
