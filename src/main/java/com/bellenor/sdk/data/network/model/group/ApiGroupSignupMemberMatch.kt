/*
 * Serializable member match by name; guardians and membership id default to null when absent.
 */
package com.bellenor.sdk.data.network.model.group

import kotlinx.serialization.Serializable

@Serializable
class ApiGroupSignupMemberMatch(
    val name: String,
    val guardians: List<String>? = null,
    val groupMembershipId: String? = null
)
