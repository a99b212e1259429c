/*
 * Lets the user pick an app language from seven fixed codes, using three buttons (imageOne,
 * imageTwo, imageThree) whose visibility depends on how the screen was opened and on
 * languagePrefs. initViews picks the mode from the "intent_key" extra and moves the saved language
 * to the top of the list. It then hands the list to LanguageAdapter, whose selection callback
 * updates selectedCode and the activate flags only while online. Each button click adjusts
 * visibility and then invokes LanguageActionLambda with mode 0, 1 or 2. Back exits the process
 * when languagePrefs is true, and onStop pauses the shared media player unless
 * AppSettings.soundEnabled asks to skip one pause.
 */
package com.velvavo.cutecat.emojicat.sticker.ui

import ads.AdManager
import android.content.Intent
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.LanguageAdapter
import app.binding.PageListBinding
import app.sticker.tasks.LanguageActionLambda
import app.network.AppSettings
import app.network.AppSettings.getLanguage
import app.network.AppSettings.languagePrefs
import app.network.AppSettings.setOnSafeClickListener
import com.velvavo.cutecat.emojicat.sticker.R
import com.velvavo.cutecat.emojicat.sticker.base.BaseActivity
import com.velvavo.cutecat.emojicat.sticker.model.LanguageModel
import common.handleBackPress
import common.hide
import common.show
import kotlin.system.exitProcess

class LanguageActivity : BaseActivity<PageListBinding>() {
    /**
     * Shared by the adapter and the click handlers; it is reordered in place so that row 0 holds
     * the saved or selected language.
     */
    private val languages = ArrayList<LanguageModel>()
    /**
     * Current pick: the saved language when opened with the extra, or "en" in default mode until a
     * row is tapped.
     */
    var selectedCode: String = ""
    /**
     * True in the layout used without the extra; imageOne's navigation branch runs only while this
     * is true.
     */
    private var isDefaultLanguage = true

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun createBinding() = PageListBinding.inflate(LayoutInflater.from(this))
    override fun onInitAds() {}
    override fun initViews() {
        AdManager.instance.loadNativeAd(
            this,
            getString(R.string.native_language),
            binding.frame,
            R.layout.ads_native_medium_btn_bottom
        )
        binding.apply {
            // With the extra present, the screen starts from the saved language and shows imageOne
            // and imageTwo with the title; without it, only imageThree and the content text show.
            if (intent.getStringExtra("intent_key") != null) {
                isDefaultLanguage = false
                selectedCode = getLanguage(this@LanguageActivity)
                imageThree.hide()
                imageTwo.show()
                imageOne.show()
                titleText.show()
                contentText.hide()
            } else {
                isDefaultLanguage = true
                imageThree.show()
                imageTwo.hide()
                imageOne.hide()
                contentText.show()
                titleText.hide()
            }
            when {
                // languagePrefs then overrides the button choice above whatever the extra was:
                // false shows imageTwo, true shows imageThree.
                !languagePrefs(this@LanguageActivity) -> {
                    imageThree.hide()
                    imageTwo.show()
                }

                languagePrefs(this@LanguageActivity) -> {
                    imageThree.show()
                    imageTwo.hide()
                }
            }
            languages.clear()
            val savedLanguageCode = getLanguage(this@LanguageActivity)
            listOf(
                LanguageModel("hi", "Hindi"),
                LanguageModel("es", "Spanish"),
                LanguageModel("fr", "French"),
                LanguageModel("en", "English"),
                LanguageModel("pt", "Portuguese"),
                LanguageModel("in", "Indonesian"),
                LanguageModel("de", "German")
            ).also { languages.addAll(it) }
            // Move the saved language to the top of the list
            languages.apply {
                // If the saved code is "fr" (index 2), it is removed and reinserted at 0, giving
                // fr, hi, es, en, pt, in, de; a code not in the list leaves the order unchanged.
                val defaultIndex = indexOfFirst { it.code == savedLanguageCode }
                if (defaultIndex != -1) {
                    val defaultLanguage = removeAt(defaultIndex)
                    add(0, defaultLanguage)
                    // Row 0 is pre-marked active only when languagePrefs is false.
                    if (!languagePrefs(this@LanguageActivity)) {
                        languages[0].activate = true
                    }
                }
            }
            val savedLanguageCheck = getLanguage(this@LanguageActivity)
            if (isDefaultLanguage) {
                // Default mode starts from "en" even when another language was saved, while the
                // adapter below still highlights the saved code.
                selectedCode = "en"
            }
            rvLanguage.layoutManager = LinearLayoutManager(this@LanguageActivity)
            // Offline taps are ignored, so neither selectedCode nor any activate flag changes.
            val adapter = LanguageAdapter(languages, { selectedLanguage ->
                if (AppSettings.isNetworkAvailable(this@LanguageActivity)) {
                    selectedCode = selectedLanguage.code
                    // Since the seven codes are distinct, exactly one row ends up active.
                    languages.forEach { it.activate = it.code == selectedLanguage.code }
                }
            }, this@LanguageActivity)
            rvLanguage.adapter = adapter
            adapter.setSelectedCode(savedLanguageCheck)
        }
    }

