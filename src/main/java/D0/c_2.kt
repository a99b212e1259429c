package D0

import java.lang.reflect.Method

/** FrameworkSQLiteDatabase's companion: [d] looks up SQLiteDatabase.getThreadSession once (ValueProvider 8). */
object c_2 {
    @JvmField
    val d: U6.e_2<Method?> = U6.k_2 { app.sticker.tasks.ValueProvider(8).invoke() as Method? }
}
