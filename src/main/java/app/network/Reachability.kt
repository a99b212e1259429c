/*
 * Picks the reachability URL by precedence. With only content.server set to S it returns S
 * followed by /generate_204, and with neither property set it returns codeUrl unchanged.
 */
package app.network

/**
 * Where the reachability check (ActivityCoroutine case 4) sends its request, read each time it runs:
 * the system property `reachability.url` if set, else `<content.server>/generate_204` when the
 * content roots point at a local server (stubs/contentserver answers it), else the code's own URL.
 */
object Reachability {
    @JvmStatic
    fun url(codeUrl: String): String =
        System.getProperty("reachability.url")
            ?: System.getProperty("content.server")?.let { "$it/generate_204" }
            ?: codeUrl
}
