/*
 * Looks up a help message and an anchor name for each review error code; both maps have the keys
 * -1, -2 and -100, and any other code gets null.
 */
package reviewcodes

/** Play Core review error codes: their messages and their anchors in the ReviewErrorCode reference. */
object ReviewErrorCodes {
    val messages: Map<Int, String> = mapOf(
        -1 to "The Play Store app is either not installed or not the official version.",
        -2 to "Call first requestReviewFlow to get the ReviewInfo.",
        -100 to "Retry with an exponential backoff. Consider filing a bug if fails consistently.",
    )

    val anchors: Map<Int, String> = mapOf(
        -1 to "PLAY_STORE_NOT_FOUND",
        -2 to "INVALID_REQUEST",
        -100 to "INTERNAL_ERROR",
    )
}
