/*
 * Shows the permission screen, which has a styled prompt line, a native ad, on/off switch images
 * for storage and notification access, and a continue button. Each start reads the real grant
 * state, sets the matching switch image and resets that permission's denial counter to 0 when it
 * is held. onRequestPermissionsResult handles the answers for request codes 997 and 999. A grant
 * turns the matching switch on, and a refusal adds one to its denial counter. The notification
 * counter lives in the IS_NOTIFICATION preferences under NOTIFICATION_KEY, and the storage counter
 * sits behind AppSettings' storage key.
 */
package com.velvavo.cutecat.emojicat.sticker.ui

import app.sticker.tasks.CustomTypefaceSpan
import app.sticker.tasks.PermissionActionLambda
import app.network.AppSettings
import app.font.FontLoader
import app.view.ViewUtils
import ads.AdManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.FontRes
import com.velvavo.cutecat.emojicat.sticker.R
import com.velvavo.cutecat.emojicat.sticker.base.BaseActivity
import app.utils.ListUtils
import app.binding.PermissionBinding

class PermissionActivity : BaseActivity<PermissionBinding>() {
    companion object {
        /**
         * An extension on PermissionActivity, so getColor and the font lookup use this activity as
         * context. Both spans cover the whole text, from 0 to text.length. They are exclusive at
         * both ends, so text added later at either edge gets neither the colour nor the font.
         */
        fun PermissionActivity.styleText(
            text: String,
            @ColorRes colorRes: Int,
            @FontRes fontRes: Int
        ): SpannableString {
            return SpannableString(text).apply {
                setSpan(
                    ForegroundColorSpan(getColor(colorRes)),
                    0,
                    text.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    CustomTypefaceSpan(FontLoader.getFont(fontRes, this@styleText)),
                    0,
                    text.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    override fun setupContent() {
        AdManager.getInstance().loadNativeAd(
            this,
            getString(R.string.native_per),
            binding.nativeAds, R.layout.ads_native_small_btn_bottom
        )
        // Builds one line from three styled pieces joined by single spaces: the allow text in
        // regular black_3f, the app name in bold brown_app_1, then the to_access text in regular
        // black_3f. TextUtils.concat keeps the spans of each piece.
        binding.txtPer.text = TextUtils.concat(
            styleText(resources.getString(R.string.allow), R.color.black_3f, R.font.nunito_regular),
            " ",
            styleText(resources.getString(R.string.app_name), R.color.brown_app_1, R.font.nunito_bold),
            " ",
            styleText(resources.getString(R.string.to_access), R.color.black_3f, R.font.nunito_regular),
        )
        // The notification permission row only applies from Android 13 on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            ViewUtils.show(binding.layoutNotifi)
        else ViewUtils.hide(binding.layoutNotifi)
    }

    override fun createBinding(): PermissionBinding = PermissionBinding.inflate(LayoutInflater.from(this))

    override fun skipSetup() = Unit
    override fun setListeners() {
        AppSettings.setOnSafeClickListener(binding.switchPermission) {
            // A request is made only while the permission is missing. Once granted, a tap does
            // no request (a toast says so); onStart sets the switch image.
            PermissionActionLambda(this, 0)(it)
        }
        // The three handlers differ only in their second argument: 0 for the storage switch, 1 for
        // the notification switch and 2 for the continue button.
        AppSettings.setOnSafeClickListener(binding.switchNotification) {
            PermissionActionLambda(this, 1)(it)
        }
        AppSettings.setOnSafeClickListener(binding.txtContinue) { PermissionActionLambda(this, 2)(it) }
    }

    // 997: notification request, 999: storage request
    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only codes 997 and 999 are handled here; any other code only reaches super.
        when (requestCode) {
            997 -> {
                // Only grantResults[0] is read. A cancelled request gives an empty array, which
                // falls to the else branch and counts as a denial.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    binding.switchNotification.setImageResource(R.drawable.sw_on)
                    Toast.makeText(this@PermissionActivity , R.string.granted_notification,Toast.LENGTH_SHORT).show()
                } else {
                    // Reads the stored count, which defaults to 0 when absent, and writes it back
                    // plus one with apply, so the write is asynchronous. For example, two earlier
                    // denials give 3. onStart sets it back to 0 once the permission is held.
                    val deniedCount = getSharedPreferences("IS_NOTIFICATION", Context.MODE_PRIVATE).getInt("NOTIFICATION_KEY", 0) + 1
                    getSharedPreferences("IS_NOTIFICATION", Context.MODE_PRIVATE).edit().apply {
                        putInt("NOTIFICATION_KEY", deniedCount)
                        apply()
                    }
                }
            }
            999 -> {
                if (grantResults.isNotEmpty()) {
                    // Storage may cover several permissions, so every entry must be granted; a
                    // single refusal counts as a denial.
                    if(grantResults.all { it == PackageManager.PERMISSION_GRANTED } ){
                        binding.switchPermission.setImageResource(R.drawable.sw_on)
                        Toast.makeText(this@PermissionActivity , R.string.granted_storage,Toast.LENGTH_SHORT).show()
                    }
                    else {
                        binding.switchPermission.setImageResource(R.drawable.sw_off)
                        AppSettings.saveStorageKey(this,AppSettings.getStorageKey(this) + 1)
                    }
                } else{
                    // An empty result, as from a cancelled request, is counted as a denial just
                    // like a refusal.
                    binding.switchPermission.setImageResource(R.drawable.sw_off)
                    AppSettings.saveStorageKey(this,AppSettings.getStorageKey(this) + 1)
                }

            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from system settings, so the switches match the
        // actual grant state even when the grant happened outside this screen.
        if(ListUtils.hasPermission(this, AppSettings.STORAGE_PERMISSIONS)){
            binding.switchPermission.setImageResource(R.drawable.sw_on)
            AppSettings.saveStorageKey(this, 0)
        }
        else {
            binding.switchPermission.setImageResource(R.drawable.sw_off)
        }
        if(ListUtils.hasPermission(this, AppSettings.NOTIFICATION_PERMISSIONS)){
            binding.switchNotification.setImageResource(R.drawable.sw_on)
            getSharedPreferences("IS_NOTIFICATION", Context.MODE_PRIVATE).edit().apply {
                putInt("NOTIFICATION_KEY", 0)
                apply()
            }
        }
        else {
            binding.switchNotification.setImageResource(R.drawable.sw_off)
        }
    }
}
