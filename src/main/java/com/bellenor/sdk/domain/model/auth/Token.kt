/*
 * Parcelable wrapper around a token string; the value is not checked.
 */
package com.bellenor.sdk.domain.model.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Token(val value: String) : Parcelable
