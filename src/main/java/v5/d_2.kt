package v5

import com.google.android.gms.tasks.Task

/** Firebase's FirebaseInstallationsApi: e() the installation token task, d() the installation id task. */
interface d_2 {
    fun e(): Task<*>

    fun d(): Task<*>
}
