package com.bellenor.sdk.domain.model.profile

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Represents an email or phone contact point.
 */
@Parcelize
data class ContactPoint(
    val type: ContactPointType,
    val address: String,
    val isPrimary: Boolean,
    val isVerified: Boolean,
) : Parcelable
