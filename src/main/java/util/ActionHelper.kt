package util

/** The view helpers (util.ViewUtils) under the name some callers use. */
typealias ActionHelper = ViewUtils
