package C0

/** A value type held by A.g_2; only its type is used. */
abstract class a_2
