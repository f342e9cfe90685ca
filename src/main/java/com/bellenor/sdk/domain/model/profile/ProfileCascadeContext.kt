/*
 * Maps one nullable profile onto the ProfileContext fields, so subclasses supply only profile and
 * each getter reads it fresh on every access.
 */
package com.bellenor.sdk.domain.model.profile

import com.bellenor.sdk.domain.model.ContactMethod

abstract class ProfileCascadeContext : ProfileContext() {
    abstract val profile: Profile?

    override val profileId: String?
        get() = profile?.id

    override val profileFirstName: String?
        get() = profile?.firstName

    override val profileLastName: String?
        get() = profile?.lastName

    override val profileImageUrl: String?
        get() = profile?.imageUrl

    override val profilePhone: String?
        get() = profile?.phoneNumber

    override val profileEmail: String?
        get() = profile?.email

    override val profileContactMethod: ContactMethod?
        get() = profile?.contactMethod

    /**
     * With no profile this reports false rather than null, unlike the other getters, which return
     * null.
     */
    override val isUnableToReach: Boolean
        get() = profile?.isUnableToReach ?: false
}
