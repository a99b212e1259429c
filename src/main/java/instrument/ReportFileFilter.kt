/*
 * Any kind other than 1 rejects every name; for kind 1, "anr_log_42.json" matches, but
 * "anr_log_.json" does not because at least one digit is needed.
 */
package instrument

import java.io.File
import java.io.FilenameFilter

/** Picks the stored report files of one kind (1: ANR reports, named anr_log_*.json). */
class ReportFileFilter(private val kind: Int) : FilenameFilter {
    override fun accept(dir: File, name: String): Boolean =
        kind == 1 && Regex("^anr_log_[0-9]+.json$").matches(name)
}
