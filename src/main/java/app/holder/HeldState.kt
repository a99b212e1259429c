package app.holder

/** A state value kept by a StateHolder; only its type is used. */
interface HeldState
