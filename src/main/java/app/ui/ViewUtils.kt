package app.ui

/** The view helpers are util.ViewUtils. */
typealias ViewUtils = util.ViewUtils
