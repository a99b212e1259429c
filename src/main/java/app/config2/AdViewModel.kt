package app.config2

import androidx.lifecycle.ViewModel
import app.sticker.StickerDataHelper
import app.sticker.tasks.ValueProvider
import kotlinx.coroutines.flow.Flow

/** The content loads of Splash, Home and Album. */
class AdViewModel : ViewModel() {
    /** The content repository (ValueProvider case 20). */
    val repository: StickerDataHelper by lazy { ValueProvider(20).invoke() as StickerDataHelper }

    /** Loads the cat catalogue into AppSettings.cats; emits CatsLoadedEvent or LoadingEvent. */
    fun dataFlow(): Flow<Any> = CatStickerLoader(repository).loadCats()
}
