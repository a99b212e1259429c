package N4

import app.db.ConnectionUtils
import app.sqlite.SqlConnection

/** Room's getTotalChangedRows under its shrunk name. */
object b_2 {
    @JvmStatic
    fun h(connection: SqlConnection): Int = ConnectionUtils.getTotalChangedRows(connection)
}
