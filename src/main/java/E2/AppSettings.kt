package E2

/** The settings object under the name some callers import. */
typealias AppSettings = app.network.AppSettings
