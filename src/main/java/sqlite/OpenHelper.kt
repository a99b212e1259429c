/*
 * Subclasses the platform SQLiteOpenHelper, which opens name (in memory when null) at the
 * callback's schema version.
 */
package sqlite

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * sqlite-framework's FrameworkSQLiteOpenHelper.OpenHelper (internal): the platform helper whose
 * callbacks go to [callback] through FrameworkSQLiteDatabase, which sqlite-framework keeps internal.
 */
@Suppress("UNUSED_PARAMETER")
class OpenHelper(
    context: Context,
    name: String?,
    holder: D5.c_2,
    private val callback: SupportSQLiteOpenHelper.Callback,
    allowDataLoss: Boolean,
) : SQLiteOpenHelper(context, name, null, callback.version) {
    /**
     * The platform calls this when the file has no schema yet; it throws, so opening a new
     * database ends in this exception.
     */
    override fun onCreate(db: SQLiteDatabase): Unit =
        throw UnsupportedOperationException("FrameworkSQLiteDatabase is internal to sqlite-framework")

    /**
     * Called when the stored version is below callback.version; it throws too, so no upgrade step
     * runs.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int): Unit =
        throw UnsupportedOperationException("FrameworkSQLiteDatabase is internal to sqlite-framework")
}
