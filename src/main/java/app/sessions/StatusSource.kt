/*
 * Exposes a single flow that observers collect to follow status changes.
 */
package app.sessions

import kotlinx.coroutines.flow.Flow

/** A Firebase sessions status source: [flow] is the status stream it exposes. */
interface StatusSource {
    val flow: Flow<Any?>
}
