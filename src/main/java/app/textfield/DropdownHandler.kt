/*
 * A single abstract toggle for an end-icon dropdown menu.
 */
package app.textfield

/** Material's DropdownMenuEndIconDelegate (package-private): toggle() opens or closes the menu. */
abstract class DropdownHandler {
    abstract fun toggle()
}
