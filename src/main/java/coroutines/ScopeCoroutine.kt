package coroutines

/** kotlinx ScopeCoroutine; only its type is tested. */
abstract class ScopeCoroutine
