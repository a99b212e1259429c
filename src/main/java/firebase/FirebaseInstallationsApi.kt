/*
 * Two calls, each returning a Tasks task whose result type is left open.
 */
package firebase

import com.google.android.gms.tasks.Task

/** Firebase's FirebaseInstallationsApi: e() the installation token task, d() the installation id task. */
interface FirebaseInstallationsApi {
    fun e(): Task<*>

    fun d(): Task<*>
}
