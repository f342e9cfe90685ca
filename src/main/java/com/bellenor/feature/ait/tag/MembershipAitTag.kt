/*
 * Wraps a Membership as a tag of type MEMBERSHIP. It takes its id, names and avatar url from the
 * membership, and its pending state from isPending.
 */
package com.bellenor.feature.ait.tag

import com.bellenor.feature.ait.AitType
import com.bellenor.sdk.domain.model.group.Membership

/**
 * A clickable atTag.
 */
class MembershipAitTag(val membership: Membership) : BaseAitTag() {

    override val isPendingPerson: Boolean
        get() = membership.isPending

    override val aitGid: String
        get() = membership.id
    override val aitType: String
        get() = AitType.MEMBERSHIP.toString()
    override val displayName: String
        get() = membership.displayName
    override val photoUri: String?
        get() = membership.avatar?.url
    override val firstName: String?
        get() = membership.firstName
    override val lastName: String?
        get() = membership.lastName

    /**
     * The new tag wraps the same membership object and keeps the current click listener.
     */
    override fun copy(): AitTag {
        return MembershipAitTag(membership).apply { onClickListener = this@MembershipAitTag.onClickListener }
    }

}
