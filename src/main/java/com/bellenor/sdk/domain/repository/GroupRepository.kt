/*
 * Declares the contract for reading, watching and changing groups, subgroups, roles, member
 * fields, memberships, guardians, invites and signups. Members come in two styles: suspend
 * functions that do a one-shot read or write and return when finished, and plain functions that
 * return a kotlinx Flow for callers to collect over time. Many reads exist as a query and observe
 * pair over the same id and element type. Most calls are keyed by a String groupId, while several
 * membership lookups take only a membershipId or requestId. Exports write into a caller-supplied
 * File and report through an optional Ktor ProgressListener.
 */
package com.bellenor.sdk.domain.repository

import com.bellenor.sdk.domain.model.Gender
import com.bellenor.sdk.domain.model.group.Address
import com.bellenor.sdk.domain.model.group.CoreMemberFieldDef
import com.bellenor.sdk.domain.model.group.CustomMemberFieldDef
import com.bellenor.sdk.domain.model.group.EditedCustomMemberFieldDef
import com.bellenor.sdk.domain.model.group.EditedGuardian
import com.bellenor.sdk.domain.model.group.EditedMembership
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.model.group.GroupChange
import com.bellenor.sdk.domain.model.group.GroupInvite
import com.bellenor.sdk.domain.model.group.GroupLeaveInfo
import com.bellenor.sdk.domain.model.group.GroupMemberFieldsDef
import com.bellenor.sdk.domain.model.group.GroupOnboarding
import com.bellenor.sdk.domain.model.group.GroupPermission
import com.bellenor.sdk.domain.model.group.GroupRole
import com.bellenor.sdk.domain.model.group.GroupSignup
import com.bellenor.sdk.domain.model.group.GroupSignupMemberMatch
import com.bellenor.sdk.domain.model.group.GroupSignupRequest
import com.bellenor.sdk.domain.model.group.GroupSummaryWithFavorite
import com.bellenor.sdk.domain.model.group.GroupSummaryWithFieldsDef
import com.bellenor.sdk.domain.model.group.GuardianFor
import com.bellenor.sdk.domain.model.group.MainGroupSummary
import com.bellenor.sdk.domain.model.group.MemberField
import com.bellenor.sdk.domain.model.group.MemberFieldPermission
import com.bellenor.sdk.domain.model.group.Membership
import com.bellenor.sdk.domain.model.group.MembershipIdsAndMissingSponds
import com.bellenor.sdk.domain.model.group.MembershipRequest
import com.bellenor.sdk.domain.model.group.MissingSponds
import com.bellenor.sdk.domain.model.group.NewGroup
import com.bellenor.sdk.domain.model.group.NewSubgroup
import com.bellenor.sdk.domain.model.group.SharedGroupInfo
import com.bellenor.sdk.domain.model.group.Subgroup
import com.bellenor.sdk.domain.model.group.SubgroupChange
import com.bellenor.sdk.domain.model.payout.PayoutAccount
import com.bellenor.sdk.domain.model.profile.ProfileContext

import io.ktor.client.content.ProgressListener

import java.io.File
import java.util.Comparator

import kotlinx.coroutines.flow.Flow

/**
 * No member has a body, so an implementing class must override all of them. Kotlin overrides
 * inherit the default argument values declared here and may not redeclare them.
 */
