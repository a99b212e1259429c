package paths

/** The path helper is app.path.PathUtils. */
typealias PathUtils = app.path.PathUtils
