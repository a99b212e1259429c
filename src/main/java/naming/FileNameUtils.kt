package naming

/** File names are joined by app.path.PathUtils.concat. */
typealias FileNameUtils = app.path.PathUtils
