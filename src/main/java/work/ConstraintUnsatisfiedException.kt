package work

import java.util.concurrent.CancellationException

/** WorkManager's ConstraintUnsatisfiedException: the delegate was stopped for reason [a]. */
class ConstraintUnsatisfiedException(@JvmField val a: Int) : CancellationException()
