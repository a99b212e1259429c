/*
 * Carries one saved cat as plain data. Every list defaults to a new empty ArrayList, so a record
 * made from only avatarId and pathInternal has no layers, colours or selections. Equality compares
 * all fields.
 */
package com.velvavo.cutecat.emojicat.sticker.model

import java.util.ArrayList

/**
 * One saved cat, as kept in filesDir/data_json.txt. avatarId is the avatar URL of the cat it was
 * made from (the custom editor's intent_key), pathInternal the saved PNG and the entry's identity.
 * listPartCatSelected is indexed by layer category id, the other lists by part position.
 */
data class DataModel(
    @get:JvmName("avatarIdValue")
    val avatarId: String,
    val pathInternal: String?,
    val listPositionColorItem: ArrayList<Int> = arrayListOf(),
    val listItemNav: ArrayList<ArrayList<ItemNavCustomModel>> = arrayListOf(),
    val listColorItem: ArrayList<ArrayList<ItemColorModel>> = arrayListOf(),
    val listPartCatSelected: ArrayList<String> = arrayListOf(),
    val listKeySelectedItem: ArrayList<String> = arrayListOf(),
    val listIsSelectedItem: ArrayList<Boolean> = arrayListOf(),
    val isFlip: Boolean = false
) {
    /**
     * Renaming the property getter frees the JVM name getAvatarId for this explicit method;
     * without the rename the two would clash.
     */
    fun getAvatarId(): String = avatarId
}
