package firebase

import android.content.Context

/** Firebase's SessionLifecycleServiceBinderImpl: [a] is the application context it binds from. */
abstract class SessionLifecycleServiceBinderImpl(@JvmField val a: Context)
