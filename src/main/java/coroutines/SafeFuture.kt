package coroutines

import java.util.concurrent.Future

/** The completer's SafeFuture: [b] is the future it delegates to. */
abstract class SafeFuture(@JvmField val b: Future<*>)
