/*
 * Parcelable outcome of a registration; unless given, the profile counts as missing and no profile
 * id exists.
 */
package com.bellenor.sdk.domain.model.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RegistrationResult(
    val identifier: UserIdentifier,
    val isNewAccount: Boolean,
    val isProfileMissing: Boolean = true,
    val profileId: String? = null
) : Parcelable
