package work

import android.net.ConnectivityManager

/** WorkManager's NetworkRequestConstraintController (2.10): [a] is the connectivity manager it watches. */
class NetworkRequestConstraintController(@JvmField val a: ConnectivityManager)
