/*
 * Wraps a ProfileContext together with a host's answer type so the pair can be used wherever a
 * Person is expected. Every Person property is a getter that reads through to the wrapped profile
 * on each access rather than storing a copy, while profileId and answerType are held on the host
 * itself.
 */
package com.bellenor.sdk.domain.model.bellenor

import com.bellenor.sdk.domain.model.Avatar
import com.bellenor.sdk.domain.model.ContactMethod
import com.bellenor.sdk.domain.model.Person
import com.bellenor.sdk.domain.model.profile.ProfileContext

data class BellenorHost(
    val profileId: String,
    val answerType: BellenorHostAnswerType,
    val profile: ProfileContext
) : Person, Person.Colors {
    override val kind: Person.Kind
        get() = profile.kind
    override val firstName: String?
        get() = profile.firstName
    override val lastName: String?
        get() = profile.lastName
    override val displayName: String
        get() = profile.displayName
    override val contactMethod: ContactMethod?
        get() = profile.contactMethod
    override val avatar: Avatar?
        get() = profile.avatar
    override val phoneNumber: String?
        get() = profile.phoneNumber
    override val email: String?
        get() = profile.email

    // Colors are only available when the underlying profile provides them.
    override val colors: List<Int?>?
        get() = (profile as? Person.Colors)?.colors

    /**
     * Pending and unreachable states come only from the profile, independent of answerType.
     */
    override val isPending: Boolean get() = profile.isPending

    override val isUnableToReach: Boolean get() = profile.isUnableToReach
}
