/*
 * Wraps a Guardian as a tag whose id, type and enabled state all depend on whether the guardian
 * has a profile.
 */
package com.bellenor.feature.ait.tag

import com.bellenor.feature.ait.AitType
import com.bellenor.sdk.domain.model.group.Guardian

/**
 * A clickable atTag.
 */
class GuardianAitTag(val guardian: Guardian) : BaseAitTag() {

    /**
     * Pending means the guardian is reachable through a contact point but has no profile yet.
     */
    override val isPendingPerson: Boolean
        get() = guardian.hasContactPoint() && !guardian.hasProfile()

    /**
     * Prefers the profile id and falls back to the guardian's own id when profileId is null.
     */
    override val aitGid: String
        get() = guardian.profileId ?: guardian.id
    override val aitType: String
        get() = if (guardian.hasProfile()) AitType.PROFILE.toString() else AitType.DISABLE.toString()
    override val displayName: String
        get() = guardian.displayName
    override val photoUri: String?
        get() = guardian.avatar?.url
    override val firstName: String?
        get() = guardian.firstName
    override val lastName: String?
        get() = guardian.lastName
    override val isEnable: Boolean
        get() = guardian.hasProfile()

    override fun copy(): AitTag {
        return GuardianAitTag(guardian).apply { onClickListener = this@GuardianAitTag.onClickListener }
    }
}
