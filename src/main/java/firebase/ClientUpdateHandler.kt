package firebase

import android.os.Handler
import android.os.Looper
import kotlin.coroutines.CoroutineContext

/** Firebase's ClientUpdateHandler: receives the session service's replies on the main looper. */
class ClientUpdateHandler(@JvmField val backgroundContext: CoroutineContext) : Handler(Looper.getMainLooper())
