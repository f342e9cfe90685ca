/*
 * Role and status flags of a membership, implemented by Membership.
 */
package com.bellenor.sdk.domain.model.group

interface MembershipContext {

    val isAdmin: Boolean

    val isChild: Boolean

    val isSelf: Boolean

    val isBehalf: Boolean

    val isPending: Boolean

    val isMember: Boolean

    val isAdminPending: Boolean
}
