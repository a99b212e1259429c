package w

import java.util.concurrent.Future

/** The completer's SafeFuture: [b] is the future it delegates to. */
abstract class k_2(@JvmField val b: Future<*>)
