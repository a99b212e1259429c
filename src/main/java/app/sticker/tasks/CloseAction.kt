package app.sticker.tasks

/** ActionTask under the name the constraint tracking step uses (kind 6 removes the listener). */
typealias CloseAction = ActionTask
