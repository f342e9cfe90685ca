/*
 * Models one group membership. Its member-level name and contact values are passed through the
 * context properties of ProfileCascadeContext, and its flags come from MembershipContext.
 * EditableMembership flattens a Membership into an edit state, reducing subgroups and roles to id
 * sets and converting each guardian. A membership is a child when it has guardians, takes its
 * colors from its subgroups, and is contactable through itself or any guardian.
 */
package com.bellenor.sdk.domain.model.group

import android.os.Parcelable
import com.bellenor.sdk.domain.model.Person
import com.bellenor.sdk.domain.model.profile.Profile
import com.bellenor.sdk.domain.model.profile.ProfileCascadeContext
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Creates an [EditableMembership] from [original], or a new empty one when it is null.
 */
fun EditableMembership(
    original: Membership? = null,
): EditableMembership {
    // isNewEntity is true only when original is null; with no original, names become empty
    // strings, nullable fields stay null, sets and lists are empty and isMember is false.
    // Duplicate subgroup or role ids collapse into one because each list becomes a set, while
    // guardians keep their order and count.
    return EditableMembership(
        isNewEntity = original == null,
        id = original?.id,
        profile = original?.profileId?.let { profileId ->
            EditedMembership.Profile(profileId)
        },
        firstName = original?.firstName ?: "",
        lastName = original?.lastName ?: "",
        phoneNumber = original?.phoneNumber,
        email = original?.email,
        dateOfBirth = original?.defaultFields?.dateOfBirth,
        address = original?.defaultFields?.address,
        gender = original?.defaultFields?.gender,
        country = original?.defaultFields?.country,
        nationality = original?.defaultFields?.nationality,
        fields = original?.customFields,
        subgroupIds = original?.subgroups?.map { it.id }?.toSet() ?: emptySet(),
        roleIds = original?.roles?.map { it.roleId }?.toSet() ?: emptySet(),
        guardians = original?.guardians?.map { EditedGuardian(it) } ?: emptyList(),
        isMember = original?.isMember ?: false
    )
}

/**
 * The member-prefixed fields hold values stored on this membership, separate from profile. The
 * context properties below return them unchanged.
 */
@Parcelize
data class Membership(
    val id: String,
    val groupId: String,
    override val profile: Profile?,
    val memberFirstName: String?,
    val memberLastName: String?,
    val memberPhone: String?,
    val memberEmail: String?,
    val memberImageUrl: String?,
    val createdEpochMillis: Long,
    override val isSelf: Boolean,
    override val isBehalf: Boolean,
    override val isMember: Boolean,
    override val isAdmin: Boolean,
    override val isAdminPending: Boolean,
    override val isPending: Boolean,
    val isContactInfoVisible: Boolean,
    val isDobVerified: Boolean,
    val isProcessingNeeded: Boolean,
    val hasClubMembershipCard: Boolean,
    val defaultFields: DefaultMemberFields,
    val customFields: CustomMemberFields,
    val guardians: List<Guardian>,
    val subgroups: List<Subgroup>,
    val roles: List<GroupRole>
) : ProfileCascadeContext(), MembershipContext, Person.Colors, Parcelable {

    override val contextFirstName: String?
        get() = memberFirstName
    override val contextLastName: String?
        get() = memberLastName
    override val contextPhone: String?
        get() = memberPhone
    override val contextEmail: String?
        get() = memberEmail
    override val contextImageUrl: String?
        get() = memberImageUrl
    override val kind: Person.Kind
        get() = Person.Kind.MEMBERSHIP

    /**
     * Skipped when parcelling and rebuilt on first access after unparcelling;
     * LazyThreadSafetyMode.NONE adds no locking, so concurrent first reads may each compute it.
     * Example: subgroups with colors A and B give [A, B], while no subgroups give null rather than
     * an empty list.
     */
    @IgnoredOnParcel
    override val colors: List<Int>? by lazy(LazyThreadSafetyMode.NONE) {
        if (subgroups.isEmpty()) null else subgroups.map { it.color }
    }

    /**
     * Adds the member's own profile first, then each guardian's profile in guardian order,
     * skipping nulls; with no profiles at all the list is empty.
     */
    fun getProfiles(): List<Profile> {
        return buildList {
            profile?.let { add(it) }
            guardians.forEach { guardian -> guardian.profile?.let { add(it) } }
        }
    }

    /**
     * Only the presence of at least one guardian decides this; no age or date of birth is checked.
     */
    override val isChild: Boolean
        get() = guardians.isNotEmpty()
    override val isProfileContactVisible: Boolean
        get() = isContactInfoVisible
    /**
     * True if the inherited check passes for the membership itself or if any guardian is
     * contactable, so a member without contact details can still count through a guardian.
     */
    override val isContactable: Boolean
        get() = super.isContactable || guardians.any { it.isContactable }

    override val contextId: String
        get() = id

    companion object {

        /**
         * Every parameter has a default, so callers override only what differs; the alias,
         * registered contact and image parameters fill the member-prefixed fields, and
         * createdEpochMillis defaults to the current clock time.
         */
        fun mock(
            id: String = "mock-membership-id",
            groupId: String = "mock-group-id",
            profile: Profile? = Profile(
                "mock-profile-id",
                "John",
                "Doe",
                phoneNumber = "+1234567890",
                email = "john.doe@example.com"
            ),
            firstNameAlias: String? = null,
            lastNameAlias: String? = null,
            registeredPhone: String? = null,
            registeredEmail: String? = null,
            imageUrl: String? = null,
            createdEpochMillis: Long = System.currentTimeMillis(),
            isSelf: Boolean = true,
            isBehalf: Boolean = false,
            isMember: Boolean = true,
            isAdmin: Boolean = true,
            isAdminPending: Boolean = false,
            isPending: Boolean = false,
            isContactInfoVisible: Boolean = true,
            isDobVerified: Boolean = false,
            isProcessingNeeded: Boolean = true,
            hasClubMembershipCard: Boolean = false,
            defaultFields: DefaultMemberFields = DefaultMemberFields(),
            customFields: CustomMemberFields = CustomMemberFields(),
            guardians: List<Guardian> = emptyList(),
            subgroups: List<Subgroup> = emptyList(),
            roles: List<GroupRole> = emptyList(),
        ): Membership {
            return Membership(
                id = id,
                groupId = groupId,
                profile = profile,
                memberFirstName = firstNameAlias,
                memberLastName = lastNameAlias,
                memberPhone = registeredPhone,
                memberEmail = registeredEmail,
                memberImageUrl = imageUrl,
                createdEpochMillis = createdEpochMillis,
                isSelf = isSelf,
                isBehalf = isBehalf,
                isMember = isMember,
                isAdmin = isAdmin,
                isAdminPending = isAdminPending,
                isPending = isPending,
                isContactInfoVisible = isContactInfoVisible,
                isDobVerified = isDobVerified,
                isProcessingNeeded = isProcessingNeeded,
                hasClubMembershipCard = hasClubMembershipCard,
                defaultFields = defaultFields,
                customFields = customFields,
                guardians = guardians,
                subgroups = subgroups,
                roles = roles
            )
        }
    }
}
