/*
 * Hands out one part of the splash activity's view-model setup: mode 0 the factory, 1 the store,
 * anything else the creation extras.
 */
package app.sticker.tasks

import com.velvavo.cutecat.emojicat.sticker.ui.SplashActivity

class SplashViewModelSource(
    private val activity: SplashActivity,
    private val mode: Int,
) : Function0<Any> {

    override fun invoke(): Any = when (mode) {

        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras

    }
}
