package com.bellenor.sdk.data.mapper

import android.graphics.Color

import com.bellenor.sdk.data.database.model.DbGroup
import com.bellenor.sdk.data.database.model.DbGroupFavorite
import com.bellenor.sdk.data.database.model.DbGroupInvite
import com.bellenor.sdk.data.database.model.DbGroupInviteWithProfile
import com.bellenor.sdk.data.database.model.DbGroupOverview
import com.bellenor.sdk.data.database.model.DbGroupPayoutAccount
import com.bellenor.sdk.data.database.model.DbGroupRole
import com.bellenor.sdk.data.database.model.DbGroupSignup
import com.bellenor.sdk.data.database.model.DbGroupWithRelations
import com.bellenor.sdk.data.database.model.DbGuardian
import com.bellenor.sdk.data.database.model.DbGuardianJoinedProfile
import com.bellenor.sdk.data.database.model.DbGuardianWithProfile
import com.bellenor.sdk.data.database.model.DbMemberFieldsDef
import com.bellenor.sdk.data.database.model.DbMembership
import com.bellenor.sdk.data.database.model.DbMembershipJoinedProfile
import com.bellenor.sdk.data.database.model.DbMembershipRequest
import com.bellenor.sdk.data.database.model.DbMembershipRoleRelation
import com.bellenor.sdk.data.database.model.DbMembershipWithProfile
import com.bellenor.sdk.data.database.model.DbMembershipWithRelations
import com.bellenor.sdk.data.database.model.DbProfile
import com.bellenor.sdk.data.database.model.DbSubgroup
import com.bellenor.sdk.data.database.model.DbSubgroupMembershipRelation
import com.bellenor.sdk.data.database.model.DbSubgroupOverview
import com.bellenor.sdk.data.network.model.group.ApiCoreMemberFieldDef
import com.bellenor.sdk.data.network.model.group.ApiCustomMemberFieldDef
import com.bellenor.sdk.data.network.model.group.ApiDefaultMemberFieldsDef
import com.bellenor.sdk.data.network.model.group.ApiGroup
import com.bellenor.sdk.data.network.model.group.ApiGroupFavorite
import com.bellenor.sdk.data.network.model.group.ApiGroupInvite
import com.bellenor.sdk.data.network.model.group.ApiGroupRole
import com.bellenor.sdk.data.network.model.group.ApiGroupSignup
import com.bellenor.sdk.data.network.model.group.ApiGroupSignupMemberMatch
import com.bellenor.sdk.data.network.model.group.ApiGuardian
import com.bellenor.sdk.data.network.model.group.ApiMembership
import com.bellenor.sdk.data.network.model.group.ApiMembershipRequest
import com.bellenor.sdk.data.network.model.group.ApiSharedGroupInfo
import com.bellenor.sdk.data.network.model.group.ApiSubgroup
import com.bellenor.sdk.domain.model.group.Address
import com.bellenor.sdk.domain.model.group.CoreMemberFieldDef
import com.bellenor.sdk.domain.model.group.CustomMemberFieldDef
import com.bellenor.sdk.domain.model.group.CustomMemberFields
import com.bellenor.sdk.domain.model.group.DefaultMemberFields
import com.bellenor.sdk.domain.model.group.DefaultMemberFieldsDef
import com.bellenor.sdk.domain.model.group.EventVisibility
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.model.group.GroupInvite
import com.bellenor.sdk.domain.model.group.GroupMemberFieldsDef
import com.bellenor.sdk.domain.model.group.GroupPermission
import com.bellenor.sdk.domain.model.group.GroupPermissions
import com.bellenor.sdk.domain.model.group.GroupRole
import com.bellenor.sdk.domain.model.group.GroupRoleType
import com.bellenor.sdk.domain.model.group.GroupSignup
import com.bellenor.sdk.domain.model.group.GroupSignupMemberMatch
import com.bellenor.sdk.domain.model.group.Guardian
import com.bellenor.sdk.domain.model.group.MemberFieldPermission
import com.bellenor.sdk.domain.model.group.MemberFieldSource
import com.bellenor.sdk.domain.model.group.MemberFieldType
import com.bellenor.sdk.domain.model.group.MemberFieldVisibility
import com.bellenor.sdk.domain.model.group.Membership
import com.bellenor.sdk.domain.model.group.MembershipProfile
import com.bellenor.sdk.domain.model.group.MembershipRequest
import com.bellenor.sdk.domain.model.group.PrimaryContactType
import com.bellenor.sdk.domain.model.group.SharedGroupInfo
import com.bellenor.sdk.domain.model.group.Subgroup
import com.bellenor.sdk.domain.model.profile.DirectProfileContext
import com.bellenor.sdk.domain.model.profile.Profile
import com.bellenor.sdk.domain.model.profile.ProfileContext

/**
 * Builds one role row by turning the API permission list into boolean flags. Publish flags come
 * straight from the list for any role type. Every manage flag, canViewAllContent and
 * canBypassChatAgeLimit also require an admin type. Example: a MEMBER role with [EVENTS, MEMBERS]
 * gets canPublishEvents true, while canManageEvents, canManageMembers and canViewAllContent stay
 * false. A CUSTOM_ADMIN role with the same list gets all four true.
 */
