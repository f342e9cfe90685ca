/*
 * Holds a core member field's serializable settings; every property has a default, so input may
 * omit any.
 */
package com.bellenor.sdk.data.network.model.group

import com.bellenor.sdk.domain.model.group.MemberFieldPermission
import com.bellenor.sdk.domain.model.group.MemberFieldVisibility
import kotlinx.serialization.Serializable

/**
 * Omitted visibility or permission stays null, and omitted flags decode as unlocked, optional and
 * enabled.
 */
@Serializable
data class ApiCoreMemberFieldDef(
    val visibility: MemberFieldVisibility? = null,
    val permission: MemberFieldPermission? = null,
    val locked: Boolean = false,
    val required: Boolean = false,
    val enabled: Boolean = true
)
