/*
 * Fetches JSON documents from one content root and parses them with Gson into results that also
 * carry the HTTP status. The two holder objects build a new client on every access, so each
 * request uses whatever root the config returns at that moment.
 */
package app.domain

import app.api.ApiResult
import app.api.HttpStatus
import app.config.CatUrlConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velvavo.cutecat.emojicat.sticker.model.PartCat
import com.velvavo.cutecat.emojicat.sticker.model.PathDataAddBackground
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.lang.reflect.Type
import java.net.HttpURLConnection
import java.net.URL

/** The content server's two documents, requested from one root. */
class ContentApi(private val root: String) {

    /** The cat catalogue: cat name to its parts. */
    suspend fun fetchBaseUrl(): ApiResult<Map<String, List<PartCat>>> =
        get("/cats.json", object : TypeToken<Map<String, List<PartCat>>>() {}.type)

    /** The backgrounds, stickers and speech bubbles. */
    suspend fun fetchDomain(): ApiResult<PathDataAddBackground> =
        get("/bg/backgrounds.json", PathDataAddBackground::class.java)

    /**
     * Runs on the IO dispatcher and builds the URL from the root, then the app folder, then the
     * document path. Only a 2xx status is parsed, so a 404 yields an ApiResult with status 404 and
     * a null body. Connection failures throw out of here, and the connection is closed on every
     * path.
     */
    private suspend fun <T> get(document: String, type: Type): ApiResult<T> = withContext(Dispatchers.IO) {
        val connection = URL(root + CatUrlConfig.catFolder.value + document).openConnection() as HttpURLConnection
        connection.connectTimeout = 5000
        connection.readTimeout = 5000
        try {
            val code = connection.responseCode
            val body: T? = if (code in 200..299) {
                connection.inputStream.reader().use { Gson().fromJson<T>(it, type) }
            } else {
                null
            }
            ApiResult(HttpStatus(code), body)
        } finally {
            connection.disconnect()
        }
    }
}

/** The requests to the primary root. */
object BaseUrlHolder {
    val provider: ContentApi get() = ContentApi(CatUrlConfig.primaryRoot())
}

/** The requests to the secondary root. */
object PreventiveUrlHolder {
    val provider: ContentApi get() = ContentApi(CatUrlConfig.secondaryRoot.value)
}
