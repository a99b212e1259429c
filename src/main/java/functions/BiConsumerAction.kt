package functions

/** A two-argument callback: BinaryLambda and the no-op ContextFoldFunction kinds. */
typealias BiConsumerAction = (Any?, Any?) -> Any?
