/*
 * Network model of a group invite, giving the group's details and the roles the invite grants,
 * with each role decoded from its serial name.
 */
package com.bellenor.sdk.data.network.model.group

import com.bellenor.sdk.data.network.model.profile.ApiProfile
import com.bellenor.sdk.domain.model.group.GroupType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Optional fields have defaults, so keys missing from the payload decode as null, false or an
 * empty role list.
 */
@Serializable
data class ApiGroupInvite(
    val id: String,
    val name: String,
    val type: GroupType,
    val description: String? = null,
    val imageUrl: String? = null,
    val activity: String? = null,
    val countryCode: String? = null,
    val contactPerson: ApiProfile? = null,
    val contactInfoHidden: Boolean = false,
    val roles: List<Role> = emptyList(),
) {
    @Serializable
    sealed class Role {
        @Serializable
        @SerialName("admin")
        data object Admin : Role()
        @Serializable
        @SerialName("guardian")
        data class Guardian(@SerialName("for") val guardianFor: String) : Role()
        @Serializable
        @SerialName("member")
        data object Member : Role()
    }
}
