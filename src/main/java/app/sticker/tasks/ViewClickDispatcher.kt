/*
 * Adapts captured targets to View.OnClickListener, with caseId choosing what a click does.
 * Branches delete album selections behind a storage check on older Android versions, dismiss a
 * dialog, debounce a wrapped listener, clear or mask text fields, toggle a dropdown, and pass
 * clicks on to ad, login, date picker and navigation handlers. Only the debounce branch reads and
 * writes shared state, AppSettings.timestamp.
 */
package app.sticker.tasks

import android.os.Build
import android.text.method.PasswordTransformationMethod
import android.view.View
import app.adapter.NavCustomAdapter
import app.network.AppSettings
import app.textfield.ClearTextHandler
import app.textfield.DropdownHandler
import app.textfield.PasswordToggleHandler
import app.utils.ListUtils
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.velvavo.cutecat.emojicat.sticker.ui.AlbumActivity
import dialog.ui.AlertDialogHolder

/**
 * The type that target must have depends on caseId; a wrong pairing fails with ClassCastException
 * on the first click.
 */
class ViewClickDispatcher(private val target: Any, private val caseId: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (caseId) {
            0 -> {
                val activity = target as AlbumActivity
                // From Android 10 (Q) onward, deletion runs with no permission check. Below it, a
                // granted storage permission deletes directly; otherwise a stored count of 2 or
                // more opens app settings, and a lower count requests the permission with code
                // 999.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    if (ListUtils.hasPermissions(activity, AppSettings.STORAGE_PERMISSIONS)) {
                        activity.deleteSelected()
                    } else {
                        if (AppSettings.getStorageKey(activity) >= 2 || ListUtils.hasPermissions(activity, AppSettings.STORAGE_PERMISSIONS)) {
                            ListUtils.openAppSettings(activity)
                        } else {
                            ListUtils.requestPermissions(
                                activity, AppSettings.STORAGE_PERMISSIONS,
                                999
                            )
                        }
                    }
                } else {
                    activity.deleteSelected()
                }
            }
            1 -> {
                val dialog = target as AlertDialogHolder
                dialog.dismiss()
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val listener = target as (Any?) -> Any?
                // Ignores clicks that come within a second of the last handled one
                if (System.currentTimeMillis() - AppSettings.timestamp >= 1000) {
                    listener.invoke(view)
                    // The timestamp is taken after the listener returns, and it lives in
                    // AppSettings, so the one-second window is shared by every dispatcher built
                    // with case 2; a click handled at 5,000 ms blocks any other until 6,000 ms.
                    AppSettings.timestamp = System.currentTimeMillis()
                }
            }
            3 -> {
                val delegate = target as ClearTextHandler
                val editText = delegate.editText
                // With no edit text the click does nothing; otherwise the text is cleared if
                // present and refreshState runs either way.
                if (editText != null) {
                    val text = editText.text
                    if (text != null) {
                        text.clear()
                    }
                    delegate.refreshState()
                }
            }
            4 -> {
                (target as DropdownHandler).toggle()
            }
            5 -> {
                val delegate = target as PasswordToggleHandler
                val editText = delegate.editText
                if (editText != null) {
                    // The cursor end is saved before the transformation changes and set again
                    // afterwards only when it is 0 or more, since -1 means there is no selection.
                    val selectionEnd = editText.selectionEnd
                    val currentEditText = delegate.editText
                    // Masked text is shown by removing the transformation; anything else,
                    // including no transformation, is masked with the shared
                    // PasswordTransformationMethod instance.
                    if (currentEditText != null && currentEditText.transformationMethod is PasswordTransformationMethod) {
                        delegate.editText!!.transformationMethod = null
                    } else {
                        delegate.editText!!.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) {
                        delegate.editText!!.setSelection(selectionEnd)
                    }
                    delegate.refreshState()
                }
            }
            6 -> {
                MaxNativeAdView.b(target as MaxNativeAd, view)
            }
            7 -> {
                (target as com.facebook.internal.M_2).cancel()
            }
            8 -> {
                (target as com.facebook.login.h_2).e()
            }
            9 -> {
                (target as com.google.android.material.datepicker.n_2).c()
                throw NullPointerException()
            }
            else -> {
                // A null clickAction makes the click do nothing; this branch runs for every caseId
                // outside 0 to 9.
                val action = (target as NavCustomAdapter).clickAction
                if (action != null) {
                    action.invoke()
                }
            }
        }
    }
}
