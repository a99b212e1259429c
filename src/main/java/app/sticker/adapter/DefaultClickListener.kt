/*
 * A placeholder list listener that takes any tapped item and ignores it.
 */
package app.sticker.adapter

/** The listener of an editor list until the screen sets its own: a tap does nothing. */
class DefaultClickListener(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
    }
}
