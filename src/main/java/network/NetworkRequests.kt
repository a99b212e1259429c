package network

/** WorkManager's NetworkRequestConstraintController file: [TAG] is its log tag (T0.l_2.a). */
object NetworkRequests {
    @JvmField
    val TAG: String = T0.l_2.a
}
