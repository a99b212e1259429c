package k

import android.graphics.drawable.Drawable

/** appcompat's DrawableContainerCompat: a(schedule) is its package-private animate(schedule). */
abstract class e_2 : Drawable() {
    abstract fun a(flag: Boolean)
}
