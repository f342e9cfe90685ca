/*
 * Stands in for a profile known only by its id: the kind is PROFILE, the context id echoes
 * profileId, and every context and profile name, phone, email, image and contact method is null.
 */
package com.bellenor.sdk.domain.model.profile

import com.bellenor.sdk.domain.model.ContactMethod
import com.bellenor.sdk.domain.model.Person
import kotlinx.parcelize.Parcelize

@Parcelize
class EmptyProfileContext(override val profileId: String) : ProfileContext() {
    override val kind: Person.Kind
        get() = Person.Kind.PROFILE

    override val contextId: String
        get() = profileId

    override val contextFirstName: String?
        get() = null

    override val contextLastName: String?
        get() = null

    override val contextPhone: String?
        get() = null

    override val contextEmail: String?
        get() = null

    override val isPending: Boolean
        get() = false

    /**
     * Fixed false, so an id-only context is never flagged unreachable.
     */
    override val isUnableToReach: Boolean
        get() = false

    override val contextImageUrl: String?
        get() = null

    override val profileFirstName: String?
        get() = null

    override val profileLastName: String?
        get() = null

    override val profilePhone: String?
        get() = null

    override val profileEmail: String?
        get() = null

    override val profileContactMethod: ContactMethod?
        get() = null

    override val profileImageUrl: String?
        get() = null

    /**
     * Fixed false here, whereas the direct and fallback contexts return true.
     */
    override val isProfileContactVisible: Boolean
        get() = false
}
