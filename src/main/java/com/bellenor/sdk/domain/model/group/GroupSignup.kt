/*
 * Signup details for one group; only imageUrl and memberName may be null.
 */
package com.bellenor.sdk.domain.model.group

data class GroupSignup(
    val id: String,
    val groupName: String,
    val activity: String,
    val signupCode: String,
    val signupUrl: String,
    val imageUrl: String?,
    val memberName: String?,
)
