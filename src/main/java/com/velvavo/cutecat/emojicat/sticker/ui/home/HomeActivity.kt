/*
 * Runs the home menu screen. initializeScreen shows two native ads and, unless the user has rated
 * five stars, counts one session per process in the "count_back" preferences. It also starts
 * looping theme music through the shared AppSettings.mediaPlayer and pauses it unless intent_key
 * equals COME_BACK_HOME_KEY. Buttons open the settings, create and album screens after setting
 * soundEnabled, and one toggles the music. A back press either shows RateDialog when the stored
 * count is even or ends the process. onPrepareAds runs ActivityCoroutine on IO when
 * AppSettings.cats is empty and the device reports internet.
 */
package com.velvavo.cutecat.emojicat.sticker.ui.home

import app.config2.AdViewModel
import app.sticker.tasks.ActivityCoroutine

import app.network.AppSettings
import app.network.AppSettings.setOnSafeClickListener

import util.ViewUtils

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings

import com.velvavo.cutecat.emojicat.sticker.R
import com.velvavo.cutecat.emojicat.sticker.base.BaseActivity

import ads.AdManager

import app.binding.StickerEditorBinding

import dialog.ui.RateDialog
import app.sticker.tasks.CaseClickLambda
import com.velvavo.cutecat.emojicat.sticker.ui.AlbumActivity
import com.velvavo.cutecat.emojicat.sticker.ui.CreateActivity
import com.velvavo.cutecat.emojicat.sticker.ui.SettingActivity

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kotlin.system.exitProcess

