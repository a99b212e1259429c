package com.google.android.material.datepicker

/** Material's date picker month navigation (package-private) under its shrunk name: c() toggles the selector. */
abstract class n_2 {
    abstract fun c()
}
