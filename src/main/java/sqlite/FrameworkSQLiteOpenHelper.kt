/*
 * Holds the settings a helper is opened with; every one is fixed at construction except g.
 */
package sqlite

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * sqlite-framework's FrameworkSQLiteOpenHelper settings: [a] context, [b] name, [c] callback,
 * [d] use the no-backup directory, [e] allow data loss, [g] write-ahead logging.
 */
abstract class FrameworkSQLiteOpenHelper(
    @JvmField val a: Context,
    @JvmField val b: String?,
    @JvmField val c: SupportSQLiteOpenHelper.Callback,
    @JvmField val d: Boolean,
    @JvmField val e: Boolean,
) {
    /**
     * Starts false; because it is a var, it can be set after construction.
     */
    @JvmField var g: Boolean = false
}
