package app.whatsapp

/** The WhatsApp sticker pack is packs.StickerPack. */
typealias StickerPack = packs.StickerPack
