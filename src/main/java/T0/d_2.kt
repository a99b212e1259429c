package T0

import android.net.ConnectivityManager

/** WorkManager's NetworkRequestConstraintController (2.10): [a] is the connectivity manager it watches. */
class d_2(@JvmField val a: ConnectivityManager)
