/*
 * Supplies the content server roots and the folder names that request URLs are built from. Folder
 * values come from ValueProvider on first read and are then cached by lazy, while the two roots
 * are worked out again on every read.
 */
package app.config

import app.sticker.tasks.ValueProvider

/**
 * The content roots and folders (ValueProvider cases 10 to 16).
 *
 * The roots are the code's two hosts unless the system property `content.server` names another
 * server (for example `http://127.0.0.1:8080`): then both roots point at it. The properties
 * `content.server.primary` and `content.server.secondary` point one root only. The setting is read
 * each time a root is built.
 */
object CatUrlConfig {
    /**
     * A Lazy that never caches: value reruns the property lookup each time, and isInitialized
     * reports true so callers treat it as ready. For example, with only content.server set to some
     * URL, both roots return that URL.
     */
    private class Root(private val kind: Int, private val property: String) : Lazy<String> {
        override val value: String
            get() = System.getProperty(property) ?: System.getProperty("content.server")
                ?: ValueProvider(kind).invoke() as String

        override fun isInitialized(): Boolean = true
    }

    /** The primary root. */
    @JvmField
    val baseUrl: Lazy<String> = Root(10, "content.server.primary")

    /** The secondary root, used while AppSettings.useSecondaryRoot is set. */
    @JvmField
    val secondaryRoot: Lazy<String> = Root(11, "content.server.secondary")

    /** The app's folder under each root. */
    @JvmField
    val catFolder: Lazy<String> = lazy { ValueProvider(12).invoke() as String }

    @JvmField
    val imageSuffix: Lazy<String> = lazy { ValueProvider(13).invoke() as String }

    @JvmField
    val backgroundFolder: Lazy<String> = lazy { ValueProvider(14).invoke() as String }

    @JvmField
    val stickerFolder: Lazy<String> = lazy { ValueProvider(15).invoke() as String }

    @JvmField
    val speechBubbleFolder: Lazy<String> = lazy { ValueProvider(16).invoke() as String }

    /**
     * The same object as secondaryRoot, so it also rereads the properties on each access.
     */
    @JvmField
    val catUrlCate: Lazy<String> = secondaryRoot

    @JvmField
    val getCatUrlSticker: Lazy<String> = catFolder

    @JvmStatic
    fun primaryRoot(): String = baseUrl.value

    @JvmStatic
    fun getCatUrlAll(): String = primaryRoot()
}
