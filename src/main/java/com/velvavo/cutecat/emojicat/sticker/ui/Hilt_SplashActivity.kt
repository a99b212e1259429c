/*
 * Adds an injected flag and a component accessor to BaseActivity for the splash screen.
 */
package com.velvavo.cutecat.emojicat.sticker.ui

import androidx.viewbinding.ViewBinding
import app.sticker.tasks.HiltInjectionCallback
import com.velvavo.cutecat.emojicat.sticker.base.BaseActivity
import app.sticker.tasks.SplashComponent

/**
 * The base Hilt generates for SplashActivity. It registers the injection callback, which marks the screen
 * injected once its context is available. Nothing is injected, so the component is empty.
 */
abstract class Hilt_SplashActivity<B : ViewBinding> : BaseActivity<B>() {
    @JvmField
    var injected = false

    init {
        // Registered while the object is constructed, ahead of the context becoming available; 1
        // is this screen's number among the four such screens.
        addOnContextAvailableListener(HiltInjectionCallback(this, 1))
    }

    /**
     * Each call builds a fresh empty object, so no two calls share an instance.
     */
    fun generatedComponent(): Any = object : SplashComponent {}
}
