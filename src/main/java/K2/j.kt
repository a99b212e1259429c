package K2

import androidx.work.Data

/** WorkManager's Data converters: [k] is Data.fromByteArray. */
object j {
    @JvmStatic
    fun k(bytes: ByteArray): Data = Data.fromByteArray(bytes)
}
