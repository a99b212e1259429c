/*
 * Names two editor click types and adapts a no-argument action to a view click.
 */
package common

import android.view.View

/** The editor's music button: CaseClickLambda case 5. */
typealias BindingAction = app.sticker.tasks.CaseClickLambda

/** The editor's tab click: CustomClickListener case 1. */
typealias TabClickListener = app.sticker.tasks.CustomClickListener

/** A click that runs action (the retry of the no-internet dialog). */
class CallbackAdapter(val action: () -> Any?, val kind: Int) : (View) -> Unit {
    /**
     * The view and kind are not read, and the action's result is dropped.
     */
    override fun invoke(view: View) {
        action()
    }
}