private fun createDbGroupRole(
    roleId: String,
    groupId: String,
    name: String,
    type: GroupRoleType,
    orderIndex: Int,
    permissions: List<ApiGroupRole.Permission>
): DbGroupRole {
    // Only SUPER_ADMIN and CUSTOM_ADMIN count as admin types. MEMBER and GUARDIAN roles therefore
    // can only ever get publish flags.
    val isAdminType = type == GroupRoleType.SUPER_ADMIN || type == GroupRoleType.CUSTOM_ADMIN
    // A single API permission feeds two flags: it sets the publish flag here and, for admins, the
    // matching manage flag further down.
    val publishEvents = ApiGroupRole.Permission.EVENTS.let(permissions::contains)
    val publishPosts = ApiGroupRole.Permission.POSTS.let(permissions::contains)
    val publishPolls = ApiGroupRole.Permission.POLLS.let(permissions::contains)
    val publishPayments = ApiGroupRole.Permission.PAYMENTS.let(permissions::contains)
    // Members, admins, settings, files, fundraisers and chat have no publish counterpart, so these
    // flags exist only for admin types.
    val canManageMembers =
        isAdminType && ApiGroupRole.Permission.MEMBERS.let(permissions::contains)
    val canManageAdmins =
        isAdminType && ApiGroupRole.Permission.ADMINS.let(permissions::contains)
    val canManageSettings =
        isAdminType && ApiGroupRole.Permission.SETTINGS.let(permissions::contains)
    val canManageFiles = isAdminType && ApiGroupRole.Permission.FILES.let(permissions::contains)
    val canManageFundraisers =
        isAdminType && ApiGroupRole.Permission.FUNDRAISERS.let(permissions::contains)
    // Manage flags for events, posts, polls and payments reuse the publish result. An admin
    // holding EVENTS can therefore both publish and manage events.
    val canManageEvents = isAdminType && publishEvents
    val canManagePosts = isAdminType && publishPosts
    val canManagePolls = isAdminType && publishPolls
    val canManagePayments = isAdminType && publishPayments
    // The CHAT permission is ignored unless the role is an admin type.
    val canBypassChatAgeLimit =
        isAdminType && ApiGroupRole.Permission.CHAT.let(permissions::contains)
    return DbGroupRole(
        roleId = roleId,
        groupId = groupId,
        name = name,
        type = type,
        orderIndex = orderIndex,
        canViewAllContent = isAdminType,
        canManageMembers = canManageMembers,
        canManageAdmins = canManageAdmins,
        canManageSettings = canManageSettings,
        canManageFiles = canManageFiles,
        canManageFundraisers = canManageFundraisers,
        canManageEvents = canManageEvents,
        canManagePosts = canManagePosts,
        canManagePolls = canManagePolls,
        canManagePayments = canManagePayments,
        canPublishEvents = publishEvents,
        canPublishPosts = publishPosts,
        canPublishPolls = publishPolls,
        canPublishPayments = publishPayments,
        canBypassChatAgeLimit = canBypassChatAgeLimit
    )
}

/**
 * Synthetic id of the implicit guardian role. For group "g1" it is "g1_guardian". toDbRoles uses
 * it for the role row and ApiMembership.toDb uses it for the relation, so both must keep using
 * this function.
 */
fun idOfGuardianRole(groupId: String): String = "${groupId}_guardian"

/**
 * Synthetic id of the implicit member role. For group "g1" it is "g1_member". It is shared by
 * toDbRoles and ApiMembership.toDb in the same way as the guardian id.
 */
fun idOfMemberRole(groupId: String): String = "${groupId}_member"

/**
 * Only the Guardian variant carries data (guardianFor); the other two map to the domain
 * singletons.
 */
fun ApiGroupInvite.Role.toDomain(): GroupInvite.Role = when (this) {
    is ApiGroupInvite.Role.Admin -> GroupInvite.Role.Admin
    is ApiGroupInvite.Role.Member -> GroupInvite.Role.Member
    is ApiGroupInvite.Role.Guardian -> GroupInvite.Role.Guardian(guardianFor)
}

/**
 * The mapping is many-to-one: each MANAGE_x/PUBLISH_x pair maps to the same API permission.
 * Converting back through createDbGroupRole then sets the publish flag for any role and the manage
 * flag only for admin types. Any GroupPermission not listed returns null, so callers must drop or
 * handle nulls.
 */
fun GroupPermission.toApi(): ApiGroupRole.Permission? = when (this) {
    GroupPermission.MANAGE_MEMBERS -> ApiGroupRole.Permission.MEMBERS
    GroupPermission.MANAGE_ADMINS -> ApiGroupRole.Permission.ADMINS
    GroupPermission.MANAGE_SETTINGS -> ApiGroupRole.Permission.SETTINGS
    GroupPermission.MANAGE_EVENTS, GroupPermission.PUBLISH_EVENTS -> ApiGroupRole.Permission.EVENTS
    GroupPermission.MANAGE_POSTS, GroupPermission.PUBLISH_POSTS -> ApiGroupRole.Permission.POSTS
    GroupPermission.MANAGE_POLLS, GroupPermission.PUBLISH_POLLS -> ApiGroupRole.Permission.POLLS
    GroupPermission.MANAGE_PAYMENTS, GroupPermission.PUBLISH_PAYMENTS -> ApiGroupRole.Permission.PAYMENTS
    GroupPermission.BYPASS_CHAT_AGE_LIMIT -> ApiGroupRole.Permission.CHAT
    GroupPermission.MANAGE_FILES -> ApiGroupRole.Permission.FILES
    GroupPermission.MANAGE_FUNDRAISERS -> ApiGroupRole.Permission.FUNDRAISERS
    else -> null
}

