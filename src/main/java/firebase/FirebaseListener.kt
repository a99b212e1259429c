package firebase

/** A merged Firebase listener class (kind [kind]). */
class FirebaseListener(@JvmField val kind: Int)
