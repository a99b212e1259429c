package com.google.firebase.sessions

import android.app.Service
import android.content.Intent
import android.os.IBinder

/** firebase-sessions' lifecycle service (not served); only its class is named here. */
abstract class SessionLifecycleService : Service() {
    /**
     * The real service returns a binder for its clients; this one refuses every bind.
     */
    override fun onBind(intent: Intent?): IBinder? = null
}
