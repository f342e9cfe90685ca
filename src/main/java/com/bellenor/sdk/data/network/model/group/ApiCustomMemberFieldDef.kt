/*
 * Network model for one custom member field definition of a group, using the domain enums for its
 * type, visibility, permission and source.
 */
package com.bellenor.sdk.data.network.model.group

import com.bellenor.sdk.domain.model.group.MemberFieldPermission
import com.bellenor.sdk.domain.model.group.MemberFieldSource
import com.bellenor.sdk.domain.model.group.MemberFieldType
import com.bellenor.sdk.domain.model.group.MemberFieldVisibility
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so each JSON key is optional when decoding: a missing key gives
 * null, or false for locked and required.
 */
@Serializable
data class ApiCustomMemberFieldDef(
    val id: String? = null,
    val name: String? = null,
    val type: MemberFieldType? = null,
    val memberFieldOptions: List<String>? = null,
    val visibility: MemberFieldVisibility? = null,
    val permission: MemberFieldPermission? = null,
    val source: MemberFieldSource? = null,
    val locked: Boolean = false,
    val required: Boolean = false,
)
