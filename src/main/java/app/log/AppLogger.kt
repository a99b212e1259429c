/*
 * Lets code in app.log refer to app.util.AppLogger by its short name.
 */
package app.log

typealias AppLogger = app.util.AppLogger
