/*
 * Avatar given by an image URL, both parcelable and serializable.
 */
package com.bellenor.sdk.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class ImageAvatar(override val url: String) : Avatar, Parcelable
