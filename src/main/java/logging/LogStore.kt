/*
 * One call that takes a Long timestamp and a message that may be null.
 */
package logging

/** Crashlytics' log store: keeps timestamped log lines. */
interface LogStore {
    fun writeLog(timestamp: Long, message: String?)
}
