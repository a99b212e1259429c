package V7

import java.util.concurrent.CompletableFuture

/** A CompletableFuture a library call completes (its shrunk subclass). */
open class g_2 : CompletableFuture<Any?>()
