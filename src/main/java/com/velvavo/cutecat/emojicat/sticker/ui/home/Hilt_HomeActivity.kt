/*
 * Adds an injected flag and a component accessor to BaseActivity for the home screen.
 */
package com.velvavo.cutecat.emojicat.sticker.ui.home

import androidx.viewbinding.ViewBinding
import app.sticker.tasks.HiltInjectionCallback
import com.velvavo.cutecat.emojicat.sticker.base.BaseActivity
import app.config2.HomeComponent

/**
 * The base Hilt generates for HomeActivity. It registers the injection callback, which marks the screen
 * injected once its context is available. Nothing is injected, so the component is empty.
 */
abstract class Hilt_HomeActivity<B : ViewBinding> : BaseActivity<B>() {
    @JvmField
    var injected = false

    init {
        // Registered at construction, so it is ready before the context first becomes available; 3
        // is this screen's own number.
        addOnContextAvailableListener(HiltInjectionCallback(this, 3))
    }

    /**
     * Each call creates a new empty object, so calls never share an instance.
     */
    fun generatedComponent(): Any = object : HomeComponent {}
}
