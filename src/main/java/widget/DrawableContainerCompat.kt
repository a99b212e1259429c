/*
 * Abstract drawable that adds no state; subclasses supply its one Boolean-taking method.
 */
package widget

import android.graphics.drawable.Drawable

/** appcompat's DrawableContainerCompat: a(schedule) is its package-private animate(schedule). */
abstract class DrawableContainerCompat : Drawable() {
    abstract fun a(flag: Boolean)
}
