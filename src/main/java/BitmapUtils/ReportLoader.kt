/*
 * Every call to load throws UnsupportedOperationException, so no report file is ever read.
 */
package BitmapUtils

import instrument.AnrReport
import java.io.File

/** Loads a stored ANR report from its file (the Facebook SDK's InstrumentData.Builder.load). */
object ReportLoader {
    @JvmStatic
    fun load(file: File): AnrReport = throw UnsupportedOperationException("Facebook SDK is not served")
}
