/*
 * Avatar key for a membership, invalid when its id is null or empty.
 */
package com.bellenor.app.coil

data class MembershipId(
    val value: MembershipGid?,
    override val isNameAsFallback: Boolean = true,
) : CoilAvatarId() {
    override val invalid: Boolean
        get() = value.isNullOrEmpty()
}
