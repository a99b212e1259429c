package a1

import java.util.concurrent.CancellationException

/** WorkManager's ConstraintUnsatisfiedException: the delegate was stopped for reason [a]. */
class a_2(@JvmField val a: Int) : CancellationException()
