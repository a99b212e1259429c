package kotlin.jvm.internal

/** The stdlib's Lambda base under its shrunk name. */
typealias m_2 = Lambda<*>
