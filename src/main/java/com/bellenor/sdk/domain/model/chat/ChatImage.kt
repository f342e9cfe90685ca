/*
 * Holds one image's url, width and height, both kotlinx-serializable and an Android Parcelable.
 */
package com.bellenor.sdk.domain.model.chat

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
public data class ChatImage(
    val url: String,
    val width: Int,
    val height: Int,
) : Parcelable