/**
 * Builds the guardian row together with its optional linked profile. The membershipId and groupId
 * come from the enclosing membership.
 */
fun ApiGuardian.toDb(
    myProfileId: String,
    groupId: String,
    membershipId: String
): DbGuardianWithProfile {
    // isSelf is true only when the guardian has a linked profile whose id equals myProfileId. With
    // no profile, null never equals the non-null myProfileId, so isSelf is false.
    val isSelf = profile?.id == myProfileId
    val guardianProfileId = profile?.id
    // The Elvis operator binds tighter than ||, so this reads as isSelf || (hasContactPoint or
    // false). A guardian with no profile who is not the current user gets false.
    val isContactInfoVisible = isSelf || profile?.hasContactPoint() ?: false
    return DbGuardianWithProfile(
        guardian = DbGuardian(
            id = id,
            groupId = groupId,
            membershipId = membershipId,
            profileId = guardianProfileId,
            firstName = firstName,
            lastName = lastName,
            phoneNumber = phoneNumber,
            email = email,
            isSelf = isSelf,
            isContactInfoVisible = isContactInfoVisible
        ),
        profile = profile?.toDb()
    )
}

/**
 * Flattens a whole group into database rows. profiles is an output list: the contact person and
 * every member and guardian profile are appended to it, and nothing is deduplicated here. The same
 * person linked twice, for example as guardian of two children, appears twice.
 */
fun ApiGroup.toDb(myProfileId: String, profiles: ArrayList<DbProfile>): DbGroupWithRelations {
    val groupId = id
    val memberships = ArrayList<DbMembership>()
    val guardians = ArrayList<DbGuardian>()
    val roleRelations = ArrayList<DbMembershipRoleRelation>()
    val subgroupRelations = ArrayList<DbSubgroupMembershipRelation>()
    // The contact person's profile is added before any member profiles. A null contact person adds
    // nothing.
    contactPerson?.toDb()?.also(profiles::add)
    // Each member contributes one membership plus its guardians, role relations and subgroup
    // relations, all gathered into the group-wide lists. A null members list leaves every one of
    // these lists empty.
    members?.forEach {
        val membershipWithRelations = it.toDb(myProfileId, groupId, profiles)
        memberships.add(membershipWithRelations.membership)
        guardians.addAll(membershipWithRelations.guardians)
        roleRelations.addAll(membershipWithRelations.membershipRoleRelations)
        subgroupRelations.addAll(membershipWithRelations.subgroupMembershipRelations)
    }
    // The remaining collections are derived from the group object itself and do not depend on the
    // members.
    return DbGroupWithRelations(
        group = toDbGroup(),
        fieldsDef = toDbMemberFieldsDef(),
        payoutAccounts = toDbPayoutAccounts(),
        membershipRequests = toDbMembershipRequests(),
        memberships = memberships,
        guardians = guardians,
        subgroups = toDbSubgroups(),
        roles = toDbRoles(),
        membershipRoleRelations = roleRelations,
        subgroupMembershipRelations = subgroupRelations
    )
}

/**
 * A null subGroupId is stored as an empty string, so the subgroupId column is never null.
 */
fun ApiGroupFavorite.toDb() = DbGroupFavorite(
    groupId = groupId,
    subgroupId = subGroupId ?: "",
    epochMillis = timestamp.toEpochMilliseconds()
)

/**
 * Invite roles are converted to domain roles before storage, so the row holds GroupInvite.Role
 * values rather than API ones.
 */
fun ApiGroupInvite.toDb(): DbGroupInviteWithProfile {
    val groupInvite = DbGroupInvite(
        groupId = id,
        groupName = name,
        groupType = type,
        description = description,
        imageUrl = imageUrl,
        activity = activity ?: "",
        countryCode = countryCode,
        contactPersonId = contactPerson?.id,
        isContactInfoHidden = contactInfoHidden,
        roles = roles.map(ApiGroupInvite.Role::toDomain)
    )
    // The contact person's profile row travels next to the invite. The invite itself keeps only
    // the contact person's id.
    return DbGroupInviteWithProfile(
        invite = groupInvite,
        contactPerson = contactPerson?.toDb()
    )
}

/**
 * Type and orderIndex are supplied by the caller. toDbRoles derives them from the role's position
 * in the API list.
 */
fun ApiGroupRole.toDb(groupId: String, type: GroupRoleType, orderIndex: Int) = createDbGroupRole(
    roleId = id,
    groupId = groupId,
    name = name,
    type = type,
    orderIndex = orderIndex,
    permissions = permissions
)

/**
 * Goes through the database row so the domain permissions are derived exactly as the stored ones
 * are.
 */
fun ApiGroupRole.toDomain(groupId: String, type: GroupRoleType, orderIndex: Int): GroupRole = createDbGroupRole(
    roleId = id,
    groupId = groupId,
    name = name,
    type = type,
    orderIndex = orderIndex,
    permissions = permissions
).toDomain()

/**
 * A null activity becomes an empty string; every other field is copied unchanged.
 */
