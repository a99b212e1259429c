package U6

/** A lazily computed value (SynchronizedLazyImpl). */
class k_2<out T>(initializer: () -> T) : e_2<T> {
    private val impl = lazy(initializer)
    override val value: T get() = impl.value
    override fun isInitialized(): Boolean = impl.isInitialized()
}
