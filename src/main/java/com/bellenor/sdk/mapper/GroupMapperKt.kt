/*
 * Converts group-related data between domain models and legacy entities. Subgroups map both ways,
 * while groups and group types map only to the legacy form. Legacy memberships and guardians
 * become editable domain objects. Each function builds a new object from its receiver's fields,
 * and the membership mapping also takes separate subgroup and role lists whose ids are gathered
 * into sets.
 */
package com.bellenor.sdk.mapper

import com.bellenor.model.entities.GroupSummary
import com.bellenor.model.entities.Guardian
import com.bellenor.sdk.domain.model.Gender
import com.bellenor.sdk.domain.model.group.EditableMembership
import com.bellenor.sdk.domain.model.group.EditedGuardian
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.model.group.Subgroup
import java.util.Objects

/**
 * Copies the domain subgroup field by field, with id and groupId becoming gid and groupGid.
 */
public fun Subgroup.toLegacy(): com.bellenor.model.entities.Subgroup = com.bellenor.model.entities.Subgroup().also {
    it.gid = id
    it.groupGid = groupId
    it.name = name
    it.imageUrl = imageUrl
    it.color = color
    it.isJoined = isJoined
}

/**
 * Objects.requireNonNull throws NullPointerException if gid, groupGid or name is null, so a legacy
 * subgroup missing any of them cannot be mapped. imageUrl and color may be null and pass through
 * unchanged.
 */
public fun com.bellenor.model.entities.Subgroup.toDomain(): Subgroup = Subgroup(
    id = Objects.requireNonNull(gid),
    groupId = Objects.requireNonNull(groupGid),
    name = Objects.requireNonNull(name),
    imageUrl = imageUrl,
    color = color,
    isJoined = isJoined,
)

/**
 * Several fields change name in the legacy form. For example, contactPersonId becomes
 * contactPersonGid, createdEpochMillis becomes createdTimestamp, isMyContactInfoShared becomes
 * isSharedContactInfo, isSmsNagAllowed becomes isAllowSmsNag, and canAdminsAddMembers becomes
 * isAdminsCanAddMembers.
 */
public fun Group.toLegacy(): GroupSummary = GroupSummary().also {
    it.gid = id
    it.type = type
    it.name = name
    it.description = description
    it.welcomeMessage = welcomeMessage
    it.imageUrl = imageUrl
    it.activity = activity
    it.signupUrl = signupUrl
    it.signupCode = signupCode
    it.countryCode = countryCode
    it.contactPersonGid = contactPersonId
    it.clubGid = clubId
    it.clubName = clubName
    it.clubLogo = clubLogo
    it.chatAgeLimit = chatAgeLimit
    it.createdTimestamp = createdEpochMillis
    it.primaryContactType = primaryContactType
    it.eventVisibility = eventVisibility
    it.isClientOutOfDate = isClientOutOfDate
    it.isAllowSmsNag = isSmsNagAllowed
    it.isBonusEnabled = isBonusEnabled
    it.isContactInfoHidden = isContactInfoHidden
    it.isSharedContactInfo = isMyContactInfoShared
    it.allowPrivatePayoutAccounts = isPrivatePayoutAccountsAllowed
    it.isAdminsCanAddMembers = canAdminsAddMembers
    it.isMember = isMember
    it.isAdmin = isAdmin
    it.isGuardian = isGuardian
    it.isChild = isChild
    it.allMembersCount = allMembersCount
    it.allAdminsCount = allAdminsCount
    it.pendingMembersCount = pendingMembersCount
    it.pendingAdminsCount = pendingAdminsCount
    it.subgroupsCount = subgroupsCount
    it.myDateOfBirth = myDateOfBirth
    // From here down, the permission flags are passed through setter methods rather than by
    // property assignment.
    it.setCanViewAllContent(canViewAllContent)
    it.setCanManageMembers(canManageMembers)
    it.setCanManageAdmins(canManageAdmins)
    it.setCanManageSettings(canManageSettings)
    it.setCanManageFiles(canManageFiles)
    it.setCanManageFundraisers(canManageFundraisers)
    it.setCanManageEvents(canManageEvents)
    it.setCanManagePosts(canManagePosts)
    it.setCanManagePolls(canManagePolls)
    it.setCanManagePayments(canManagePayments)
    it.setCanPublishEvents(canPublishEvents)
    it.setCanPublishPosts(canPublishPosts)
    it.setCanPublishPolls(canPublishPolls)
    it.setCanPublishPayments(canPublishPayments)
    it.setCanBypassChatAgeLimit(canBypassChatAgeLimit)
}

/**
 * The guardian's alias first and last names become the editable first and last name, and gid
 * becomes id.
 */
public fun Guardian.toEditable(): EditedGuardian = EditedGuardian(
    id = gid,
    firstName = aliasFirstName,
    lastName = aliasLastName,
    phoneNumber = phoneNumber,
    email = email,
)

/**
 * An empty gid marks the membership as new. Subgroup and role ids are collected into sets, so
 * duplicates collapse. A null list gives an empty set, for example two subgroups with gid "a"
 * yield {"a"}. Null guardians give an empty list.
 */
public fun com.bellenor.model.entities.Membership.toEditable(
    subgroups: List<com.bellenor.model.entities.Subgroup>?,
    roles: List<com.bellenor.model.entities.GroupRole>?,
): EditableMembership = EditableMembership(
    isNewEntity = gid.isEmpty(),
    id = gid,
    profile = null,
    firstName = aliasFirstName,
    lastName = aliasLastName,
    phoneNumber = phoneNumber,
    email = email,
    dateOfBirth = dateOfBirth,
    address = address,
    gender = Gender.parse(gender),
    country = country,
    nationality = nationality,
    fields = fields,
    subgroupIds = subgroups?.map { it.gid }?.toSet().orEmpty(),
    roleIds = roles?.map { it.roleGid }?.toSet().orEmpty(),
    guardians = guardians?.map { it.toEditable() }.orEmpty(),
    isMember = isMember,
)

/**
 * Looks up the legacy group type from the domain type's protocol integer code through
 * fromProtocolInt.
 */
public fun com.bellenor.sdk.domain.model.group.GroupType.toLegacy(): com.bellenor.db.schema.type.GroupType = com.bellenor.db.schema.type.GroupType.fromProtocolInt(code)
