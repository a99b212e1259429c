/*
 * An alias that lets code in this package use app.util.AppLogger by this name.
 */
package logging

typealias AppLogger = app.util.AppLogger
