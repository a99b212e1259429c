package com.facebook.appevents

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import android.net.NetworkRequest
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkInfo
import androidx.work.impl.model.WorkTypeConverters
import java.io.ByteArrayInputStream
import java.io.ObjectInputStream

/** The merged static helper under its obfuscated name: w is androidx.core's Drawable.toBitmap(). */
object n_2 {
    @JvmStatic
    fun w(drawable: Drawable): Bitmap = drawable.toBitmap()

    /* WorkManager's WorkTypeConverters under the same merged name. */

    @JvmStatic
    fun v(state: WorkInfo.State): Int = WorkTypeConverters.stateToInt(state)

    @JvmStatic
    fun n(value: Int): WorkInfo.State = WorkTypeConverters.intToState(value)

    @JvmStatic
    fun l(value: Int): NetworkType = WorkTypeConverters.intToNetworkType(value)

    @JvmStatic
    fun k(value: Int): BackoffPolicy = WorkTypeConverters.intToBackoffPolicy(value)

    @JvmStatic
    fun m(value: Int): OutOfQuotaPolicy = WorkTypeConverters.intToOutOfQuotaPolicy(value)

    @JvmStatic
    fun d(bytes: ByteArray): Set<Constraints.ContentUriTrigger> = WorkTypeConverters.byteArrayToSetOfTriggers(bytes)

    /**
     * The stored network request (WorkManager 2.10): transport types, then capabilities, each an
     * int count followed by the ints; an empty array means none.
     */
    @JvmStatic
    fun x(bytes: ByteArray): NetworkRequest? {
        if (bytes.isEmpty()) return null
        val builder = NetworkRequest.Builder()
        ObjectInputStream(ByteArrayInputStream(bytes)).use { input ->
            repeat(input.readInt()) { builder.addTransportType(input.readInt()) }
            repeat(input.readInt()) { builder.addCapability(input.readInt()) }
        }
        return builder.build()
    }
}
