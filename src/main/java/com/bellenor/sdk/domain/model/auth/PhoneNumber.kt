/*
 * Wraps a phone number string as the value of a UserIdentifier, parcelable and serializable.
 */
package com.bellenor.sdk.domain.model.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class PhoneNumber(override val value: String) : UserIdentifier(), Parcelable
