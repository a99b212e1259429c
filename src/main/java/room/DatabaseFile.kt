/*
 * Pairs a driver with a file name; the driver's open takes a name and returns an SqlConnection.
 */
package room

/** A database factory pair: [a] the driver, [b] the file name it opens. */
abstract class DatabaseFile(@JvmField val a: Driver, @JvmField val b: String) {
    /** An SQLite driver: open(name) returns a connection. */
    abstract class Driver {
        abstract fun open(name: String): app.sqlite.SqlConnection
    }
}