interface GroupRepository {
    // Group Management
    suspend fun refreshGroups()
    suspend fun refreshDirtyGroups()
    suspend fun refreshGroupSignups()
    suspend fun refreshGroupInvites()
    suspend fun refreshGroupFavorites()
    /**
     * callBeforeSave is an optional no-argument callback that defaults to null, so callers may
     * omit it.
     */
    suspend fun refreshGroup(groupId: String, callBeforeSave: (() -> Unit)? = null)
    suspend fun markGroupAsDirty(groupId: String)
    /**
     * Building the Flow is not a suspend call. Its element type is nullable, so an emission can be
     * null without ending the stream.
     */
    fun observeGroup(groupId: String): Flow<Group?>
    suspend fun queryGroup(groupId: String): Group?
    fun observeAllGroups(): Flow<Map<String, Group>>
    fun observeAllSubgroups(): Flow<Map<String, Subgroup>>
    /**
     * entrance defaults to null. The created Group is returned to the caller rather than only
     * emitted through the observe streams.
     */
    suspend fun createGroup(group: NewGroup, entrance: String? = null): Group
    suspend fun changeGroup(groupId: String, change: GroupChange)
    suspend fun deleteGroup(groupId: String)
    suspend fun leaveGroup(groupId: String)
    suspend fun shareContactInfo(groupId: String, isShared: Boolean)
    /**
     * subgroupId defaults to null. This lets the same favorite calls take either a groupId alone
     * or a groupId together with a subgroupId.
     */
    suspend fun isFavorite(groupId: String, subgroupId: String? = null): Boolean
    fun observeFavorite(groupId: String, subgroupId: String? = null): Flow<Boolean>
    suspend fun addFavorite(groupId: String, subgroupId: String? = null)
    suspend fun deleteFavorite(groupId: String, subgroupId: String? = null)
    suspend fun startGroupWizard(groupId: String)
    suspend fun closeGroupWizard(groupId: String)
    /**
     * The step number and the last-step flag are passed separately, so the caller decides which
     * step counts as last.
     */
    suspend fun updateGroupWizardStep(groupId: String, step: Int, isLastStep: Boolean)
    suspend fun closeGroupWelcomeMessage(groupId: String)
    fun observeGroupOnboarding(groupId: String): Flow<GroupOnboarding?>
    suspend fun queryGroupOnboarding(groupId: String): GroupOnboarding?
    suspend fun queryGroupActivity(groupId: String): String?
    suspend fun queryGroupActivities(): List<String>?
    suspend fun tryRefreshTopGroupActivities()
    /**
     * The list inside the Flow is nullable, so an emitted null stays distinct from an emitted
     * empty list.
     */
    fun observeTopGroupActivities(): Flow<List<String>?>

    // Subgroup Management
    suspend fun createSubgroup(groupId: String, subgroup: NewSubgroup): Subgroup
    /**
     * A subgroup is addressed by both its groupId and its subgroupId.
     */
    suspend fun changeSubgroup(groupId: String, subgroupId: String, change: SubgroupChange)
    suspend fun deleteSubgroup(groupId: String, subgroupId: String)
    fun observeSubgroups(groupId: String): Flow<List<Subgroup>>

    // Group Management for Finance
    suspend fun queryPayoutAccounts(groupId: String): List<PayoutAccount>
    fun observePayoutAccounts(groupId: String): Flow<List<PayoutAccount>>

    // Group Roles Management
    suspend fun addGroupRole(
        groupId: String,
        name: String,
        permissions: Set<GroupPermission>
    ): GroupRole

    /**
     * Unlike addGroupRole, name and permissions are nullable here, so a call may pass only one of
     * them. The meaning of null is left to the implementation.
     */
    suspend fun changeGroupRole(
        groupId: String,
        roleId: String,
        name: String?,
        permissions: Set<GroupPermission>?
    )

    suspend fun deleteGroupRole(groupId: String, roleId: String)
    fun observeRoles(groupId: String): Flow<List<GroupRole>>
    suspend fun isGroupRoleInUse(groupId: String, roleId: String): Boolean
    suspend fun changeGuardianPermissions(groupId: String, permissions: Set<GroupPermission>)
    suspend fun changeMemberPermissions(groupId: String, permissions: Set<GroupPermission>)
    /**
     * Overload for core fields, selected by a CoreMemberFieldDef.Type and a MemberFieldPermission.
     * It returns Unit, unlike the String-keyed overload below.
     */
    suspend fun changeMemberFieldDef(
        groupId: String,
        fieldType: CoreMemberFieldDef.Type,
        permission: MemberFieldPermission
    )

    /**
     * Overload for custom fields, selected by a String fieldId. It returns the resulting
     * CustomMemberFieldDef. Kotlin picks between the two overloads from the argument types.
     */
    suspend fun changeMemberFieldDef(
        groupId: String,
        fieldId: String,
        fieldDef: EditedCustomMemberFieldDef
    ): CustomMemberFieldDef

    suspend fun createMemberFieldDef(
        groupId: String,
        fieldDef: EditedCustomMemberFieldDef
    ): CustomMemberFieldDef

