/*
 * Runs a three-page onboarding pager whose Next button only works while the network is available.
 * initViews shows an interstitial, preloads and loads native ads, starts NetworkMonitorService and
 * registers IntroNetworkReceiver for connectivity broadcasts, which onDestroy later unregisters. A
 * scroll callback keeps isReady and the button label in step with connectivity, and the Next click
 * checks both the network and isReady before moving. On the last page Next hands off to
 * DialogClickListener2. setListeners then adds a second page callback built by CallbackDispatcher.
 */
package com.velvavo.cutecat.emojicat.sticker.ui

import ads.AdManager
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.view.LayoutInflater
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import app.adapter.IntroAdapter
import app.binding.IntroBinding
import app.network.AppSettings
import app.sticker.tasks.CallbackDispatcher
import app.sticker.tasks.DialogClickListener2
import com.velvavo.cutecat.emojicat.sticker.R
import com.velvavo.cutecat.emojicat.sticker.base.BaseActivity
import com.velvavo.cutecat.emojicat.sticker.model.IntroModel
import com.velvavo.cutecat.emojicat.sticker.utils.NetworkMonitorService

class IntroActivity : BaseActivity<IntroBinding>() {
    /**
     * Written only by the scroll callback in initViews; the Next click acts only while this is
     * true.
     */
    var isReady = false

    /** Set once Next on the last page has opened the next screen (DialogClickListener2 mode 1). */
    var navigated = false
    /**
     * Assigned in initViews and unregistered in onDestroy, so initViews must run before the
     * activity is destroyed.
     */
    private lateinit var networkReceiver: IntroNetworkReceiver

    override fun createBinding() = IntroBinding.inflate(LayoutInflater.from(this))
    override fun onInitAds() {}
    override fun initViews() {
        AdManager.instance.showInterstitial(this, getString(R.string.inter_all))
        AdManager.instance.preloadNative(this, getString(R.string.native_all))
        val serviceIntent = Intent(this, NetworkMonitorService::class.java)
        startService(serviceIntent)
        // Listen for connectivity changes while the intro is shown
        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        networkReceiver = IntroNetworkReceiver(this, 1)
        // Registered for the whole life of the activity, not just while it is visible.
        registerReceiver(networkReceiver, filter)
        AdManager.instance.loadNativeAd(
            this,
            getString(R.string.native_intro),
            binding.native_ads,
            R.layout.ads_native_medium_btn_bottom
        )
        val introList = listOf(
            IntroModel(R.drawable.img_intro_1, getString(R.string.title_1)),
            IntroModel(R.drawable.img_intro_2, getString(R.string.title_2)),
            IntroModel(R.drawable.img_intro_3, getString(R.string.title_3))
        )
        // Next on the last page: Permission the first time, Home after that.
        fun navigate() = DialogClickListener2(1, this, introList).onClick(binding.txtNext)
        val adapter = IntroAdapter(this, introList)
        binding.viewPager.adapter = adapter
        binding.indicator.setViewPager2(binding.viewPager)
        binding.txtNext.setOnClickListener {
            if (AppSettings.isNetworkAvailable(this) && isReady) {
                // The last page never advances; it only triggers the navigation.
                if (binding.viewPager.currentItem == introList.size - 1) return@setOnClickListener navigate()

                // With three pages, page 0 goes to 1 and page 1 goes to 2; reaching index 2 sets
                // the label to "done" at once, before any scroll callback.
                binding.viewPager.currentItem =
                    (binding.viewPager.currentItem + 1) % introList.size
                if (binding.viewPager.currentItem == introList.size - 1) {
                    binding.txtNext.text = getString(R.string.done)
                }
            }
        }
        // Registered before the CallbackDispatcher callback from setListeners, so both receive
        // every page event.
        binding.viewPager.registerOnPageChangeCallback(object : OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
                // Connectivity is re-checked on every scroll callback, so the ready flag and the
                // label follow the network as pages move; the last page reads "done".
                if (AppSettings.isNetworkAvailable(this@IntroActivity)) {
                    isReady = true
                    // For example, with three pages, position 2 shows "done" and positions 0 and 1
                    // show "next".
                    binding.txtNext.text = getString(if (position == introList.size - 1) R.string.done else R.string.next)
                } else {
                    isReady = false
                    binding.txtNext.text = getString(R.string.update_your_connection)
                }
            }
        })
    }

    override fun setListeners() {
        // Runs after initViews, adding a second listener to the same pager.
        binding.viewPager.registerOnPageChangeCallback(CallbackDispatcher(this, 0))
    }

    override fun onDestroy() {
        // Reading the lateinit receiver here throws if initViews never assigned it.
        unregisterReceiver(networkReceiver)
        super.onDestroy()
    }
    companion object {
        const val DEFAULT_CODE = 0
    }

}
