package firebase

/** The session service connection under its shrunk name. */
abstract class SessionServiceConnection : android.content.ServiceConnection