    suspend fun deleteMemberFieldDef(groupId: String, fieldId: String)

    /**
     * fieldIds is a List rather than a Set, so the caller's order and any repeated ids reach the
     * implementation unchanged.
     */
    suspend fun reorderMemberFieldDefs(
        groupId: String,
        fieldIds: List<String>
    ): List<CustomMemberFieldDef>

    fun observeFieldsDef(groupId: String): Flow<GroupMemberFieldsDef>
    suspend fun enableGroupLink(groupId: String): String
    suspend fun disableGroupLink(groupId: String)
    fun observeGroupNameMap(): Flow<Map<String, String>>
    /**
     * comparator is nullable. Passing null supplies no java.util.Comparator for the summaries.
     */
    fun observeMainGroupSummaries(
        comparator: Comparator<MainGroupSummary>?
    ): Flow<List<MainGroupSummary>>

    /**
     * Both color lookups return List<Int>. One is keyed by a group and profile pair, the other by
     * a membershipId alone.
     */
    suspend fun querySubgroupColorsByProfileId(groupId: String, profileId: String): List<Int>
    suspend fun querySubgroupColorsByMembershipId(membershipId: String): List<Int>
    /**
     * The count is emitted as Int?, so a null emission is distinct from zero.
     */
    fun observeMembersCount(groupId: String, subgroupId: String): Flow<Int?>
    fun observeGroupSummary(groupId: String): Flow<MainGroupSummary?>
    fun observeGroupSummaryWithFavorites(
        comparator: Comparator<GroupSummaryWithFavorite>?
    ): Flow<List<GroupSummaryWithFavorite>>

    fun observeGroupSummaryWithFieldsDef(groupId: String): Flow<GroupSummaryWithFieldsDef?>
    suspend fun queryGroupSummary(groupId: String): MainGroupSummary?
    suspend fun queryGroupName(groupId: String): String

    /**
     * The file at destFile is written by the implementation. progressListener is nullable, so
     * callers may pass null.
     */
    suspend fun exportMembers(groupId: String, destFile: File, progressListener: ProgressListener?)
    /**
     * bellenorIds is a Set, so duplicate ids cannot be passed.
     */
    suspend fun exportMatchResult(
        groupId: String,
        bellenorIds: Set<String>,
        destFile: File,
        progressListener: ProgressListener?
    )

    suspend fun exportAttendance(
        groupId: String,
        bellenorIds: Set<String>,
        destFile: File,
        progressListener: ProgressListener?
    )

    // Member Management
    fun observeProfiles(groupId: String, profileIds: Set<String>): Flow<Map<String, ProfileContext>?>
    /**
     * Both the whole map and its presence are typed nullable. Each key maps to a list of
     * GuardianFor.Child.
     */
    fun observeChildren(groupId: String): Flow<Map<String, List<GuardianFor.Child>>?>

    // Membership CRUD
    suspend fun addMembership(groupId: String, membership: EditedMembership): Membership
    /**
     * Takes the same EditedMembership input as addMembership and also returns a Membership.
     */
    suspend fun updateMembership(groupId: String, membership: EditedMembership): Membership
    suspend fun deleteMembership(groupId: String, membershipId: String)
    suspend fun checkMembershipExists(membershipId: String): Boolean
    /**
     * The return type is non-null, so unlike queryGroup this call cannot report absence by
     * returning null. checkMembershipExists gives a Boolean answer.
     */
    suspend fun queryMembership(membershipId: String): Membership
    fun observeMembership(membershipId: String): Flow<Membership?>

    // Membership Attributes
    suspend fun updateMemberAddress(groupId: String, memberId: String, address: Address)
    suspend fun updateMemberCountry(groupId: String, memberId: String, iso3CountryCode: String)
    suspend fun updateMemberDob(groupId: String, memberId: String, dateOfBirth: String)
    suspend fun updateMemberGender(groupId: String, memberId: String, gender: Gender)
    suspend fun updateMemberNationality(
        groupId: String,
        memberId: String,
        iso3CountryCode: String
    )

