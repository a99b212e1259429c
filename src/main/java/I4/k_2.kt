package I4

/** The session service connection under its shrunk name. */
abstract class k_2 : android.content.ServiceConnection
