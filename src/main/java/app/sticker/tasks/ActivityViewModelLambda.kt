package app.sticker.tasks

import com.velvavo.cutecat.emojicat.sticker.ui.AlbumActivity

/** Returns the activity's default view-model factory, view-model store or creation extras, chosen by [mode]. */
class ActivityViewModelLambda(
    private val activity: AlbumActivity,
    private val mode: Int,
) : () -> Any {
    override fun invoke(): Any {
        val a = activity
        // Any mode other than 0 or 1, including negatives, returns the creation extras.
        return when (mode) {
            0 -> a.defaultViewModelProviderFactory
            1 -> a.viewModelStore
            else -> a.defaultViewModelCreationExtras
        }
    }
}
