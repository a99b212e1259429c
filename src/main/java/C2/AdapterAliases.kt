package C2

/** The editor's list adapters under the obfuscated package AddCharacterInitializer imports. */
typealias CategoryBackgroundImageAdapter = app.sticker.adapter.CategoryBackgroundImageAdapter

typealias CategoryStickerAdapter = app.sticker.adapter.CategoryStickerAdapter
