/*
 * Adds an injected flag and a component accessor to BaseActivity for the add-character screen.
 */
package com.velvavo.cutecat.emojicat.sticker.ui.add_character

import androidx.viewbinding.ViewBinding
import app.sticker.tasks.HiltInjectionCallback
import com.velvavo.cutecat.emojicat.sticker.base.BaseActivity
import addcharacter.AddCharacterComponent

/**
 * The base Hilt generates for AddCharacterActivity. It registers the injection callback, which marks the screen
 * injected once its context is available. Nothing is injected, so the component is empty.
 */
abstract class Hilt_AddCharacterActivity<B : ViewBinding> : BaseActivity<B>() {
    @JvmField
    var injected = false

    init {
        // Registered in the constructor, before the context is available; 2 is this screen's own
        // number, the other three screens passing 0, 1 and 3.
        addOnContextAvailableListener(HiltInjectionCallback(this, 2))
    }

    /**
     * A fresh empty object on every call, never a shared instance.
     */
    fun generatedComponent(): Any = object : AddCharacterComponent {}
}
