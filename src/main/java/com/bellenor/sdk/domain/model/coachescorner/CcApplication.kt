package com.bellenor.sdk.domain.model.coachescorner

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Simple data class that contains the ID of the app + list of senders.
 */
@Serializable
@Parcelize
data class CcApplication(
    val id: String,
    val senders: List<String>?,
) : Parcelable
