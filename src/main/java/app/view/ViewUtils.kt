package app.view

/** The view helpers are util.ViewUtils. */
typealias ViewUtils = util.ViewUtils
