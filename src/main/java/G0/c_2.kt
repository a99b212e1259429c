package G0

/** A library failure that completes a future exceptionally. */
abstract class c_2(message: String?) : Exception(message)
