package app.sticker.tasks

/** The launch sites' form of [BackgroundTask]: (target, unused continuation slot, kind). */
fun UiUpdateTask(target: Any, continuation: Any?, kind: Int): BackgroundTask = BackgroundTask(kind, target)
