/*
 * All three functions throw UnsupportedOperationException on every call, so no directory is
 * returned, no report sent and no file deleted; the exception reaches the caller.
 */
package app

import com.facebook.u_2
import java.io.File
import org.json.JSONArray

/** The Facebook SDK's InstrumentUtility as the ANR sender uses it (SDK not served). */
object ImageLoader {
    @JvmStatic
    fun getReportsDir(): File? = throw UnsupportedOperationException("Facebook SDK is not served")

    @JvmStatic
    fun sendReports(key: String, reports: JSONArray, callback: u_2): Unit =
        throw UnsupportedOperationException("Facebook SDK is not served")

    @JvmStatic
    fun deleteFile(filename: String): Boolean = throw UnsupportedOperationException("Facebook SDK is not served")
}
