/*
 * One suspendable update step whose result type is left to implementations.
 */
package app.store

/** A store step that updates the stored data. */
interface StoreUpdater {
    suspend fun update(): Any?
}
