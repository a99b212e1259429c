/*
 * Serves as a shared two-argument step for folding over CoroutineContext elements, with the
 * operation chosen by kind. The file-level suppressions let it build the internal CombinedContext
 * and read the internal ThreadState. Kind 1 joins element texts, kind 2 merges an element into a
 * context while keeping the ContinuationInterceptor last, and kinds 5 and 6 add an element. Kind 8
 * counts elements, kinds 9 and 10 look for ThreadContextElement instances, and the default kind
 * updates thread state. Kinds 0, 3 and 7 only check argument types and return Unit, while kind 4
 * returns its Boolean accumulator unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.sticker.adapter

import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.internal.ThreadState

class ContextFoldFunction(private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as String
                p2 as Int
                return Unit
            }

            1 -> {
                val acc = p1 as String
                val element = p2 as CoroutineContext.Element
                // Starting from an empty string, elements A then B give "A" and then "A, B".
                return if (acc.isEmpty()) {
                    element.toString()
                } else acc + ", " + element
            }

            2 -> {
                val acc = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                var result: CoroutineContext = element
                // Removes any earlier element with the same key, so the new element replaces it
                // rather than sitting beside it.
                val removed = acc.minusKey(element.key)
                if (removed !== EmptyCoroutineContext) {
                    val interceptor = removed[ContinuationInterceptor]
                    if (interceptor == null) {
                        result = CombinedContext(removed, element)
                    } else {
                        // Example: for acc = Job + Dispatcher and element = Name, removed is Job +
                        // Dispatcher and left is Job, so the result is (Job, Name) followed by
                        // Dispatcher. If only the Dispatcher remained, the result would be Name
                        // then Dispatcher.
                        val left = removed.minusKey(ContinuationInterceptor)
                        if (left === EmptyCoroutineContext) {
                            result = CombinedContext(result, interceptor)
                        } else {
                            result = CombinedContext(CombinedContext(left, element), interceptor)
                        }
                    }
                }
                return result
            }

            3 -> {
                p1 as String
                p2 as Int
                return Unit
            }

            4 -> {
                val b = p1 as Boolean
                p2 as CoroutineContext.Element
                return b
            }

            5 -> {
                return (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
            }

            6 -> {
                return (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
            }

            7 -> {
                p1 as Int
                p2 as Int
                return Unit
            }

            8 -> {
                val count = p1 as Int
                p2 as CoroutineContext.Element
                return count + 1
            }

            9 -> {
                var result = p1
                val element = p2 as CoroutineContext.Element
                if (element is ThreadContextElement<*>) {
                    // The accumulator starts at 0. The first ThreadContextElement replaces it with
                    // the element itself; the next one finds a non-Int, takes 1 and yields 2, then
                    // 3, and so on.
                    val count = (p1 as? Int) ?: 1
                    result = if (count == 0) element else count + 1
                }
                return result
            }

            10 -> {
                var found = p1 as ThreadContextElement<*>?
                val element = p2 as CoroutineContext.Element
                // Keeps the first match, so later ThreadContextElements are ignored.
                if (found == null) {
                    found = element as? ThreadContextElement<*>
                }
                return found
            }

            else -> {
                val state = p1 as ThreadState
                val element = p2 as CoroutineContext.Element
                if (element is ThreadContextElement<*>) {
                    // Each old value is stored at the same index as its element in values and
                    // elements, and state.i then moves forward, so the two arrays stay paired
                    // entry by entry.
                    val oldValue = element.updateThreadContext(state.context)
                    val values = state.values
                    val index = state.i
                    values[index] = oldValue
                    val elements = state.elements
                    state.i = index + 1
                    elements[index] = element as ThreadContextElement<Any?>
                }
                return state
            }
        }
    }
}
