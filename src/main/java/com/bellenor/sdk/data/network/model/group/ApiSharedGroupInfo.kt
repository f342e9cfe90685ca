/*
 * Describes a group for network exchange: its type and name, optional display and signup details,
 * and paired flags saying whether date of birth, address, gender, nationality and country can be
 * set and whether each is required.
 */
package com.bellenor.sdk.data.network.model.group

import com.bellenor.sdk.domain.model.group.GroupType
import kotlinx.serialization.Serializable

/**
 * Only type and name have no defaults, so decoding fails without them; any other missing key
 * becomes null or false.
 */
@Serializable
data class ApiSharedGroupInfo(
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
    val dobRequired: Boolean = false,
    val addressRequired: Boolean = false,
    val genderRequired: Boolean = false,
    val nationalityRequired: Boolean = false,
    val countryRequired: Boolean = false,
    val contactInfoHidden: Boolean = false,
    val addressFormat: List<String>? = null,
    val editableFields: List<ApiCustomMemberFieldDef>? = null,
)
