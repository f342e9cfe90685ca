/*
 * Holds the definitions of seven standard member fields, read from or written to JSON by
 * kotlinx.serialization under the snake_case keys given in each SerialName.
 */
package com.bellenor.sdk.data.network.model.group

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a JSON object that lacks any of these keys still decodes,
 * leaving that field null.
 */
@Serializable
data class ApiDefaultMemberFieldsDef(
    @SerialName("field_member_country") val fieldMemberCountry: ApiCoreMemberFieldDef? = null,
    @SerialName("field_member_nationality") val fieldMemberNationality: ApiCoreMemberFieldDef? = null,
    @SerialName("field_member_gender") val fieldMemberGender: ApiCoreMemberFieldDef? = null,
    @SerialName("field_member_address") val fieldMemberAddress: ApiCoreMemberFieldDef? = null,
    @SerialName("field_member_dob") val fieldMemberDob: ApiCoreMemberFieldDef? = null,
    @SerialName("field_member_guardian") val fieldMemberGuardian: ApiCoreMemberFieldDef? = null,
    @SerialName("field_member_bellenor_id") val fieldMemberBellenorId: ApiCoreMemberFieldDef? = null,
)
