package app.dispatch

import android.os.Handler

/** kotlinx's HandlerContext as the copied timeout cleanup uses it: [handler] runs its tasks. */
abstract class HandlerDispatcher(@JvmField val handler: Handler)
