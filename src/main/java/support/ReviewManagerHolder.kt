package support

/** Keeps the review manager of one request. */
class ReviewManagerHolder(val manager: Any)
