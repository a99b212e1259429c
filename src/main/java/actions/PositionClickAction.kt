package actions

/** The adapters' position click: CustomClickListener case 2 (colour swatch) and 3 (None). */
typealias PositionClickAction = app.sticker.tasks.CustomClickListener
