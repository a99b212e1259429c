/*
 * Keys every element by the companion Key, so coroutineContext[TransactionElement] finds the
 * running transaction's element; the key field gives Java the same object.
 */
package support

import kotlin.coroutines.CoroutineContext

/** Room's TransactionElement: the context element of a running transaction; [key] is its key. */
abstract class TransactionElement : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*> get() = Key

    companion object Key : CoroutineContext.Key<TransactionElement> {
        @JvmField
        val key: CoroutineContext.Key<TransactionElement> = Key
    }
}
