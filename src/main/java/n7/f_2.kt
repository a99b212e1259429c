package n7

/** The stdlib's IntRange (step 1) under its shrunk name. */
class f_2(start: Int, endInclusive: Int, step: Int) : d_2(start, endInclusive, step)
