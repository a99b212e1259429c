/*
 * Launch screen that picks the next screen, language selection on first language access and the
 * intro otherwise, and runs it at the end of the consent and splash ad flow. setupContent stores
 * that move in nextScreenAction. It then starts ActivityCoroutine on the IO dispatcher when the
 * active network reports internet capability, and otherwise calls requestConsentThenAd directly.
 * requestConsentThenAd asks the UMP SDK for consent information and hands the stored action to the
 * ad manager. onResume also offers an interstitial after one second when ads are loaded.
 */
package com.velvavo.cutecat.emojicat.sticker.ui

import app.config2.AdViewModel
import app.sticker.tasks.ActivityCoroutine
import app.network.AppSettings
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.velvavo.cutecat.emojicat.sticker.R
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import ads.AdManager
import ads.ConsentManager
import ads.OnConsentResult
import app.binding.ContainerBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity<ContainerBinding>() {
    private var nextScreenAction: (() -> Unit)? = null
    val viewModel: AdViewModel by viewModels()

    override fun createBinding(): ContainerBinding = ContainerBinding.inflate(LayoutInflater.from(this))

    override fun skipSetup() = Unit

    override fun setListeners() = Unit

    override fun setupContent() {
        // A launcher start that lands on top of an existing task, such as tapping the icon while
        // the app is already open, closes this extra copy instead of running the flow again.
        if (!isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intent.action != null && intent.action.equals(
                Intent.ACTION_MAIN
            )
        ) {
            finish()
            return
        }
        // Values are in milliseconds: 30 s for loading and 15 s for the show delay.
        AdManager.getInstance().setLoadTimeout = 30000L
        AdManager.getInstance().setShowDelay = 15000L
        val nextIntent =
            if (AppSettings.isFirstLanguageAccess(this)) Intent(this, LanguageActivity::class.java) else Intent(this, IntroActivity::class.java)
        // Finishing right after the start takes the splash off the back stack.
        nextScreenAction = {
            startActivity(nextIntent)
            finish()
        }
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = network?.let { connectivityManager.getNetworkCapabilities(it) }
        // No active network or no capabilities both give false.
        val isNetworkAvailable = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
        // With internet, the content is loaded on the IO dispatcher and consent follows. Without
        // it, requestConsentThenAd runs straight away on the main thread.
        if (isNetworkAvailable) lifecycleScope.launch(Dispatchers.IO) { ActivityCoroutine(this@SplashActivity, 1).invoke(this) }
        else requestConsentThenAd()
    }

    fun requestConsentThenAd() {
        val adManager = AdManager.getInstance()
        val adUnitId = getString(R.string.inter_splash)
        // Copied once, so every callback below runs the action that was set when this method was
        // called.
        val action = nextScreenAction
        adManager.isSplashAdLoaded = false
        adManager.isSplashAdShown = false
        // When ads are not loaded, consent is skipped and the next screen opens after a fixed 3 s.
        if (!adManager.isLoaded) {
            Handler().postDelayed({ action?.invoke() }, 3000L)
            return
        }
        val consentManager = ConsentManager(this)
        val onConsentResult = OnConsentResult { _ ->
            adManager.loadSplashInterstitial(this, adUnitId, action)
        }
        // Debug settings are built but not passed to the request
        ConsentDebugSettings.Builder(this).setDebugGeography(1)
            .addTestDeviceHashedId("8300CD697F02D5A9393F784472CD6AF8").build()
        val builder = ConsentRequestParameters.Builder()
        builder.setTagForUnderAgeOfConsent(false)
        val parameters = builder.build()
        val consentInformation = UserMessagingPlatform.getConsentInformation(this)
        // The success callback shows the consent form and the failure callback passes the error to
        // the consent manager. Both end in onConsentResult, which loads the splash interstitial
        // with the stored action.
        consentInformation.requestConsentInfoUpdate(
            this,
            parameters,
            { consentManager.showConsentForm(onConsentResult) },
            { formError -> consentManager.onConsentError(formError, onConsentResult) }
        )
        // When ads can already be requested from cached consent, the result is used at once.
        // getAndSet(true) lets only the first caller through, so a later call does not load again.
        if (consentInformation.canRequestAds() && !consentManager.isRequested.getAndSet(true)) {
            onConsentResult.onResult(ConsentManager.getConsentResult(this))
            Log.d("AdsConsentManager", "requestUMP: ")
        }
    }


    @JvmField
    var backPressedOnce = false
    override fun onBackPressed() {
        if (backPressedOnce){ finishAffinity() } else backPressedOnce = false
    }

    override fun onResume() {
        super.onResume()
        AdManager.getInstance().let { adsManager ->
            val action = nextScreenAction
            // The interstitial call is posted on the main looper after 1000 ms, and only when ads
            // are loaded.
            if (adsManager.isLoaded) {
                Handler(mainLooper).postDelayed(
                    {
                        adsManager.interstitialShowed(
                            this@SplashActivity,
                            false,
                            action
                        )
                    },
                    1000
                )
            }
        }
    }
}