fun ApiGroupSignup.toDomain() = GroupSignup(
    id = id,
    groupName = name,
    activity = activity ?: "",
    signupCode = signupCode,
    signupUrl = signupUrl,
    imageUrl = imageUrl,
    memberName = memberName
)

/**
 * Plain copy of the domain signup into its row; no defaults are applied here.
 */
fun GroupSignup.toDb() = DbGroupSignup(
    id = id,
    groupName = groupName,
    activity = activity,
    signupCode = signupCode,
    signupUrl = signupUrl,
    imageUrl = imageUrl,
    memberName = memberName
)

/**
 * A null image URL is stored as an empty string. If the color string cannot be parsed, for
 * whatever reason, runCatching turns the failure into 0 instead of throwing.
 */
fun ApiSubgroup.toDb(groupId: String) = DbSubgroup(
    id = id,
    groupId = groupId,
    name = name,
    imageUrl = imageUrl ?: "",
    color = runCatching { Color.parseColor(color) }.getOrDefault(0)
)

/**
 * An unparsable or missing address format becomes an empty list. Missing default field definitions
 * become a default DefaultMemberFieldsDef, and missing custom definitions become an empty list.
 */
fun ApiGroup.toDbMemberFieldsDef() = DbMemberFieldsDef(
    groupId = id,
    addressFormat = Address.Component.parse(addressFormat) ?: emptyList(),
    defaultFields = defaultFields?.toDomain() ?: DefaultMemberFieldsDef(),
    customFields = fieldDefs?.map(ApiCustomMemberFieldDef::toDomain) ?: emptyList()
)

/**
 * Passes the four stored values positionally, so the order must match the GroupMemberFieldsDef
 * constructor.
 */
fun DbMemberFieldsDef.toDomain() = GroupMemberFieldsDef(
    groupId,
    addressFormat,
    defaultFields,
    customFields
)

/**
 * A missing created time is stored as 0L. A missing primary contact type defaults to EMAIL and a
 * missing event visibility defaults to INVITEES. Only the contact person's id is stored here.
 */
fun ApiGroup.toDbGroup() = DbGroup(
    id = id,
    createdEpochMillis = createdTime?.toEpochMilliseconds() ?: 0L,
    type = type,
    organizationType = organizationType,
    name = name,
    imageUrl = imageUrl,
    activity = activity ?: "",
    signupUrl = signupUrl,
    signupCode = signupCode,
    countryCode = countryCode,
    description = description,
    welcomeMessage = welcomeMessage,
    isClientOutOfDate = clientOutOfDate,
    isSmsNagAllowed = allowSmsNag,
    isContactInfoHidden = contactInfoHidden,
    primaryContactType = primaryContact ?: PrimaryContactType.EMAIL,
    contactPersonId = contactPerson?.id,
    clubId = clubId,
    clubName = clubName,
    clubLogo = clubLogo,
    chatAgeLimit = chatAgeLimit,
    eventVisibility = eventVisibility ?: EventVisibility.INVITEES,
    isBonusEnabled = bonusEnabled,
    isMyContactInfoShared = shareContactInfo,
    isPrivatePayoutAccountsAllowed = allowPrivatePayoutAccounts,
    canAdminsAddMembers = adminsCanAddMembers
)

/**
 * Each request is tagged with this group's id. A null list gives an empty result.
 */
fun ApiGroup.toDbMembershipRequests(): List<DbMembershipRequest> =
    membershipRequests?.map { it.toDb(id) } ?: emptyList()

/**
 * Each payout account is tagged with this group's id. A null list gives an empty result.
 */
fun ApiGroup.toDbPayoutAccounts(): List<DbGroupPayoutAccount> =
    payoutAccounts?.map { it.toDb(id) } ?: emptyList()

/**
 * Role order is fixed: Member gets index 0, Guardian gets 1, and the API roles follow from 2. The
 * first API role is treated as SUPER_ADMIN and every later one as CUSTOM_ADMIN. Example: API roles
 * [A, B] give Member(0), Guardian(1), A as SUPER_ADMIN(2) and B as CUSTOM_ADMIN(3).
 */
fun ApiGroup.toDbRoles(): List<DbGroupRole> {
    val roles = ArrayList<DbGroupRole>()
    // Add default implicit roles:
    // Member
    var index = 0
    // The implicit member role takes its permissions from memberPermissions. Because MEMBER is not
    // an admin type, only its publish flags can be true.
    run {
        val memberRoleId = idOfMemberRole(groupId = id)
        val role = createDbGroupRole(
            roleId = memberRoleId,
            groupId = id,
            name = "Member",
            type = GroupRoleType.MEMBER,
            orderIndex = index++,
            permissions = memberPermissions ?: emptyList()
        )
        roles.add(role)
    }
    // Guardian
    run {
        // The implicit guardian role is built the same way from guardianPermissions, again with
        // publish flags only.
        val guardianRoleId = idOfGuardianRole(groupId = id)
        val role = createDbGroupRole(
            roleId = guardianRoleId,
            groupId = id,
            name = "Guardian",
            type = GroupRoleType.GUARDIAN,
            orderIndex = index++,
            permissions = guardianPermissions ?: emptyList()
        )
        roles.add(role)
    }
    // Super Admin and Custom Admin:
    roles.addAll(this.roles?.mapIndexed { i, role ->
        role.toDb(
            groupId = id,
            type = if (i == 0) GroupRoleType.SUPER_ADMIN else GroupRoleType.CUSTOM_ADMIN,
            orderIndex = index++
        )
    } ?: emptyList())
    // With no API roles the list still holds the two implicit roles.
    return roles
}

