package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/** androidx.lifecycle's LifecycleCoroutineScopeImpl (internal there): the scope tied to [lifecycle]. */
abstract class LifecycleCoroutineScopeImpl(val lifecycle: Lifecycle) : LifecycleEventObserver
