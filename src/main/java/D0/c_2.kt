package D0

import java.lang.reflect.Method

/** FrameworkSQLiteDatabase's companion: [d] looks up SQLiteDatabase.getThreadSession once (ValueProvider 8). */
object c_2 {
    @JvmField
    val d: Lazy<Method?> = lazy { app.sticker.tasks.ValueProvider(8).invoke() as Method? }
}