fun ApiGroup.toDbSubgroups(): List<DbSubgroup> =
    subGroups?.map { it.toDb(groupId = id) } ?: emptyList()

/**
 * Converts one member together with its relation rows. Guardians are built first because
 * toDbMembershipWithProfile needs them to compute isBehalf, isChild and isPending. Linked profiles
 * of both the guardians and the member are appended to profiles.
 */
fun ApiMembership.toDb(
    myProfileId: String,
    groupId: String,
    profiles: ArrayList<DbProfile>
): DbMembershipWithRelations {
    val membershipId = id
    val roleRelations = ArrayList<DbMembershipRoleRelation>()
    val subgroupRelations = ArrayList<DbSubgroupMembershipRelation>()
    // Each guardian profile is pushed to profiles, and only the guardian row is kept. A null
    // guardians list gives an empty list.
    val guardians = guardians?.map {
        val guardianWithProfile = it.toDb(myProfileId, groupId, membershipId)
        guardianWithProfile.profile?.also(profiles::add)
        guardianWithProfile.guardian
    } ?: emptyList()
    val membershipWithProfile = toDbMembershipWithProfile(
        myProfileId = myProfileId,
        groupId = groupId,
        guardians = guardians
    )
    // The member's own profile, when present, is added after its guardians' profiles.
    membershipWithProfile.profile?.also(profiles::add)
    val membership = membershipWithProfile.membership
    // Each explicit role id from the API becomes a relation. Its pending state is copied from the
    // membership's admin-pending flag.
    roles?.forEach {
        roleRelations.add(
            DbMembershipRoleRelation(
                membershipId = membershipId,
                roleId = it,
                groupId = groupId,
                isSelf = membership.isSelf,
                isPending = membership.isAdminPending
            )
        )
    }
    // && binds tighter than ||, so this reads as isMember || (isAdmin && !isAdminPending).
    // Example: the current user as a non-pending admin also gets the implicit member role. As a
    // pending admin, without isMember, the user gets only the pending explicit relations.
    if (membership.isSelf && (membership.isMember || membership.isAdmin && !membership.isAdminPending))
        roleRelations.add(
            DbMembershipRoleRelation(
                membershipId = membershipId,
                roleId = idOfMemberRole(groupId = groupId),
                groupId = groupId,
                isSelf = true,
                isPending = false
            )
        )
    // isBehalf without isSelf means one of the guardians is the current user. The implicit
    // guardian role is therefore recorded for the current user (isSelf true) on this child's
    // membership.
    if (!membership.isSelf && membership.isBehalf) {
        roleRelations.add(
            DbMembershipRoleRelation(
                membershipId = membershipId,
                roleId = idOfGuardianRole(groupId = groupId),
                groupId = groupId,
                isSelf = true,
                isPending = false
            )
        )
    }
    // Each subgroup id listed on the member becomes one subgroup-membership relation.
    subGroups?.forEach {
        subgroupRelations.add(
            DbSubgroupMembershipRelation(
                subgroupId = it,
                membershipId = membershipId,
                groupId = groupId
            )
        )
    }
    // The membership profile is not part of the result; it has already been added to profiles
    // above.
    return DbMembershipWithRelations(
        membership = membershipWithProfile.membership,
        guardians = guardians,
        membershipRoleRelations = roleRelations,
        subgroupMembershipRelations = subgroupRelations
    )
}

/**
 * Derives the membership row's status flags from the API data and the already-built guardian rows.
 */
fun ApiMembership.toDbMembershipWithProfile(
    myProfileId: String,
    groupId: String,
    guardians: List<DbGuardian>
): DbMembershipWithProfile {
    // Same rule as for guardians: without a linked profile, isSelf is false.
    val isSelf = profile?.id == myProfileId
    // The membership counts as "on behalf" when it is the current user's own or when the current
    // user is one of its guardians.
    val isBehalf = isSelf || guardians.any { it.isSelf }
    // Having any guardian at all marks the membership as a child's.
    val isChild = guardians.isNotEmpty()
    // Any role id at all, including a pending one, marks the membership as admin.
    val isAdmin = !roles.isNullOrEmpty()
    // Without a linked profile the membership is pending when it can be reached by phone or e-mail,
    // or when all of its guardians are pending as well
    val isPending = profile?.id.isNullOrEmpty() &&
        (!phoneNumber.isNullOrEmpty() || !email.isNullOrEmpty() ||
            guardians.isNotEmpty() && guardians.all { it.isPending })
    // `== true` makes a missing profile count as no contact point.
    val isContactInfoVisible = isSelf || profile?.hasContactPoint() == true
    // Arguments are positional, so their order must match the DbMembership constructor. The
    // address list is read by index 0 to 3, and indexes that are absent become null. A null
    // club-card flag is stored as false.
    val membership = DbMembership(
        id,
        groupId,
        profile?.id,
        firstName,
        lastName,
        phoneNumber,
        email,
        imageUrl,
        createdTime?.toEpochMilliseconds() ?: 0L,
        dateOfBirth,
        country,
        nationality,
        gender,
        address?.let { Address(it.getOrNull(0), it.getOrNull(1), it.getOrNull(2), it.getOrNull(3)) },
        fields,
        isSelf,
        isBehalf,
        isChild,
        respondent,
        isAdmin,
        pendingAdmin,
        isPending,
        isContactInfoVisible,
        verifiedDateOfBirth,
        needsProcessing,
        hasClubMembershipCard == true
    )
    // Returns the row paired with the member's own profile row, which is null when no profile is
    // linked.
    return DbMembershipWithProfile(membership, profile?.toDb())
}

