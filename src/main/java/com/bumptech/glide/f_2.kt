package com.bumptech.glide

import ranges.IntRangeIterator

/** The merged static helper under its shrunk name: t(from, until) is the int range from until (exclusive). */
object f_2 {
    class Range(private val first: Int, private val last: Int) {
        fun iterator() = IntRangeIterator(first, last)
    }

    @JvmStatic
    fun t(from: Int, until: Int): Range = Range(from, until - 1)
}
