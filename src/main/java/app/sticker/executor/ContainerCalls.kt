package app.sticker.executor

import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.Qualified

/** ComponentContainer.get(Qualified) under its shrunk name. */
internal fun <T> ComponentContainer.b(qualified: Qualified<T>): T = get(qualified)
