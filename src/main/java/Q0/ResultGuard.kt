package Q0

/** The ad guard is guard.ResultGuard. */
typealias ResultGuard = guard.ResultGuard
