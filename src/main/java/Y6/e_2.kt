package Y6

/** kotlin.coroutines.Continuation under its shrunk name. */
typealias e_2<T> = kotlin.coroutines.Continuation<T>
