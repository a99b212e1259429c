package listener

import com.velvavo.cutecat.emojicat.sticker.model.LanguageModel

/** What the language screen does with a picked row. */
typealias LanguageListener = (LanguageModel) -> Unit
