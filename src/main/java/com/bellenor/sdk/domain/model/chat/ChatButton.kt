/*
 * Models one chat button's label, effect string and primary flag.
 */
package com.bellenor.sdk.domain.model.chat

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Both annotations let instances be encoded or placed in Android Bundles.
 */
@Serializable
@Parcelize
data class ChatButton(
    val text: String,
    val effect: String,
    val isPrimary: Boolean
): Parcelable
