/*
 * Exposes the updater through which a store's data gets updated.
 */
package app.store

/** Holds the updater of a store. */
interface StoreHolder {
    val updater: StoreUpdater
}
