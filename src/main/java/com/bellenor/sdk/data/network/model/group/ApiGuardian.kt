package com.bellenor.sdk.data.network.model.group

import com.bellenor.sdk.data.network.model.profile.ApiProfile
import kotlinx.serialization.Serializable

/**
 * A guardian of a group member; profile is set when the guardian has a profile of their own.
 */
@Serializable
data class ApiGuardian(
    val id: String,
    val firstName: String? = null,
    val lastName: String? = null,
    val phoneNumber: String? = null,
    val email: String? = null,
    val profile: ApiProfile? = null,
)
