/*
 * Avatar key holding both ids; it is invalid only when both are null or empty.
 */
package com.bellenor.app.coil

data class MembershipOrProfileId(
    val membershipId: MembershipGid?,
    val profileId: ProfileGid?,
    override val isNameAsFallback: Boolean = true,
) : CoilAvatarId() {
    override val invalid: Boolean
        get() = membershipId.isNullOrEmpty() && profileId.isNullOrEmpty()
}
