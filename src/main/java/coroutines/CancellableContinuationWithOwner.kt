package coroutines

/** kotlinx's Mutex lock continuation with its owner (internal); only its type is used. */
abstract class CancellableContinuationWithOwner
