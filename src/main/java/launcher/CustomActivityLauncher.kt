package launcher

/** The album's "ad, then go on" step is guard.ResultGuard (checkAndRun). */
typealias CustomActivityLauncher = guard.ResultGuard
