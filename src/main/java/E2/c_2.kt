package E2

/** The network constraint's own callback (NetworkCallbackHandler kind 2) under its shrunk name. */
typealias c_2 = app.network.NetworkCallbackHandler
