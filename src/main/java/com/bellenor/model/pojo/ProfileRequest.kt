/*
 * Carries optional profile fields for a request, made Parcelable by the parcelize plugin.
 */
package com.bellenor.model.pojo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProfileRequest(
    var firstName: String?,
    var lastName: String?,
    var avatarUri: String?,
    var timezone: String?,
    var dateOfBirth: Long?,
) : Parcelable
