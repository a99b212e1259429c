package app.sticker.tasks

import app.sqlite.SqlConnection
import app.sqlite.SqlStatement

/* The SQLite driver calls of the copied WorkManager queries under their shrunk names. */

internal fun SqlConnection.O(sql: String): SqlStatement = prepare(sql)

internal fun SqlStatement.m(index: Int, value: String) = bindText(index, value)

internal fun SqlStatement.M(): Boolean = step()

internal fun SqlStatement.I(index: Int): String = getText(index)