    /**
     * field is nullable and star-projected, so a MemberField with any type argument can be passed,
     * as can null.
     */
    suspend fun updateMemberField(
        groupId: String,
        memberId: String,
        fieldId: String,
        field: MemberField<*>?
    )

    /**
     * imageUrl is nullable, so null is an accepted argument.
     */
    suspend fun updateMemberImage(groupId: String, memberId: String, imageUrl: String?)
    suspend fun sendWebLinkToImportMembers(groupId: String, email: String)
    suspend fun registerEmailForGroupCreationDisabled(email: String)
    suspend fun markMembersProcessed(groupId: String)
    suspend fun markMemberProcessed(groupId: String, memberId: String)

    // Membership Management
    suspend fun inviteToApp(groupId: String, text: String, profileIds: Set<String>)
    /**
     * Takes members and subgroups as Sets. includeMainGroup is a separate flag next to
     * subgroupIds.
     */
    suspend fun queryMissingSponds(
        groupId: String,
        memberIds: Set<String>,
        subgroupIds: Set<String>,
        includeMainGroup: Boolean
    ): MissingSponds

    /**
     * Takes membershipIds and profileIds side by side. The result type carries membership ids
     * together with MissingSponds.
     */
    suspend fun addMembershipsToSubgroup(
        groupId: String,
        subgroupId: String,
        membershipIds: Set<String>,
        profileIds: Set<String>
    ): MembershipIdsAndMissingSponds

    suspend fun queryMembershipRequest(requestId: String): MembershipRequest?
    fun observeMembershipRequests(groupId: String): Flow<List<MembershipRequest>>
    /**
     * subgroupIds defaults to null, so callers may approve without naming subgroups. The resulting
     * Membership is returned.
     */
    suspend fun approveMembershipRequest(
        groupId: String,
        requestId: String,
        subgroupIds: Set<String>? = null
    ): Membership

    suspend fun rejectMembershipRequest(groupId: String, requestId: String)

    /**
     * subgroupIds defaults to null here and in observeMemberships. onlyAdmins defaults to false.
     */
    suspend fun queryMemberships(groupId: String, subgroupIds: Set<String>? = null): List<Membership>

    fun observeMemberships(
        groupId: String,
        subgroupIds: Set<String>? = null,
        onlyAdmins: Boolean = false
    ): Flow<List<Membership>>

    suspend fun queryProfile(groupId: String, profileId: String): ProfileContext?

    // Guardian Management
    fun observeIsGuardian(): Flow<Boolean>
    /**
     * addGuardian and updateGuardian both take an EditedGuardian and return the Membership
     * identified by membershipId.
     */
    suspend fun addGuardian(
        groupId: String,
        membershipId: String,
        guardian: EditedGuardian
    ): Membership

    suspend fun updateGuardian(
        groupId: String,
        membershipId: String,
        guardian: EditedGuardian
    ): Membership

    // Group Leave Management
    suspend fun queryGroupLeaveInfo(groupId: String): GroupLeaveInfo?

    // Group Invitation Management
    suspend fun queryGroupInvite(groupId: String): GroupInvite?
    fun observeGroupInvites(): Flow<List<GroupInvite>>
    /**
     * Contact sharing is decided as part of accepting. This is separate from the shareContactInfo
     * call, which takes an existing groupId.
     */
    suspend fun acceptGroupInvite(groupId: String, shareContactInfo: Boolean)
    suspend fun declineGroupInvite(groupId: String)

    // Group Signup Management
    suspend fun querySharedGroupInfo(signupCode: String): SharedGroupInfo
    fun observeGroupSignups(): Flow<List<GroupSignup>>
    /**
     * Returns a List, which may be empty, of matches for the given name under a signup code.
     */
    suspend fun findGroupSignupMemberMatches(
        signupCode: String,
        name: String
    ): List<GroupSignupMemberMatch>

    /**
     * Signups are keyed by signupCode rather than groupId. The created GroupSignup is returned.
     */
    suspend fun signupGroup(signupCode: String, request: GroupSignupRequest): GroupSignup
    /**
     * Cancelling needs both the signupCode and the signup's own id.
     */
    suspend fun cancelGroupSignup(signupCode: String, id: String)
    suspend fun generateGroupSignupLink(groupId: String): String
}
