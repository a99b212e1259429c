package s7

/** kotlinx.coroutines.CompletableDeferred under its shrunk name (L complete, Y completeExceptionally). */
typealias q_2 = kotlinx.coroutines.CompletableDeferred<Any?>
