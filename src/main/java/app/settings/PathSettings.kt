package app.settings

/** The image-kind keys are app.config.PathSettings. */
typealias PathSettings = app.config.PathSettings
