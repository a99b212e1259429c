/*
 * Returns the add-character activity's view-model factory, store or creation extras from invoke,
 * chosen by index: 0, 1 or any other value.
 */
package addcharacter

import com.velvavo.cutecat.emojicat.sticker.ui.add_character.AddCharacterActivity

class ActivityStoreProvider(
    private val activity: AddCharacterActivity,
    private val index: Int  // 0 = factory, 1 = store, else extras
) : Function0<Any> {
    override fun invoke(): Any = when (index) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
