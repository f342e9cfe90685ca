/*
 * Wraps a Profile as a tag of type PROFILE that is never pending, reading its id, display name,
 * names and avatar url from the profile.
 */
package com.bellenor.feature.ait.tag

import com.bellenor.feature.ait.AitType
import com.bellenor.model.entities.Profile

/**
 * A clickable atTag.
 */
class ProfileAitTag(val profile: Profile) : BaseAitTag() {

    override val isPendingPerson: Boolean
        get() = false

    override val aitGid: String
        get() = profile.gid
    override val aitType: String
        get() = AitType.PROFILE.toString()
    override val displayName: String
        get() = profile.displayName
    override val photoUri: String?
        get() = profile.avatar?.url
    override val firstName: String?
        get() = profile.firstName
    override val lastName: String?
        get() = profile.lastName


    /**
     * The copy shares the same profile object and carries over the click listener.
     */
    override fun copy(): AitTag {
        return ProfileAitTag(profile).apply { onClickListener = this@ProfileAitTag.onClickListener }
    }

}