/**
 * The related guardians, subgroups and roles are supplied by the caller, not read from this row.
 * Stored default fields are grouped into DefaultMemberFields, and null custom fields become an
 * empty CustomMemberFields.
 */
fun DbMembershipWithProfile.toDomain(
    guardians: List<Guardian>,
    subgroups: List<Subgroup>,
    roles: List<GroupRole>
) = Membership(
    membership.id,
    membership.groupId,
    profile?.toDomain(),
    membership.firstName,
    membership.lastName,
    membership.phoneNumber,
    membership.email,
    membership.imageUrl,
    membership.createdEpochMillis,
    membership.isSelf,
    membership.isBehalf,
    membership.isMember,
    membership.isAdmin,
    membership.isAdminPending,
    membership.isPending,
    membership.isContactInfoVisible,
    membership.isDobVerified,
    membership.isProcessingNeeded,
    membership.hasClubMembershipCard,
    DefaultMemberFields(
        dateOfBirth = membership.dateOfBirth,
        country = membership.country,
        nationality = membership.nationality,
        gender = membership.gender,
        address = membership.address
    ),
    membership.customFields ?: CustomMemberFields(),
    guardians,
    subgroups,
    roles
)

fun DbGuardianJoinedProfile.toGuardian() = Guardian(
    guardianId,
    membershipId,
    guardianFirstName,
    guardianLastName,
    guardianPhone,
    guardianEmail,
    isSelf,
    isContactInfoVisible,
    toProfile()
)

/**
 * The optional colors are passed through unchanged; the linked profile is converted only if
 * present.
 */
fun DbMembershipWithProfile.toMembershipProfile(colors: List<Int>? = null): MembershipProfile {
    val profile = profile?.toDomain()
    return MembershipProfile(
        membership.id,
        membership.firstName,
        membership.lastName,
        membership.phoneNumber,
        membership.email,
        membership.imageUrl,
        membership.isSelf,
        membership.isBehalf,
        membership.isAdmin,
        membership.isMember,
        membership.isChild,
        membership.isContactInfoVisible,
        isPending = membership.isPending,
        colors = colors,
        profile = profile
    )
}

/**
 * A null or empty profile id means the join found no profile, so no Profile is built.
 */
fun DbMembershipJoinedProfile.toProfile(): Profile? {
    if (profileId.isNullOrEmpty()) return null
    return Profile(
        profileId,
        profileFirstName,
        profileLastName,
        profileImageUrl,
        profilePhone,
        profileEmail,
        contactMethod,
        isUnableToReach
    )
}

/**
 * A membership row takes precedence; a profile on its own gives a DirectProfileContext; if both
 * are absent the result is null. Colors are looked up by membership id, so a missing map or entry
 * gives null colors.
 */
fun toProfileContext(
    dbProfile: DbProfile?,
    dbMembership: DbMembership?,
    membershipColors: Map<String, List<Int>>?
): ProfileContext? {
    val profile = dbProfile?.toDomain()
    if (dbMembership != null) {
        return MembershipProfile(
            dbMembership.id,
            dbMembership.firstName,
            dbMembership.lastName,
            dbMembership.phoneNumber,
            dbMembership.email,
            dbMembership.imageUrl,
            dbMembership.isSelf,
            dbMembership.isBehalf,
            dbMembership.isAdmin,
            dbMembership.isMember,
            dbMembership.isChild,
            dbMembership.isContactInfoVisible,
            isPending = dbMembership.isPending,
            colors = membershipColors?.get(dbMembership.id),
            profile = profile
        )
    }
    if (profile != null) {
        return DirectProfileContext(profile)
    }
    return null
}

/**
 * Same rule as for memberships: a null or empty joined profile id gives no Profile.
 */
fun DbGuardianJoinedProfile.toProfile(): Profile? {
    if (profileId.isNullOrEmpty()) return null
    return Profile(
        profileId,
        profileFirstName,
        profileLastName,
        profileImageUrl,
        profilePhone,
        profileEmail,
        contactMethod,
        isUnableToReach
    )
}

/**
 * Never returns null. A missing profile row is replaced by Profile(profileId), which carries only
 * the id. A guardian row takes precedence over a plain profile context.
 */
fun toProfileContext(profileId: String, dbProfile: DbProfile?, dbGuardian: DbGuardian?): ProfileContext {
    val profile = dbProfile?.toDomain() ?: Profile(profileId)
    if (dbGuardian != null) {
        return Guardian(
            dbGuardian.id,
            dbGuardian.membershipId,
            dbGuardian.firstName,
            dbGuardian.lastName,
            dbGuardian.phoneNumber,
            dbGuardian.email,
            dbGuardian.isSelf,
            dbGuardian.isContactInfoVisible,
            profile
        )
    }
    return DirectProfileContext(profile)
}

/**
 * Same mapping as the DbMembershipWithProfile version, but it reads the flattened join columns.
 */
