/*
 * Shares one process-wide LiveData and forwards locale and click setup to AppSettings.
 */
package common

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.network.AppSettings
import listeners.ClickListener

/**
 * unlockedState is true once a reward has unlocked the editor's locked actions for the rest of the
 * run; prepareDialog applies the saved language, setClickAction is the safe click.
 */
object AppUtils {
    /**
     * Holds no value until it is first set, so observers added before a reward are not called
     * until then.
     */
    @JvmField
    val unlockedState = MutableLiveData<Boolean>()

    @JvmStatic
    fun prepareDialog(context: Context) = AppSettings.loadLocale(context)

    @JvmStatic
    fun setClickAction(view: View, listener: ClickListener) = AppSettings.setOnSafeClickListener(view, listener)
}
