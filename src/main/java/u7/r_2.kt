package u7

/** kotlinx ClosedSendChannelException. */
class r_2(message: String?) : IllegalStateException(message)
