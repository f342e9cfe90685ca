/*
 * Parcelable reference to a profile by id, phone number or email, all optional.
 */
package com.bellenor.sdk.domain.model.profile

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ProfileReference(
    val profileId: String? = null,
    val phoneNumber: String? = null,
    val email: String? = null
) : Parcelable
