/*
 * Pairs a time zone id with a display name, parcelable and kotlinx-serializable.
 */
package com.bellenor.sdk.domain.model.location

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class SearchedTimeZone(
    public val id: String,
    public val name: String,
) : Parcelable
