/*
 * Builds the settings screen from SettingBinding and sends every row's tap to one
 * SettingsClickListener, told apart only by its mode number. Restarts and stops are reported to
 * ViewUtils.
 */
package com.velvavo.cutecat.emojicat.sticker.ui

import android.view.LayoutInflater
import android.view.View
import app.binding.SettingBinding
import app.network.AppSettings
import app.network.AppSettings.setOnSafeClickListener
import app.sticker.tasks.SettingsClickListener
import com.velvavo.cutecat.emojicat.sticker.base.BaseActivity
import util.ViewUtils

/**
 * Settings, opened from Home: language, share, rate, privacy policy and feedback, each a
 * SettingsClickListener mode (0 to 4). The rate row is hidden once the app has been rated.
 */
class SettingActivity : BaseActivity<SettingBinding>() {
    override fun createBinding(): SettingBinding = SettingBinding.inflate(LayoutInflater.from(this))

    override fun initViews() {
        if (AppSettings.isRatedFiveStar(this)) {
            // GONE frees the row's space as well as hiding it.
            binding.layoutRate.visibility = View.GONE
        }
    }

    override fun setListeners() {
        // The back button goes through onBackPressed, so it and the system back both set the sound
        // flag first.
        binding.btnBack.setOnSafeClickListener { onBackPressed() }
        binding.btnLang.setOnSafeClickListener(SettingsClickListener(this, 0))
        binding.btnShare.setOnSafeClickListener(SettingsClickListener(this, 1))
        binding.layoutRate.setOnSafeClickListener(SettingsClickListener(this, 2))
        binding.btnPolicy.setOnSafeClickListener(SettingsClickListener(this, 3))
        binding.btnFeedback.setOnSafeClickListener(SettingsClickListener(this, 4))
    }

    /** Back to Home: the coming stop leaves the music playing. */
    override fun onBackPressed() {
        // Set before finish, so the flag is already in place when onStop runs. finish is called
        // directly, so no other back handling runs.
        AppSettings.soundEnabled = true
        finish()
    }

    override fun onRestart() {
        super.onRestart()
        // Only returns after a stop are reported, because onRestart is not called on the first
        // start.
        ViewUtils.onScreenResumed(this)
    }

    override fun onStop() {
        super.onStop()
        ViewUtils.onScreenStopped(this)
    }
}
