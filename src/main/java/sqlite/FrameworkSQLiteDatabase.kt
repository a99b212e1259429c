/*
 * Runs the ValueProvider lookup on first access only, thread-safely under lazy's default mode, and
 * keeps that result, null included.
 */
package sqlite

import java.lang.reflect.Method

/** FrameworkSQLiteDatabase's companion: [getThreadSessionMethod] looks up SQLiteDatabase.getThreadSession once (ValueProvider 8). */
object FrameworkSQLiteDatabase {
    @JvmField
    val getThreadSessionMethod: Lazy<Method?> = lazy { app.sticker.tasks.ValueProvider(8).invoke() as Method? }
}
