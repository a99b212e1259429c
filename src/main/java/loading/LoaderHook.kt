/*
 * A single-method hook with no arguments and no result.
 */
package loading

/** A loader's release hook: called when the loader is released. */
interface LoaderHook {
    fun release()
}
