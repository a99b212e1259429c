package J5

import android.content.Context

/** Firebase's SessionLifecycleServiceBinderImpl: [a] is the application context it binds from. */
abstract class Y_2(@JvmField val a: Context)
