package U6

/** kotlin.Lazy for Java callers. */
interface e_2<out T> : Lazy<T>
