package x7

/** kotlinx ScopeCoroutine; only its type is tested. */
abstract class r_2
