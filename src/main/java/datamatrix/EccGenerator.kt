/*
 * Builds exponent and logarithm tables once, derives a generator polynomial on each call, and
 * divides the codewords by it to get the remainder as error codewords.
 */
package datamatrix

/** Reed-Solomon error correction codewords of Data Matrix ECC 200 (GF(256), polynomial 301). */
object EccGenerator {
    private val LOG = IntArray(256)
    private val ALOG = IntArray(255)

    init {
        var p = 1
        for (i in 0 until 255) {
            ALOG[i] = p
            LOG[p] = i
            p = p shl 1
            // Past 255 the polynomial reduces p back into the field, so ALOG[8] = 256 xor 301 =
            // 45.
            if (p >= 256) p = p xor 301
        }
    }

    private fun multiply(a: Int, b: Int): Int = if (a == 0 || b == 0) 0 else ALOG[(LOG[a] + LOG[b]) % 255]

    /** The [count] error codewords for [codewords]. */
    @JvmStatic
    fun generate(count: Int, codewords: String): String {
        // generator polynomial (x + a^1)(x + a^2)...(x + a^count), coefficient of x^k at index k
        var poly = intArrayOf(1)
        for (i in 1..count) {
            val next = IntArray(poly.size + 1)
            for (k in poly.indices) {
                next[k + 1] = next[k + 1] xor poly[k]
                next[k] = next[k] xor multiply(poly[k], ALOG[i])
            }
            poly = next
        }
        val ecc = IntArray(count)
        for (ch in codewords) {
            // Character codes must be below 256, and count must be at least 1 when codewords is
            // non-empty, or an index goes out of range.
            val m = ecc[count - 1] xor ch.code
            for (k in count - 1 downTo 1) {
                ecc[k] = ecc[k - 1] xor multiply(m, poly[k])
            }
            ecc[0] = multiply(m, poly[0])
        }
        val result = StringBuilder(count)
        for (i in count - 1 downTo 0) {
            result.append(ecc[i].toChar())
        }
        return result.toString()
    }
}
