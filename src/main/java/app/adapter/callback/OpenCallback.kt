package app.adapter.callback

/** androidx.sqlite's open-helper callback (SupportSQLiteOpenHelper.Callback). */
typealias OpenCallback = androidx.sqlite.db.SupportSQLiteOpenHelper.Callback
