/*
 * Runs the app from its launcher entry with no input, following each screen that opens by itself
 * and saving a screenshot of each. A local ContentServer on port 18080 serves the content. The
 * connectivity manager reports internet before the first activity starts. Each round builds the
 * activity from the intent the previous one started, captures it, then polls for up to about
 * twelve seconds for the next start. The loop stops when no start comes or after ten screens.
 * Native graphics mode gives real pixels for the screenshots.
 */
package com.velvavo.cutecat.emojicat.sticker

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import app.network.AppSettings
import com.velvavo.cutecat.emojicat.sticker.ui.SplashActivity
import contentserver.ContentServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.time.Duration

/**
 * The README's start command: the launcher activity on Robolectric, the host, left to run as on a
 * device with no taps. Prints each activity it reaches and writes a screenshot of each to target/screens/.
 * Not part of the test suite (surefire excludes it); run with -Dtest=LauncherRun.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LauncherRun {
    @Test
    fun run() {
        val dir = File("target/screens").apply { mkdirs() }
        ContentServer.start(18080) // the content roots in -Dcontent.server (surefire) point here
        // A device online: the active network has internet, so Splash loads the content.
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // Uses the same action and category as a launcher tap, aimed at SplashActivity by its
        // class name.
        var intent: Intent? = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName("com.velvavo.cutecat.emojicat.sticker", SplashActivity::class.java.name)
        var step = 0
        // At most ten screens, so screens that keep opening one another cannot loop forever.
        while (intent != null && step < 10) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<out Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            println("[start] reached ${type.simpleName} (catalogue: ${AppSettings.cats.map { it.name }})")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            screenshot(activity, File(dir, "${++step}-${type.simpleName}.png"))
            intent = null
            // Up to twenty rounds of a 100 ms real sleep plus 500 ms of looper time. The first
            // started intent ends the wait. If none comes, intent stays null and the outer loop
            // ends.
            for (i in 0 until 20) {
                Thread.sleep(100) // real time for the work on background threads (content download)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
                intent = shadowOf(activity).nextStartedActivity ?: continue
                break
            }
        }
        println("[start] no further screen opens by itself; screenshots in ${dir.path}")
        ContentServer.stop(18080)
    }

    private fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        // A view not yet laid out has zero size, so the capture falls back to 1080 x 1920.
        val width = if (root.width > 0) root.width else 1080
        val height = if (root.height > 0) root.height else 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // PNG is lossless, so the quality argument has no effect. use closes the file even if
        // compress throws.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("[start] screenshot ${file.path}")
    }
}
