/*
 * Gives a menu-click listener the Toolbar whose menu was clicked.
 */
package toolbar

import androidx.appcompat.widget.Toolbar

/** The Toolbar's listener for its menu view's item clicks: holds its [toolbar]. */
interface ToolbarHolder {
    val toolbar: Toolbar
}
