package v7

/** A flow operator body taking a scope, a collector and a continuation (suspend (scope, collector) -> Unit). */
typealias l_2 = Function3<Any?, Any?, Any?, Any?>
