/*
 * Carries the input of one registration as a Parcelable; the method and every text field may be
 * null, while both marketing flags always hold a value.
 */
package com.bellenor.sdk.domain.model.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RegistrationRequest(
    val method: RegistrationMethod?,
    val phoneNumber: String?,
    val email: String?,
    val password: String?,
    val firstName: String?,
    val lastName: String?,
    val locale: String?,
    val intMarketing: Boolean,
    val extMarketing: Boolean
) : Parcelable
