package com.velvavo.cutecat.emojicat.sticker.base

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import app.network.AppSettings

/**
 * Base of every screen. onCreate applies the saved language, builds the binding, sets it as the
 * content view, then runs the screen's hooks: first the ad hooks, then the init hooks, then the
 * listener hooks. Each hook has several names because the screens override different ones.
 */
abstract class BaseActivity<B : ViewBinding> : AppCompatActivity() {

    @get:JvmName("getBindingProperty")
    lateinit var binding: B

    fun getBinding(): B = binding

    fun getViewBinding(): B = binding

    fun binding(): B = binding

    /** Screens override one of the two; each falls back to the other. */
    open fun createBinding(): B = inflateBinding()

    open fun inflateBinding(): B = createBinding()

    open fun onInitAds() {}
    open fun onPrepareAds() {}
    open fun skipSetup() {}
    open fun setupViews() {}
    open fun onInject() {}

    open fun initViews() {}
    open fun initializeScreen() {}
    open fun setupContent() {}
    open fun initData() {}
    open fun onAfterInject() {}

    open fun setListeners() {}
    open fun bindListeners() {}
    open fun setupListeners() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppSettings.loadLocale(this)
        binding = createBinding()
        setContentView(binding.root)

        onInitAds()
        onPrepareAds()
        skipSetup()
        setupViews()
        onInject()

        initViews()
        initializeScreen()
        setupContent()
        initData()
        onAfterInject()

        setListeners()
        bindListeners()
        setupListeners()
    }

    fun showInfoApp(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}
