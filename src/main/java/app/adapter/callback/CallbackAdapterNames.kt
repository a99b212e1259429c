/*
 * Holds a bundle of seven arguments, Kotlin accessors that read private fields of appcompat views
 * by reflection, and another name for JsonObjectEncoder.encode. Each accessor returns the object
 * the view currently holds in that field.
 */
package app.adapter.callback

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.MenuHostHelper
import json.JsonObjectEncoder

/** The seven values a component bundle is built from (a factory's providers). */
class ComponentArgs(
    @JvmField val firstSource: Any?,
    @JvmField val secondSource: Any?,
    @JvmField val thirdSource: Any?,
    @JvmField val fourthSource: Any?,
    @JvmField val firstPart: Any?,
    @JvmField val secondPart: Any?,
    @JvmField val config: Any?,
)

/**
 * getDeclaredField looks only in owner, not in the receiver's runtime class, so a subclass
 * instance still finds the field. A missing name throws NoSuchFieldException, and a value of
 * another type makes the caller's cast fail.
 */
private fun Any.fieldValue(owner: Class<*>, name: String): Any? =
    owner.getDeclaredField(name).apply { isAccessible = true }.get(this)

/** ActionMenuView's package-private item click listener (mOnMenuItemClickListener). */
internal val ActionMenuView.menuItemClickListener: Any?
    get() = fieldValue(ActionMenuView::class.java, "mOnMenuItemClickListener")

/** ActionMenuView's package-private menu builder callback (mMenuBuilderCallback). */
internal val ActionMenuView.menuBuilderCallback: MenuBuilder.Callback?
    get() = fieldValue(ActionMenuView::class.java, "mMenuBuilderCallback") as MenuBuilder.Callback?

/** Toolbar's package-private menu host helper (mMenuHostHelper). */
internal val Toolbar.menuHostHelper: MenuHostHelper
    get() = fieldValue(Toolbar::class.java, "mMenuHostHelper") as MenuHostHelper

/** JsonObjectEncoder.encode under the name its copies use. */
internal fun JsonObjectEncoder.add(value: Any?) {
    encode(value)
}
