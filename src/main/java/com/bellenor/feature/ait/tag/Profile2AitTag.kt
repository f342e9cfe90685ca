/*
 * Presents a `Profile` as an `AitTag` by reading each field live from the wrapped profile on every
 * access. It takes the tag id from the profile id and the type from `AitType.PROFILE`, and it
 * never reports a pending person.
 */
package com.bellenor.feature.ait.tag

import com.bellenor.feature.ait.AitType
import com.bellenor.sdk.domain.model.profile.Profile

class Profile2AitTag(val profile: Profile) : BaseAitTag() {

    override val displayName: String
        get() = profile.displayName

    override val firstName: String?
        get() = profile.firstName

    override val lastName: String?
        get() = profile.lastName

    override val photoUri: String?
        get() = profile.avatar?.url

    override val isPendingPerson: Boolean
        get() = false

    override val aitGid: String
        get() = profile.id

    override val aitType: String
        get() = AitType.PROFILE.toString()

    /**
     * The copy wraps the same `Profile` instance and carries over the click listener, so a copied
     * tag still responds to clicks.
     */
    override fun copy(): AitTag {
        val copy = Profile2AitTag(profile)
        copy.onClickListener = onClickListener
        return copy
    }
}
