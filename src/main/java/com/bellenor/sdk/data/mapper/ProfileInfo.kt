package com.bellenor.sdk.data.mapper

/**
 * Every field is nullable, so any profile detail may be absent.
 */
internal data class ProfileInfo(
    val profileId: String?,
    val firstName: String?,
    val lastName: String?,
    val imageUrl: String?,
    val phoneNumber: String?,
    val email: String?,
)
