package com.bellenor.sdk.domain.model.group

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Shared group metadata and the profile fields members may set or must provide.
 */
@Parcelize
data class SharedGroupInfo(
    val type: GroupType,
    val name: String,
    val welcomeMessage: String? = null,
    val imageUrl: String? = null,
    val activity: String? = null,
    val signupUrl: String? = null,
    val signupCode: String? = null,
    val countryCode: String? = null,
    val canSetDob: Boolean = false,
    val canSetAddress: Boolean = false,
    val canSetGender: Boolean = false,
    val canSetNationality: Boolean = false,
    val canSetCountry: Boolean = false,
    val isDobRequired: Boolean = false,
    val isAddressRequired: Boolean = false,
    val isGenderRequired: Boolean = false,
    val isNationalityRequired: Boolean = false,
    val isCountryRequired: Boolean = false,
    val isContactInfoHidden: Boolean = false,
    val addressFormat: List<Address.Component> = emptyList(),
    val editableFields: List<CustomMemberFieldDef> = emptyList(),
) : Parcelable
