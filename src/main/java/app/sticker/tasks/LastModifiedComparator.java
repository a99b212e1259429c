/*
 * Sorts File objects by lastModified, with the Long.compare arguments swapped to reverse the
 * order. A missing file reports 0 and so sorts last.
 */
package app.sticker.tasks;

import java.io.File;
import java.util.Comparator;

public final class LastModifiedComparator implements Comparator {
    // Newest files first.
    @Override
    public final int compare(Object obj, Object other) {
        return Long.compare(((File) other).lastModified(), ((File) obj).lastModified());
    }
}
