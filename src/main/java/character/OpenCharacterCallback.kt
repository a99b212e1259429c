package character

/** After the save's ad: ActivityTask (kind 1) opens the success screen with the design. */
typealias OpenCharacterCallback = app.sticker.tasks.ActivityTask