@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity<StickerEditorBinding>() {
    /**
     * Null when the intent has no "intent_key" extra; the music is then left playing.
     */
    var intentKey: String? = null
    val viewModel: AdViewModel by viewModels()
    companion object {
        // Default for "back_count" before anything is stored, which counts as even.
        private const val defaultState = 0
    }
    override fun onPrepareAds() {
        // Once AppSettings.cats holds items, no further load starts from here.
        if (AppSettings.cats.isEmpty()) {
            checkNetworkAndLoadAd()
        }
    }

    fun checkNetworkAndLoadAd() {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        // This only checks that the active network declares the INTERNET capability. A null
        // network or null capabilities count as offline, and nothing retries later.
        val hasInternet = if (network != null) {
            connectivityManager.getNetworkCapabilities(network)
                ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        } else {
            false
        }

        if (hasInternet) {
            // lifecycleScope cancels this work when the activity is destroyed; the coroutine's own
            // scope is passed on together with code 3.
            lifecycleScope.launch(Dispatchers.IO) {
                ActivityCoroutine(this@HomeActivity, 3).invoke(this)
            }
        }
    }


    override fun initializeScreen() {
        AdManager.getInstance().loadNative(this, getString(R.string.native_main), binding.secondFrame, R.layout.ads_native_medium_btn_bottom_2_home)
        AdManager.getInstance().showCollapsibleNative(this, getString(R.string.native_collap_main), binding.firstFrame)
        ViewUtils.styleText(binding.thirdText)
        ViewUtils.styleText(binding.firstText)
        ViewUtils.styleText(binding.secondText)
        // Counts app sessions once per process; the back press shows the rate dialog on even counts.
        if (!AppSettings.isRatedFiveStar(this)) {
            // enabledFlag is process-wide, so recreating this activity in the same process does
            // not count again.
            if (!AppSettings.enabledFlag) {
                AppSettings.enabledFlag = true
                // For example, a stored 1 becomes 2, so the next back press shows the rate dialog;
                // on the next process start it becomes 3, and back exits directly.
                val currentCount = getSharedPreferences("count_back", Context.MODE_PRIVATE).getInt("back_count", defaultState) + 1
                getSharedPreferences("count_back", Context.MODE_PRIVATE).edit().run {
                    putInt("back_count", currentCount)
                    apply()
                }
            }
        }
        intentKey = intent.getStringExtra("intent_key")
        // Releases any previous shared player before creating a new one, so two players never loop
        // at once.
        AppSettings.mediaPlayer?.release()
        // MediaPlayer.create returns null on failure, and the ?. calls below then do nothing.
        AppSettings.mediaPlayer = MediaPlayer.create(this, R.raw.theme)
        AppSettings.mediaPlayer?.isLooping = true
        AppSettings.mediaPlayer?.start()
        // Only a non-null key other than COME_BACK_HOME_KEY pauses the music and shows the off
        // icon.
        intentKey?.let { key ->
            if (key == AppSettings.COME_BACK_HOME_KEY) {
                binding.firstImage.setImageResource(R.drawable.ic_music)
            } else {
                AppSettings.mediaPlayer?.pause()
                binding.firstImage.setImageResource(R.drawable.ic_music_off)
            }
        }
    }

    // Inflates the layout and fails if a required view is missing.
    override fun createBinding(): StickerEditorBinding {
        val view = LayoutInflater.from(this).inflate(R.layout.activity_home, null, false)
        var id = R.id.actionBar
        if (ViewBindings.findChildViewById<RelativeLayout>(view, id) != null) {
            id = R.id.btnAlbum
            val btnAlbum = ViewBindings.findChildViewById<RelativeLayout>(view, id)
            if (btnAlbum != null) {
                id = R.id.btnCreate
                val btnCreate = ViewBindings.findChildViewById<RelativeLayout>(view, id)
                if (btnCreate != null) {
                    id = R.id.btnMusic
                    val btnMusic = ViewBindings.findChildViewById<ImageView>(view, id)
                    if (btnMusic != null) {
                        id = R.id.btnSetting
                        val btnSetting = ViewBindings.findChildViewById<ImageView>(view, id)
                        if (btnSetting != null) {
                            id = R.id.flNativeCollab
                            val flNativeCollab = ViewBindings.findChildViewById<FrameLayout>(view, id)
                            if (flNativeCollab != null) {
                                val root = view as ConstraintLayout
                                id = R.id.native_ads
                                val nativeAds = ViewBindings.findChildViewById<FrameLayout>(view, id)
                                if (nativeAds != null) {
                                    id = R.id.txt1
                                    val txt1 = ViewBindings.findChildViewById<TextView>(view, id)
                                    if (txt1 != null) {
                                        id = R.id.txt2
                                        val txt2 = ViewBindings.findChildViewById<TextView>(view, id)
                                        if (txt2 != null) {
                                            id = R.id.txtTitle
                                            val txtTitle = ViewBindings.findChildViewById<TextView>(view, id)
                                            if (txtTitle != null) {
                                                return StickerEditorBinding(
                                                    root, btnAlbum, btnCreate, btnMusic, btnSetting, flNativeCollab,
                                                    nativeAds, txt1, txt2, txtTitle
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun bindListeners() {
        binding.secondImage.setOnSafeClickListener {
            // Another screen of the app comes up: the coming stop leaves the music playing.
            AppSettings.soundEnabled = true
            startActivity(Intent(this, SettingActivity::class.java))
        }

        binding.bottomLayout.setOnSafeClickListener {
            AppSettings.soundEnabled = true
            startActivity(Intent(this, CreateActivity::class.java))
        }

        binding.topLayout.setOnSafeClickListener {
            AppSettings.soundEnabled = true
            startActivity(Intent(this, AlbumActivity::class.java))
        }

        binding.firstImage.setOnSafeClickListener {
            // With no player, the else branch runs: nothing starts, but isMusic becomes true and
            // the icon shows music on.
            if (AppSettings.mediaPlayer?.isPlaying == true) {
                AppSettings.mediaPlayer?.pause()
                AppSettings.isMusic = false
                binding.firstImage.setImageResource(R.drawable.ic_music_off)
            } else {
                AppSettings.mediaPlayer?.start()
                AppSettings.isMusic = true
                binding.firstImage.setImageResource(R.drawable.ic_music)
            }
        }
    }

    override fun onBackPressed() {
        // When rated five stars, the method skips the dialog and goes straight to exitProcess.
        if (!AppSettings.isRatedFiveStar(this)) {
            val back =
                getSharedPreferences("count_back", Context.MODE_PRIVATE).getInt("back_count", defaultState)
            // For example, back_count 2 or the default 0 shows the dialog, while 3 ends the
            // process at once.
            if (back % 2 == 0) {
                val dialog = RateDialog(true, this)
                AppSettings.loadLocale(this)
                dialog.show()
                dialog.binding.btnVote.setOnSafeClickListener {
                    // Vote is handled by CaseClickLambda with code 7 and the dialog; cancel ends
                    // the process.
                    CaseClickLambda(7, dialog, this)(it)
                }
                dialog.binding.btnCancal.setOnSafeClickListener {
                    exitProcess(0)
                }
                // Returning keeps the process alive while the dialog is open; super is never
                // called in either path.
                return
            }
        }
        exitProcess(0)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Setting the shared reference to null lets other code see that no player exists.
        AppSettings.mediaPlayer?.release()
        AppSettings.mediaPlayer = null
    }


    override fun onRestart() {
        super.onRestart()
        ViewUtils.onScreenResumed(this)
        // On a return from another screen, the collapsible ad is shown again and the music icon is
        // refreshed through ViewUtils.updateMusicButton.
        AdManager.getInstance().showCollapsibleNative(this, getString(R.string.native_collap_main), binding.firstFrame)
        ViewUtils.updateMusicButton(this, binding.firstImage)
    }

    override fun onResume() {
        super.onResume()
        ViewUtils.onScreenResumed(this)
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the onScreenResumed calls in onResume and onRestart.
        ViewUtils.onScreenStopped(this)
    }
}
