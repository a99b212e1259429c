/*
 * Shows the cat catalogue from AppSettings.cats in a list and passes an edited cat image back to
 * whoever started this screen. initViews loads two native ad slots, fills the adapter and notes
 * whether an "intent_key" extra arrived, while setListeners wires the back, music and row actions.
 * When the editor returns RESULT_OK with an image URI string under EDIT_CAT_SUCCESS_KEY, that URI
 * becomes this activity's own result and the screen closes. Music resumes on restart and resume,
 * and is paused on stop unless the screen was opened with the extra.
 */
package com.velvavo.cutecat.emojicat.sticker.ui

import ads.AdManager
import android.content.Intent
import android.view.LayoutInflater
import app.adapter.CatCreateAdapter
import app.binding.CreateBinding
import app.network.AppSettings
import app.network.AppSettings.setOnSafeClickListener
import app.sticker.tasks.BinaryLambda
import app.sticker.tasks.CaseClickLambda
import com.velvavo.cutecat.emojicat.sticker.R
import com.velvavo.cutecat.emojicat.sticker.base.BaseActivity
import com.velvavo.cutecat.emojicat.sticker.model.CatModel
import common.bindMusicButton
import common.handleBackPress
import common.pauseMusic
import common.resumeMusic
import common.startMarquee

@Suppress("DEPRECATION")
class CreateActivity : BaseActivity<CreateBinding>() {
    /**
     * True when the screen was launched with an "intent_key" extra; onStop then leaves the music
     * playing.
     */
    var hasIntentExtra = false
    /**
     * Lazy, so the copy of AppSettings.cats is taken at first use in initViews, not when the
     * activity is constructed.
     */
    private val categories by lazy { getCatCategories() }
    private val adapter by lazy { CatCreateAdapter(this) }

    override fun createBinding(): CreateBinding {
        return CreateBinding.inflate(LayoutInflater.from(this))
    }

    override fun initViews() {
        binding.apply {
            AdManager.instance.loadNativeAd(
                this@CreateActivity,
                getString(R.string.native_pick),
                native_ads, R.layout.ads_native_small_is_banner
            )
            AdManager.instance.loadCollapsibleNativeAd(
                this@CreateActivity,
                getString(R.string.native_collap_pick),
                flNativeCollab
            )
            txtTitle.startMarquee()
            rcvNewCategory.adapter = adapter
            // With no item animator, row changes redraw without change animations.
            rcvNewCategory.itemAnimator = null
            adapter.loadData(categories)
            // Only the presence of the extra is checked; its value is ignored.
            if (intent.getStringExtra("intent_key") != null) {
                hasIntentExtra = true
            }
            bindMusicButton(this@CreateActivity, btnMusic)
        }
    }

    override fun setListeners() {
        binding.apply {
            btnBack.setOnSafeClickListener { onBackPressedDispatcher.onBackPressed()}
            btnMusic.setOnSafeClickListener(CaseClickLambda(1, this@CreateActivity, binding))
            // A row opens the custom editor for its cat (ActionTask 2); the editor's result comes
            // back through onActivityResult, matched on ACTIVITY_REQUEST_CODE.
            adapter.selector = BinaryLambda(this@CreateActivity, 0)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both checks must pass; another request code or a cancelled editor falls through and the
        // screen stays open.
        if (requestCode == AppSettings.ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK) {
            data?.let {
                val imageUriString = it.getStringExtra(AppSettings.EDIT_CAT_SUCCESS_KEY)
                if (imageUriString != null) {
                    // One-shot flag read by LanguageActivity.onStop: while true, that onStop skips
                    // a single pause and resets it to false.
                    AppSettings.soundEnabled = true
                    val returnIntent = Intent().apply {
                        putExtra(AppSettings.EDIT_CAT_SUCCESS_KEY, imageUriString)
                    }
                    // The result is set before finish() so that the caller receives the URI.
                    setResult(RESULT_OK, returnIntent)
                    finish()
                }
            }
        }
    }

    override fun onBackPressed() = handleBackPress()
    override fun onInitAds() {}

    /** The catalogue loaded into AppSettings.cats, one row per cat. */
    private fun getCatCategories(): ArrayList<CatModel> = ArrayList(AppSettings.cats)

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun onRestart() {
        super.onRestart()
        binding.apply {
            // Only the collapsible ad is reloaded on each return from the stopped state; the small
            // native ad loads once in initViews.
            AdManager.instance.loadCollapsibleNativeAd(
                this@CreateActivity,
                getString(R.string.native_collap_pick),
                flNativeCollab
            )
        }
        // Restart resumes the music and then rebinds the button; onResume resumes it again right
        // after.
        resumeMusic(this)
        bindMusicButton(this, binding.btnMusic)
    }

    override fun onResume() {
        super.onResume()
        resumeMusic(this)
    }

    override fun onStop() {
        super.onStop()
        // Screens opened with the extra keep the music playing while stopped; all others pause it.
        if (!hasIntentExtra) {
            pauseMusic(this)
        }
    }
}
