/*
 * Wraps the default native-runtime load in a temporary context class loader. That loader answers
 * only the "fonts/" lookup differently and passes every other name to the thread's own loader. The
 * thread's loader is put back afterwards, even if loading fails.
 */
package com.velvavo.cutecat.emojicat.sticker

import org.robolectric.nativeruntime.DefaultNativeRuntimeLoader
import org.robolectric.util.inject.Supersedes
import java.net.URL

/**
 * Robolectric's native runtime takes the system fonts from the first `fonts/` folder on the class path
 * (`Resources.getResource("fonts/")`). The app has a Kotlin package named `fonts` (fonts.TypefaceUtils), so
 * that first folder is target/classes/fonts, which holds no fonts.xml: the system font map comes out empty and
 * Typeface's static initializer fails (NullPointerException reading "mStyle" of a null family). This loader,
 * found through META-INF/services, points that one look-up at the `fonts/` folder that holds fonts.xml
 * (nativeruntime-dist-compat) and otherwise loads the runtime as the default loader does.
 */
@Supersedes(DefaultNativeRuntimeLoader::class)
class DistFontsNativeRuntimeLoader : DefaultNativeRuntimeLoader() {
    override fun ensureLoaded() {
        val thread = Thread.currentThread()
        // If the thread has no context loader, the loader that loaded DefaultNativeRuntimeLoader
        // is used instead.
        val loader = thread.contextClassLoader ?: DefaultNativeRuntimeLoader::class.java.classLoader
        thread.contextClassLoader = object : ClassLoader(loader) {
            // The folder URL is derived from the fonts.xml that the loader finds. For example,
            // …/fonts/fonts.xml becomes …/fonts/. If no fonts.xml is found, the result is null.
            override fun getResource(name: String): URL? =
                if (name == "fonts/") loader.getResource("fonts/fonts.xml")?.let { URL(it.toString().removeSuffix("fonts.xml")) }
                else super.getResource(name)
        }
        try {
            super.ensureLoaded()
        } finally {
            // Restoring in finally keeps the substitute loader from outliving this call on the
            // thread, including when loading throws.
            thread.contextClassLoader = loader
        }
    }
}
