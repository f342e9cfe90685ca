/*
 * Serializable group signup record; image URL, activity and member name default to null when
 * absent.
 */
package com.bellenor.sdk.data.network.model.group

import kotlinx.serialization.Serializable

@Serializable
data class ApiGroupSignup(
    val id: String,
    val name: String,
    val signupCode: String,
    val signupUrl: String,
    val imageUrl: String? = null,
    val activity: String? = null,
    val memberName: String? = null
)