fun DbMembershipJoinedProfile.toMembershipProfile(colors: List<Int>? = null): MembershipProfile {
    val profile = toProfile()
    return MembershipProfile(
        membershipId,
        membershipFirstName,
        membershipLastName,
        membershipPhone,
        membershipEmail,
        membershipImageUrl,
        isSelf,
        isBehalf,
        isAdmin,
        isMember,
        isChild,
        isContactInfoVisible,
        isPending = isPending,
        colors = colors,
        profile = profile
    )
}

/**
 * Every nullable text field becomes an empty string. An unparsable address format and missing
 * editable fields become empty lists.
 */
fun ApiSharedGroupInfo.toDomain() = SharedGroupInfo(
    type = type,
    name = name,
    welcomeMessage = welcomeMessage ?: "",
    imageUrl = imageUrl ?: "",
    activity = activity ?: "",
    signupUrl = signupUrl ?: "",
    signupCode = signupCode ?: "",
    countryCode = countryCode ?: "",
    canSetDob = canSetDob,
    canSetAddress = canSetAddress,
    canSetGender = canSetGender,
    canSetNationality = canSetNationality,
    canSetCountry = canSetCountry,
    isDobRequired = dobRequired,
    isAddressRequired = addressRequired,
    isGenderRequired = genderRequired,
    isNationalityRequired = nationalityRequired,
    isCountryRequired = countryRequired,
    isContactInfoHidden = contactInfoHidden,
    addressFormat = Address.Component.parse(addressFormat) ?: emptyList(),
    editableFields = editableFields?.map(ApiCustomMemberFieldDef::toDomain) ?: emptyList()
)

/**
 * Null custom fields become an empty CustomMemberFields and null guardians become an empty list.
 * The stored profile is passed through as is.
 */
fun DbMembershipRequest.toDomain() = MembershipRequest(
    id = id,
    groupId = groupId,
    membershipId = membershipId,
    defaultFields = DefaultMemberFields(
        dateOfBirth = dateOfBirth,
        country = country,
        nationality = nationality,
        gender = gender,
        address = address
    ),
    customFields = customFields ?: CustomMemberFields(),
    profile = profile,
    guardians = guardians ?: emptyList()
)

/**
 * The profile is optional and stays null when none is given.
 */
fun DbGuardian.toDomain(profile: DbProfile? = null) = Guardian(
    id,
    membershipId,
    firstName,
    lastName,
    phoneNumber,
    email,
    isSelf,
    isContactInfoVisible,
    profile?.toDomain()
)

fun DbGuardianWithProfile.toDomain() = guardian.toDomain(profile)

/**
 * Matches toGuardian above field for field.
 */
fun DbGuardianJoinedProfile.toDomain() = Guardian(
    guardianId,
    membershipId,
    guardianFirstName,
    guardianLastName,
    guardianPhone,
    guardianEmail,
    isSelf,
    isContactInfoVisible,
    toProfile()
)

/**
 * Positional copy; the order must match the Subgroup constructor.
 */
fun DbSubgroupOverview.toDomain() = Subgroup(
    id,
    groupId,
    name,
    imageUrl,
    color,
    isJoined
)

/**
 * Null stored roles become an empty list, and the contact person is converted only if present.
 */
fun DbGroupInviteWithProfile.toDomain() = GroupInvite(
    groupId = invite.groupId,
    groupName = invite.groupName,
    groupType = invite.groupType,
    description = invite.description,
    imageUrl = invite.imageUrl,
    activity = invite.activity,
    countryCode = invite.countryCode,
    contactPerson = contactPerson?.toDomain(),
    isContactInfoHidden = invite.isContactInfoHidden,
    roles = invite.roles ?: emptyList()
)

/**
 * The flat overview row is regrouped: the permission columns are collected into one
 * GroupPermissions and the remaining columns are copied by name.
 */
fun DbGroupOverview.toDomain() = Group(
    id = id,
    createdEpochMillis = createdEpochMillis,
    type = type,
    organizationType = organizationType,
    name = name,
    description = description,
    welcomeMessage = welcomeMessage,
    imageUrl = imageUrl,
    activity = activity,
    signupUrl = signupUrl,
    signupCode = signupCode,
    countryCode = countryCode,
    primaryContactType = primaryContactType,
    contactPersonId = contactPersonId,
    clubId = clubId,
    clubName = clubName,
    clubLogo = clubLogo,
    chatAgeLimit = chatAgeLimit,
    eventVisibility = eventVisibility,
    isClientOutOfDate = isClientOutOfDate,
    isSmsNagAllowed = isSmsNagAllowed,
    isBonusEnabled = isBonusEnabled,
    isContactInfoHidden = isContactInfoHidden,
    isMyContactInfoShared = isMyContactInfoShared,
    isPrivatePayoutAccountsAllowed = isPrivatePayoutAccountsAllowed,
    canAdminsAddMembers = canAdminsAddMembers,
    isMember = isMember,
    isAdmin = isAdmin,
    isGuardian = isGuardian,
    isChild = isChild,
    allMembersCount = allMembersCount,
    allAdminsCount = allAdminsCount,
    pendingMembersCount = pendingMembersCount,
    pendingAdminsCount = pendingAdminsCount,
    subgroupsCount = subgroupsCount,
    myDateOfBirth = myDateOfBirth,
    permissions = GroupPermissions(
        canViewAllContent = canViewAllContent,
        canManageMembers = canManageMembers,
        canManageAdmins = canManageAdmins,
        canManageSettings = canManageSettings,
        canManageFiles = canManageFiles,
        canManageFundraisers = canManageFundraisers,
        canManageEvents = canManageEvents,
        canManagePosts = canManagePosts,
        canManagePolls = canManagePolls,
        canManagePayments = canManagePayments,
        canPublishEvents = canPublishEvents,
        canPublishPosts = canPublishPosts,
        canPublishPolls = canPublishPolls,
        canPublishPayments = canPublishPayments,
        canBypassChatAgeLimit = canBypassChatAgeLimit
    )
)

