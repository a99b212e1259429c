package views

/** The view helpers are util.ViewUtils. */
typealias ViewUtils = util.ViewUtils