    override fun setListeners() {
        binding.apply {
            imageOne.setOnSafeClickListener {
                // Only in default mode with languagePrefs false: online, it moves to IntroActivity
                // and finishes; offline, it shows the connection message and stays.
                if (!languagePrefs(this@LanguageActivity) && isDefaultLanguage) {
                    if (AppSettings.isNetworkAvailable(this@LanguageActivity)) {
                        isDefaultLanguage = false
                        imageTwo.show()
                        imageThree.hide()
                        imageOne.hide()
                        startActivity(
                            Intent(
                                this@LanguageActivity, IntroActivity::class.java
                            )
                        )
                        finish()
                    } else {
                        showInfoApp(getString(R.string.update_your_connection))
                    }
                }
                // LanguageActionLambda runs after the branch in every case, including after
                // finish() has been called.
                LanguageActionLambda(this@LanguageActivity, 0)(it)
            }

            imageThree.setOnSafeClickListener {
                if (languagePrefs(this@LanguageActivity)) {
                    imageTwo.show()
                    imageThree.hide()
                }
                LanguageActionLambda(this@LanguageActivity, 1)(it)
            }

            imageTwo.setOnSafeClickListener {
                if (languagePrefs(this@LanguageActivity)) {
                    // Switches back to the default-mode buttons, moves the selectedCode row to the
                    // top and marks it active.
                    isDefaultLanguage = true
                    imageTwo.hide()
                    imageOne.hide()
                    imageThree.show()
                    languages.apply {
                        val defaultIndex = indexOfFirst { it.code == selectedCode }
                        if (defaultIndex != -1) {
                            val defaultLanguage = removeAt(defaultIndex)
                            add(0, defaultLanguage)
                            languages[0].activate = true
                        }
                    }
                }
                LanguageActionLambda(this@LanguageActivity, 2)(it)
            }
        }
    }

    override fun onBackPressed() {
        // With languagePrefs true, back ends the whole process through exitProcess(0) instead of
        // returning to a previous screen.
        if (languagePrefs(this)) exitProcess(0)
        else {
            handleBackPress()
        }
    }

    override fun onRestart() {
        super.onRestart()
        // The shared player is touched only once AppSettings reports initialized; a null player is
        // skipped.
        if (AppSettings.initialized) {
            AppSettings.mediaPlayer?.start()
        }
    }



    override fun onStop() {
        super.onStop()
        // For example, after CreateActivity sets soundEnabled to true and finishes, this onStop
        // leaves the player running and resets the flag; the following stop pauses it.
        if (!AppSettings.soundEnabled) {
            AppSettings.mediaPlayer?.pause()
        } else {
            AppSettings.soundEnabled = false
        }
    }
}
