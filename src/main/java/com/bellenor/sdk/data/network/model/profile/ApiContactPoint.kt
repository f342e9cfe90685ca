/*
 * Serializable contact entry whose fields all have defaults, so missing keys decode as null or
 * false.
 */
package com.bellenor.sdk.data.network.model.profile

import kotlinx.serialization.Serializable

@Serializable
data class ApiContactPoint(
    val emailAddress: String? = null,
    val phoneNumber: String? = null,
    val primary: Boolean = false,
    val verified: Boolean = false,
    val verification: Verification? = null,
) {
    /**
     * Token and phone number for verification; both optional.
     */
    @Serializable
    data class Verification(
        val token: String? = null,
        val phoneNumber: String? = null,
    )
}
