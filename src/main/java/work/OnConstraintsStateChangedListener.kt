/*
 * Callback contract that receives a work spec together with its latest constraints state; the
 * implementor decides what a change means.
 */
package work

import androidx.work.impl.constraints.ConstraintsState

/** WorkManager's OnConstraintsStateChangedListener for a 2.11 work spec row. */
interface OnConstraintsStateChangedListener {
    fun a(workSpec: work.WorkSpec, state: ConstraintsState)
}
