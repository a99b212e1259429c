/*
 * Finds a column's index in a prepared statement by its name.
 */
package room;

/** Room's CursorUtil as the copied queries call it. */
public final class CursorUtil {
    private CursorUtil() {
    }

    /** Room's getColumnIndexOrThrow for a prepared statement. */
    public static int getColumnIndexOrThrow(app.sqlite.SqlStatement statement, String name) {
        // Scans the columns in order with an exact, case-sensitive match, so with columns a, b, b
        // the name "b" gives 1.
        for (int i = 0; i < statement.getColumnCount(); i++) {
            if (name.equals(statement.getColumnName(i))) {
                return i;
            }
        }
        throw new IllegalArgumentException("Column '" + name + "' does not exist.");
    }
}
