package a

/** The view helpers are util.ViewUtils. */
typealias ViewUtils = util.ViewUtils
