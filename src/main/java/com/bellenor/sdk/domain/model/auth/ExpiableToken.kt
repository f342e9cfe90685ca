/*
 * Pairs a token string with an optional expiration that stays null when omitted; parcelable and
 * serializable.
 */
package com.bellenor.sdk.domain.model.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class ExpiableToken(val token: String, val expiration: Long? = null) : Parcelable
