/*
 * Bundles a Context, an optional name, an OpenCallback and two flags into one immutable value that
 * can be passed around together.
 */
package app.config

import android.content.Context
import app.adapter.callback.OpenCallback

class HelperConfiguration(
    val context: Context,
    val name: String?,
    val callback: OpenCallback,
    val allowDataLoss: Boolean,
    val enableLogging: Boolean
)
