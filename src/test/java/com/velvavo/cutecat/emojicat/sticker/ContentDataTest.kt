/*
 * Runs the content loading against a local ContentServer, with the primary and secondary roots set
 * through system properties. One test drives the load through HomeActivity with an
 * internet-capable network. The others collect AdViewModel flows with runBlocking, so the load has
 * finished before the assertions. downPort is taken from a server that was started and then
 * stopped, so a root pointing there gets no answer. That lets each test choose whether the
 * primary, the secondary or both are down.
 */
package com.velvavo.cutecat.emojicat.sticker

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import app.config2.AdViewModel
import app.network.AppSettings
import app.network.ColorPalette
import com.velvavo.cutecat.emojicat.sticker.model.CatModel
import com.velvavo.cutecat.emojicat.sticker.model.LayerModel
import com.velvavo.cutecat.emojicat.sticker.ui.home.HomeActivity
import contentserver.ContentServer
import events.CatsLoadedEvent
import events.LoadingEvent
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.net.HttpURLConnection
import java.net.URL

/** The content loads against the stand-in content server (stubs/contentserver). */
@RunWith(RobolectricTestRunner::class)
class ContentDataTest {
    /** A port nothing listens on: a root pointing there is down. */
    private val downPort = ContentServer.start(0).also { ContentServer.stop(it) }

    /**
     * Sets both content roots on localhost. tearDown clears them so they do not carry over into
     * the next test.
     */
    private fun roots(primary: Int, secondary: Int) {
        System.setProperty("content.server.primary", "http://127.0.0.1:$primary")
        System.setProperty("content.server.secondary", "http://127.0.0.1:$secondary")
    }

    @Before
    fun setUp() {
        // These lists and flags live in process-wide objects. Clearing them makes every assertion
        // below see only this test's load.
        AppSettings.isReady = false
        AppSettings.cats = arrayListOf()
        ColorPalette.backgroundModels.clear()
        ColorPalette.stickerModels.clear()
        ColorPalette.speechBubbleModels.clear()
    }

    @After
    fun tearDown() {
        // Stops the servers started without a kept port, such as the one that
        // roots(ContentServer.start(0), …) starts inline.
        ContentServer.stop()
        System.clearProperty("content.server.primary")
        System.clearProperty("content.server.secondary")
    }

    @Test
    fun homeLoadFillsCatsFromTheServer() {
        val port = ContentServer.start(0)
        roots(port, downPort)
        // The active network is given the INTERNET capability, so the connectivity check the home
        // load makes sees the device as online.
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)

        Robolectric.buildActivity(HomeActivity::class.java).setup()
        // Waits up to 10 s of real time, idling the main looper, until some cats have arrived.
        val end = System.currentTimeMillis() + 10_000
        while (AppSettings.cats.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }

        assertEquals(listOf("luna", "mochi", "tom"), AppSettings.cats.map { it.name })
        val root = "http://127.0.0.1:$port/public/app/ST077_EmojiCat"
        val tom = AppSettings.cats.first { it.name == "tom" }
        assertEquals("$root/tom/tom.png", tom.avatar)
        assertEquals(2, tom.body.size)
        assertTrue(tom.body[0].isMoreColors)
        // The second body part is the coloured one: each hex colour has its own image. In the next
        // assertion, the colour F4A460 at index 1 maps to body/F4A460/2.png.
        assertEquals(listOf("#808080", "#F4A460", "#FFFFFF"), tom.body[1].listColor.map { it.color })
        assertEquals("$root/tom/body/F4A460/2.png", tom.body[1].listColor[1].path)
        assertEquals(2, tom.eye.size)
        assertEquals("$root/tom/head/1.png", tom.head[0].image)
        assertTrue(tom.collar.isEmpty())
        assertEquals(2, AppSettings.cats.first { it.name == "luna" }.collar.size)
    }

    @Test
    fun everyImageTheLoaderNamesIsServed() {
        val port = ContentServer.start(0)
        roots(port, downPort)
        // Collecting the flow to the end fills AppSettings.cats before the URLs are gathered.
        runBlocking { AdViewModel().dataFlow().toList() }
        val urls = AppSettings.cats.flatMap { urls(it) }
        // A lower bound so that an empty or short load cannot pass the loop below with nothing
        // checked.
        assertTrue(urls.size > 30)
        for (url in urls) {
            val connection = URL(url).openConnection() as HttpURLConnection
            assertEquals(url, 200, connection.responseCode)
            assertEquals(url, "image/png", connection.contentType)
            connection.disconnect()
        }
    }

    @Test
    fun fallbackServesWhenThePrimaryIsDown() {
        val secondary = ContentServer.start(0)
        roots(downPort, secondary)
        // With the primary down, the load still ends in exactly one CatsLoadedEvent, served from
        // the secondary root.
        val events = runBlocking { AdViewModel().dataFlow().toList() }
        assertTrue(events.single() is CatsLoadedEvent)
        assertEquals(listOf("luna", "mochi", "tom"), AppSettings.cats.map { it.name })
        // The image URLs follow the root that answered.
        val root = "http://127.0.0.1:$secondary/"
        assertTrue(AppSettings.cats.flatMap { urls(it) }.all { it.startsWith(root) })
    }

    @Test
    fun bothDownGivesTheFailureEvent() {
        roots(downPort, downPort)
        val events = runBlocking { AdViewModel().dataFlow().toList() }
        // When neither root answers, the one event emitted is LoadingEvent and no cats are set.
        assertTrue(events.single() is LoadingEvent)
        assertTrue(AppSettings.cats.isEmpty())
    }

    @Test
    fun backgroundsDocumentFillsTheThreeLists() {
        roots(ContentServer.start(0), downPort)
        // Loads only the backgrounds document, which fills the background, sticker and
        // speech-bubble lists.
        runBlocking { AdViewModel().repository.getStickersFromApi().toList() }
        assertEquals(listOf("hills", "night", "sky"), ColorPalette.backgroundModels.map { it.category })
        assertEquals(listOf("heart", "star"), ColorPalette.stickerModels.map { it.category })
        assertEquals(listOf("round", "square"), ColorPalette.speechBubbleModels.map { it.category })
        // Index 2 is "sky" because of the category order asserted above: hills, night, sky.
        assertEquals(listOf("sky/1", "sky/2", "sky/3"), ColorPalette.backgroundModels[2].items.map { it.path })
        assertEquals(3, ColorPalette.stickerModels[0].items.size)
    }

    /** The avatar and every part image (each colour variant included) of a cat. */
    private fun urls(cat: CatModel): List<String> = listOf(cat.avatar) +
        CatModel::class.java.declaredFields.filter { it.type == ArrayList::class.java }.flatMap { field ->
            field.isAccessible = true
            (field.get(cat) as List<*>).filterIsInstance<LayerModel>()
                .flatMap { layer -> listOf(layer.image) + layer.listColor.map { it.path } }
        }
}
