package B5

/** A merged Firebase listener class (kind [kind]). */
class l_2(@JvmField val kind: Int)