/**
 * orderIndex is not carried into the domain role; only the identity, name, type and permission
 * flags are.
 */
fun DbGroupRole.toDomain() = GroupRole(
    roleId = roleId,
    groupId = groupId,
    name = name,
    type = type,
    permissions = GroupPermissions(
        canViewAllContent = canViewAllContent,
        canManageMembers = canManageMembers,
        canManageAdmins = canManageAdmins,
        canManageSettings = canManageSettings,
        canManageFiles = canManageFiles,
        canManageFundraisers = canManageFundraisers,
        canManageEvents = canManageEvents,
        canManagePosts = canManagePosts,
        canManagePolls = canManagePolls,
        canManagePayments = canManagePayments,
        canPublishEvents = canPublishEvents,
        canPublishPosts = canPublishPosts,
        canPublishPolls = canPublishPolls,
        canPublishPayments = canPublishPayments,
        canBypassChatAgeLimit = canBypassChatAgeLimit
    )
)

/**
 * Plain copy of the stored signup; no defaults are applied here.
 */
fun DbGroupSignup.toDomain() = GroupSignup(
    id = id,
    groupName = groupName,
    activity = activity,
    signupCode = signupCode,
    signupUrl = signupUrl,
    imageUrl = imageUrl,
    memberName = memberName
)

/**
 * A missing visibility defaults to ALL and a missing permission defaults to
 * ADMINS_AND_ADULT_MEMBERS.
 */
fun ApiCoreMemberFieldDef.toDomain() = CoreMemberFieldDef(
    visibility ?: MemberFieldVisibility.ALL,
    permission ?: MemberFieldPermission.ADMINS_AND_ADULT_MEMBERS,
    required,
    locked,
    enabled
)

/**
 * A missing id or name becomes an empty string. A missing type defaults to TEXT, a missing source
 * to GROUP, and visibility and permission take the same defaults as core fields.
 */
fun ApiCustomMemberFieldDef.toDomain() = CustomMemberFieldDef(
    id ?: "",
    name ?: "",
    type ?: MemberFieldType.TEXT,
    source ?: MemberFieldSource.GROUP,
    visibility ?: MemberFieldVisibility.ALL,
    permission ?: MemberFieldPermission.ADMINS_AND_ADULT_MEMBERS,
    required,
    locked,
    memberFieldOptions
)

/**
 * Each core field definition is optional; absent ones stay null in the result.
 */
fun ApiDefaultMemberFieldsDef.toDomain() = DefaultMemberFieldsDef(
    fieldMemberDob?.toDomain(),
    fieldMemberAddress?.toDomain(),
    fieldMemberGuardian?.toDomain(),
    fieldMemberCountry?.toDomain(),
    fieldMemberNationality?.toDomain(),
    fieldMemberGender?.toDomain(),
    fieldMemberBellenorId?.toDomain()
)

fun ApiMembershipRequest.toDb(groupId: String) = DbMembershipRequest(
    id = id,
    groupId = groupId,
    membershipId = groupMembershipId,
    dateOfBirth = dateOfBirth,
    country = country,
    nationality = nationality,
    gender = gender,
    address = Address.parse(address),
    customFields = fieldValues ?: CustomMemberFields(),
    profile = profile?.toDomain(),
    guardians = guardians?.map(ApiMembershipRequest.Profile::toDomain) ?: emptyList()
)

/**
 * Builds the domain request directly. Null field values become an empty CustomMemberFields and
 * null guardians become an empty list.
 */
fun ApiMembershipRequest.toDomain(groupId: String) = MembershipRequest(
    id = id,
    groupId = groupId,
    membershipId = groupMembershipId,
    defaultFields = DefaultMemberFields(
        dateOfBirth = dateOfBirth,
        country = country,
        nationality = nationality,
        gender = gender,
        address = Address.parse(address)
    ),
    customFields = fieldValues ?: CustomMemberFields(),
    profile = profile?.toDomain(),
    guardians = guardians?.map(ApiMembershipRequest.Profile::toDomain) ?: emptyList()
)

/**
 * Every nullable text field becomes an empty string, and creator is copied to isCreator.
 */
fun ApiMembershipRequest.Profile.toDomain() = MembershipRequest.Profile(
    id = id,
    firstName = firstName ?: "",
    lastName = lastName ?: "",
    phoneNumber = phoneNumber ?: "",
    email = email ?: "",
    imageUrl = imageUrl ?: "",
    isCreator = creator
)

/**
 * A null guardians list becomes an empty list.
 */
fun ApiGroupSignupMemberMatch.toDomain() = GroupSignupMemberMatch(
    name,
    guardians ?: emptyList(),
    groupMembershipId
)
