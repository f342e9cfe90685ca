/*
 * Exposes group operations (memberships, subgroups, roles, guardians, member fields, task
 * templates, invite links and group settings) as one class over the shared session controller.
 * Each method builds one command object from its arguments and hands it to the inherited schedule.
 * Methods taking a UiCompletionCallback return a CancelHandle at once. Suspend methods return the
 * command's result directly, and a few reach it by wrapping the callback form in asCoroutine. Some
 * methods first shape their input: they map a null gid to an empty string, copy permissions into a
 * set, build a one-field Group with an update flag, or compute a bit mask of attributes to change.
 */
package com.bellenor.controller.api

import com.bellenor.controller.ServiceCore
import android.net.Uri

import com.bellenor.controller.CancelHandle
import com.bellenor.controller.DefaultErrorListener
import com.bellenor.controller.UiCompletionCallback
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.business.commands.group.AddGroupMembersCommand
import com.bellenor.controller.business.commands.group.AddGroupRoleCommand
import com.bellenor.controller.business.commands.group.AddMemberGuardianCommand
import com.bellenor.controller.business.commands.group.AddMembershipAsAdminCommand
import com.bellenor.controller.business.commands.group.AddMembershipAsMemberCommand
import com.bellenor.controller.business.commands.group.AddMembershipCommand
import com.bellenor.controller.business.commands.group.AddSubgroupCommand
import com.bellenor.controller.business.commands.group.AddSubgroupMembershipsCommand
import com.bellenor.controller.business.commands.group.ApproveMembershipRequestCommand
import com.bellenor.controller.business.commands.group.BulkInviteGroupSpondsCommand
import com.bellenor.controller.business.commands.group.ChangeGroupCommand
import com.bellenor.controller.business.commands.group.ChangeGroupPrimaryContactCommand
import com.bellenor.controller.business.commands.group.ChangeGroupRoleCommand
import com.bellenor.controller.business.commands.group.CheckHasGroupsCommand
import com.bellenor.controller.business.commands.group.CreateGroupTaskTemplateCommand
import com.bellenor.controller.business.commands.group.CreateMemberFieldCommand
import com.bellenor.controller.business.commands.group.DeleteGroupTaskTemplatesCommand
import com.bellenor.controller.business.commands.group.DeleteMemberFieldCommand
import com.bellenor.controller.business.commands.group.DeleteMembershipCommand
import com.bellenor.controller.business.commands.group.DisableGroupLinkCommand
import com.bellenor.controller.business.commands.group.EnableGroupLinkCommand
import com.bellenor.controller.business.commands.group.FindExistingMembershipsCommand
import com.bellenor.controller.business.commands.group.GenerateInviteMemberLinkCommand
import com.bellenor.controller.business.commands.group.MarkMembersProcessedCommand
import com.bellenor.controller.business.commands.group.RegisterEmailForGroupCreationDisabledCommand
import com.bellenor.controller.business.commands.group.RejectMembershipRequestCommand
import com.bellenor.controller.business.commands.group.RemoveGroupRoleCommand
import com.bellenor.controller.business.commands.group.RemoveMembershipAsAdminCommand
import com.bellenor.controller.business.commands.group.RemoveMembershipAsMemberCommand
import com.bellenor.controller.business.commands.group.RemoveSubgroupCommand
import com.bellenor.controller.business.commands.group.RemoveSubgroupMembershipCommand
import com.bellenor.controller.business.commands.group.ReorderMemberFieldsCommand
import com.bellenor.controller.business.commands.group.RetrieveGroupActivityTypesCommand
import com.bellenor.controller.business.commands.group.RetrieveGroupAdminsCommand
import com.bellenor.controller.business.commands.group.RetrieveGroupFromSignupCodeCommand
import com.bellenor.controller.business.commands.group.RetrieveGroupLeaveInfoCommand
import com.bellenor.controller.business.commands.group.RetrieveGroupTaskTemplatesCommand
import com.bellenor.controller.business.commands.group.RetrieveMemberMissingSpondsCommand
import com.bellenor.controller.business.commands.group.SendAppInvitationCommand
import com.bellenor.controller.business.commands.group.SendWebLinkToImportMembersCommand
import com.bellenor.controller.business.commands.group.SendWebLinkToScheduleEventsCommand
import com.bellenor.controller.business.commands.group.SetGroupFavoriteCommand
import com.bellenor.controller.business.commands.group.SetMemberAvatarCommand
import com.bellenor.controller.business.commands.group.ShareContactInfoInGroupCommand
import com.bellenor.controller.business.commands.group.UpdateGroupTaskTemplateCommand
import com.bellenor.controller.business.commands.group.UpdateGuardianCommand
import com.bellenor.controller.business.commands.group.UpdateMemberAddressCommand
import com.bellenor.controller.business.commands.group.UpdateMemberCountryCommand
import com.bellenor.controller.business.commands.group.UpdateMemberDobCommand
import com.bellenor.controller.business.commands.group.UpdateMemberFieldCommand
import com.bellenor.controller.business.commands.group.UpdateMemberFieldPermissionCommand
import com.bellenor.controller.business.commands.group.UpdateMemberFieldValueCommand
import com.bellenor.controller.business.commands.group.UpdateMemberGenderCommand
import com.bellenor.controller.business.commands.group.UpdateMemberNationalityCommand
import com.bellenor.controller.business.commands.group.UpdateMembershipCommand
import com.bellenor.controller.results.AddMembershipAsMemberResult
import com.bellenor.controller.results.AddMembershipResult
import com.bellenor.controller.results.AddSubgroupMembershipsResult
import com.bellenor.controller.results.ApproveMembershipRequestResult
import com.bellenor.controller.engine.BellenorError
import com.bellenor.controller.results.CheckHasGroupsResult
import com.bellenor.controller.results.FindExistingMembershipsResult
import com.bellenor.controller.results.RetrieveMissingSpondsResult
import com.bellenor.controller.results.UpdateMembershipResult
import com.bellenor.db.schema.type.BellenorTaskType
import com.bellenor.db.schema.type.PrimaryContactType
import com.bellenor.model.entities.Group
import com.bellenor.model.entities.GroupRole
import com.bellenor.model.entities.Guardian
import com.bellenor.model.entities.Membership
import com.bellenor.model.entities.Profile
import com.bellenor.model.entities.Subgroup
import com.bellenor.model.pojo.BulkInviteRequest
import com.bellenor.model.pojo.GroupLeaveInfo
import com.bellenor.model.pojo.GroupTaskTemplate
import com.bellenor.model.pojo.OpenGroup
import com.bellenor.model.pojo.ProfileIdentity
import com.bellenor.sdk.domain.model.group.Address
import com.bellenor.sdk.domain.model.group.CoreMemberFieldDef
import com.bellenor.sdk.domain.model.group.CustomMemberFieldDef
import com.bellenor.sdk.domain.model.group.GroupType
import com.bellenor.sdk.domain.model.group.GroupPermission
import com.bellenor.sdk.domain.model.group.MemberFieldPermission
import com.bellenor.sdk.domain.sync.SyncManager

/**
 * The constructor parameters are plain parameters, not properties, so every method body's use of
 * controller resolves to the property inherited from CoreApi, which receives the same value here.
 */
class GroupApi(
    controller: SessionController,
    defaultErrorListener: DefaultErrorListener?,
) : CoreApi(controller, defaultErrorListener) {

    /**
     * Unlike the other commands here, AddGroupMembersCommand is built without the controller, and
     * its callback is typed Unit rather than Void?.
     */
    fun addGroupMemberships(groupGid: String, members: List<ProfileIdentity>, callback: UiCompletionCallback<Unit>?): CancelHandle {
        return schedule(AddGroupMembersCommand(groupGid, members), callback)
    }

    /**
     * A null permissions collection becomes an empty set, so the command never receives null.
     * Copying into a new HashSet also collapses duplicates: passing [X, X] yields {X}.
     */
    suspend fun addGroupRole(groupGid: String, name: String, permissions: Collection<GroupPermission>?): GroupRole? {

        return schedule(AddGroupRoleCommand(controller, groupGid, name, HashSet(permissions ?: emptyList())))
    }

    /**
     * Callback form of adding a guardian. The suspend overload below builds the identical command,
     * so both behave alike apart from how the result is delivered.
     */
    fun addMemberGuardian(
        groupGid: String?,
        memberGid: String?,
        guardian: Guardian?,
        callback: UiCompletionCallback<Void?>?
    ): CancelHandle {
        return schedule(AddMemberGuardianCommand(controller, groupGid, memberGid, guardian), callback)
    }

    suspend fun addMemberGuardian(
        groupGid: String?,
        memberGid: String?,
        guardian: Guardian?,
    ): Void? {

        // asCoroutine supplies a callback, and the lambda schedules the command with it, so the
        // suspend caller resumes with the callback's Void? result.
        return asCoroutine { callback ->

            schedule(AddMemberGuardianCommand(controller, groupGid, memberGid, guardian), callback)
        }
    }

    /**
     * subgroups and roles go to the command unchanged, nulls included. The callback receives an
     * AddMembershipResult, which may be null.
     */
    fun addMembership(
        groupGid: String?,
        member: Membership?,
        subgroups: Collection<String?>?,
        roles: Collection<String?>?,
        callback: UiCompletionCallback<AddMembershipResult?>?,
    ): CancelHandle {
        return schedule(AddMembershipCommand(controller, groupGid, member, subgroups, roles), callback)
    }

    /**
     * The admin variant takes adminRoles and has no group gid parameter, so memberGid alone
     * identifies the membership.
     */
    fun addMembershipAsAdmin(
        memberGid: String?,
        subgroupGids: Collection<String?>?,
        adminRoles: Collection<String?>?,
        callback: UiCompletionCallback<Void?>?,
    ): CancelHandle {
        return schedule(AddMembershipAsAdminCommand(controller, memberGid, subgroupGids, adminRoles), callback)
    }

    /**
     * Same shape as the admin variant minus the roles. Its callback reports an
     * AddMembershipAsMemberResult rather than Void?.
     */
    fun addMembershipAsMember(
        memberGid: String?,
        subgroupGids: Collection<String?>?,
        callback: UiCompletionCallback<AddMembershipAsMemberResult?>?,
    ): CancelHandle {
        return schedule(AddMembershipAsMemberCommand(controller, memberGid, subgroupGids), callback)
    }

    /**
     * memberIds may be null and is passed through as is. The returned Subgroup is whatever the
     * command produces, not the argument object.
     */
    suspend fun addSubgroup(groupGid: String, subgroup: Subgroup, memberIds: Collection<String?>?): Subgroup {
        return schedule(AddSubgroupCommand(controller, groupGid, subgroup, memberIds))
    }

    /**
     * Both membershipGids and profileGids are forwarded together, so existing memberships and
     * profiles can be added to the subgroup in one command.
     */
    suspend fun addSubgroupMemberships(
        groupGid: String?,
        subgroupGid: String?,
        membershipGids: Collection<String?>?,
        profileGids: Collection<String?>?,
    ): AddSubgroupMembershipsResult {
        return schedule(AddSubgroupMembershipsCommand(controller, groupGid, subgroupGid, membershipGids, profileGids))
    }

    /**
     * The subgroups set is passed by reference to the command, not copied.
     */
    suspend fun approveMembershipRequest(
        membershipRequestGid: String?,
        subgroups: MutableSet<String?>?
    ): ApproveMembershipRequestResult? {
        return schedule(ApproveMembershipRequestCommand(controller, membershipRequestGid, subgroups))
    }

    fun bulkInviteGroupSponds(
        groupGid: String?,
        requests: List<BulkInviteRequest?>?,
        callback: UiCompletionCallback<Void?>?,
    ): CancelHandle {
        return schedule(BulkInviteGroupSpondsCommand(controller, groupGid, requests), callback)
    }

    /**
     * A fresh Group carries only the new activity. UPDATE_FIELD_ACTIVITY names the single field
     * the command is asked to change, so every other field of this blank Group stays at its
     * defaults.
     */
    fun changeGroupActivity(groupGid: String?, activity: String?, callback: UiCompletionCallback<Void?>?): CancelHandle {
        val group = Group().apply { this.activity = activity }
        return schedule(ChangeGroupCommand(controller, groupGid, group, ChangeGroupCommand.UPDATE_FIELD_ACTIVITY), callback)
    }

    fun changeGroupPrimaryContact(groupGid: String?, type: PrimaryContactType?, callback: UiCompletionCallback<Void?>?): CancelHandle =
        schedule(ChangeGroupPrimaryContactCommand(controller, groupGid, type), callback)

    /**
     * The age screen works with the schema's GroupType; the group entity holds the SDK's, matched by
     * protocol value.
     */
    fun changeGroupType(
        groupGid: String?,
        type: com.bellenor.db.schema.type.GroupType,
        callback: UiCompletionCallback<Void?>?,
    ): CancelHandle {
        // The schema type is converted through its protocol integer. A schema value whose
        // toProtocolInt() is n becomes the SDK GroupType that fromProtocolInt(n) returns. As with
        // the activity change, only this field is set and UPDATE_FIELD_TYPE selects it.
        val group = Group().apply { this.type = GroupType.fromProtocolInt(type.toProtocolInt()) }
        return schedule(ChangeGroupCommand(controller, groupGid, group, ChangeGroupCommand.UPDATE_FIELD_TYPE), callback)
    }

    /**
     * Permissions are normalised exactly as in addGroupRole: null becomes an empty set and
     * duplicates collapse. The command's result is discarded, so the function returns Unit.
     */
    suspend fun changeGroupRole(
        groupGid: String,
        roleGid: String,
        name: String,
        permissions: Collection<GroupPermission>?,
    ) {
        schedule(ChangeGroupRoleCommand(controller, groupGid, roleGid, name, HashSet(permissions ?: emptyList())))
    }

    fun changeGuardian(guardian: Guardian?, callback: UiCompletionCallback<Void?>?): CancelHandle {

        // Reuses the guardian update command with UPDATE_FIELD_ALL. Only the guardian is taken
        // from the caller.
        return schedule(UpdateGuardianCommand(controller, guardian, UpdateGuardianCommand.UPDATE_FIELD_ALL), callback)
    }

    /**
     * Suspends until the command completes, with no callback or cancel handle.
     */
    suspend fun checkHasGroups(): CheckHasGroupsResult = schedule(CheckHasGroupsCommand(controller))

    /**
     * createGroup's hooks: groupGid stays empty until the group exists, and onCompleted comes last.
     */
    open class DefaultGroupCreationListener {
        // @JvmField exposes groupGid to Java as a plain public field without a getter or setter,
        // so Java listeners read and write it directly.
        @JvmField
        var groupGid: String = ""

        // Every hook defaults to doing nothing, so a subclass overrides only the failures it cares
        // about.
        open fun onCreateGroupFailed(error: BellenorError) {}

        open fun onSetGroupImageFailed(error: BellenorError) {}

        open fun onAddGroupMembersFailed(error: BellenorError) {}

        // This is the only hook whose error parameter is nullable.
        open fun onCompleted(error: BellenorError?) {}
    }

    suspend fun createGroupTaskTemplate(groupGid: String, template: GroupTaskTemplate): GroupTaskTemplate? {
        return schedule(CreateGroupTaskTemplateCommand(controller, groupGid, template))
    }

    suspend fun createMemberField(groupGid: String, fieldDef: CustomMemberFieldDef) {

        schedule(CreateMemberFieldCommand(controller, groupGid, fieldDef))
    }

    /**
     * The whole set of template ids goes to the command in one call.
     */
    suspend fun deleteGroupTaskTemplates(groupGid: String, templateIds: Set<String>) {

        schedule(DeleteGroupTaskTemplatesCommand(controller, groupGid, templateIds))
    }

    suspend fun deleteMemberField(groupGid: String, fieldGid: String) {

        schedule(DeleteMemberFieldCommand(controller, groupGid, fieldGid))
    }

    suspend fun deleteMembership(memberGid: String) {

        schedule(DeleteMembershipCommand(controller, memberGid))
    }

    /**
     * A null groupGid is replaced by an empty string before the command is built, so the command
     * always receives a non-null String.
     */
    suspend fun disableGroupLink(groupGid: String?) {

        schedule(DisableGroupLinkCommand(controller, groupGid ?: ""))
    }

    /**
     * Applies the same null-to-empty substitution as disableGroupLink, then returns the command's
     * String? result.
     */
    suspend fun enableGroupLink(groupGid: String?): String? {

        return schedule(EnableGroupLinkCommand(controller, groupGid ?: ""))
    }

    /**
     * subgroupGid is nullable, and favorite chooses whether the flag is set or cleared.
     */
    fun favoriteGroup(groupGid: String?, subgroupGid: String?, favorite: Boolean, callback: UiCompletionCallback<Void?>?): CancelHandle {

        return schedule(SetGroupFavoriteCommand(controller, groupGid, subgroupGid, favorite), callback)
    }

    /**
     * The function is named findExistingMembers, but it schedules FindExistingMembershipsCommand
     * and returns its result type.
     */
    suspend fun findExistingMembers(
        signupCode: String?,
        name: String?,
    ): FindExistingMembershipsResult {

        return schedule(FindExistingMembershipsCommand(controller, signupCode, name))
    }

    /**
     * The callback receives the command's String? result.
     */
    fun generateInviteMemberLink(
        groupGid: String?,
        callback: UiCompletionCallback<String?>?
    ): CancelHandle {
        return schedule(GenerateInviteMemberLinkCommand(controller, groupGid), callback)
    }

    /**
     * Wraps the one gid in a single-element set and delegates to the collection overload, so both
     * share one code path. The declared return type is nullable even though the delegate returns a
     * non-null handle.
     */
    fun markMemberProcessed(groupGid: String?, memberGid: String, callback: UiCompletionCallback<Void?>?): CancelHandle? {

        return markMembersProcessed(groupGid, setOf(memberGid), callback)
    }

    /**
     * memberGids may be null. In that case the command receives null rather than an empty
     * collection.
     */
    fun markMembersProcessed(groupGid: String?, memberGids: Collection<String?>?, callback: UiCompletionCallback<Void?>?): CancelHandle {

        return schedule(MarkMembersProcessedCommand(controller, groupGid, memberGids), callback)
    }

    /**
     * Delegates with an explicit null member list, which the collection overload forwards to
     * MarkMembersProcessedCommand unchanged.
     */
    fun markMembersProcessed(groupGid: String?, callback: UiCompletionCallback<Void?>?): CancelHandle? {

        return markMembersProcessed(groupGid, null, callback)
    }

    suspend fun registerEmailForGroupCreationDisabled(email: String) {

        schedule(RegisterEmailForGroupCreationDisabledCommand(controller, email))
    }

    suspend fun rejectMembershipRequest(membershipRequestGid: String?) {
        schedule(RejectMembershipRequestCommand(controller, membershipRequestGid))
    }

    suspend fun removeGroupRole(groupGid: String, roleGid: String) {

        schedule(RemoveGroupRoleCommand(controller, groupGid, roleGid))
    }

    suspend fun removeMembershipAsAdmin(memberGid: String) {

        schedule(RemoveMembershipAsAdminCommand(controller, memberGid))
    }

    suspend fun removeMembershipAsMember(memberGid: String) {

        schedule(RemoveMembershipAsMemberCommand(controller, memberGid))
    }

    suspend fun removeMembershipFromSubgroup(memberGid: String, subgroupGid: String) {

        schedule(RemoveSubgroupMembershipCommand(controller, memberGid, subgroupGid))
    }

    suspend fun removeSubgroup(subgroupGid: String) {
        schedule(RemoveSubgroupCommand(controller, subgroupGid))
    }

    /**
     * The order of fieldGids is passed to the command as is. The returned list comes from the
     * command and may be null or contain null entries.
     */
    suspend fun reorderMemberFields(groupGid: String, fieldGids: List<String>): List<CustomMemberFieldDef?>? {

        return schedule(ReorderMemberFieldsCommand(controller, groupGid, fieldGids))
    }

    /**
     * Callback-only form; the callback receives an ArrayList of activity names as strings.
     */
    fun retrieveGroupActivityTypes(callback: UiCompletionCallback<ArrayList<String>>?): CancelHandle =
        schedule(RetrieveGroupActivityTypesCommand(controller), callback)

    /**
     * This lookup is keyed by signupCode rather than by a group gid.
     */
    fun retrieveGroupAdmins(
        signupCode: String?,
        callback: UiCompletionCallback<ArrayList<Profile>>?,
    ): CancelHandle {

        return schedule(RetrieveGroupAdminsCommand(controller, signupCode), callback)
    }

    suspend fun retrieveGroupFromSignupCode(code: String): OpenGroup? {

        return schedule(RetrieveGroupFromSignupCodeCommand(controller, code))
    }

    suspend fun retrieveGroupLeaveInfo(groupGid: String): GroupLeaveInfo? {

        return schedule(RetrieveGroupLeaveInfoCommand(controller, groupGid))
    }

    suspend fun retrieveGroupTaskTemplates(groupGid: String, type: BellenorTaskType?): ArrayList<GroupTaskTemplate>? {

        return schedule(RetrieveGroupTaskTemplatesCommand(controller, groupGid, type))
    }

    /**
     * includeMainGroup is passed alongside the subgroup and member filters, both of which may be
     * null.
     */
    fun retrieveMissingSponds(
        groupGid: String?,
        subgroupGids: Collection<String?>?,
        memberGids: Collection<String?>?,
        includeMainGroup: Boolean,
        callback: UiCompletionCallback<RetrieveMissingSpondsResult?>?,
    ): CancelHandle {
        return schedule(RetrieveMemberMissingSpondsCommand(controller, groupGid, subgroupGids, memberGids, includeMainGroup), callback)
    }

    fun sendAppInvitation(
        groupGid: String?,
        text: String?,
        recipientGids: List<String?>?,
        callback: UiCompletionCallback<Void?>?,
    ): CancelHandle {
        return schedule(SendAppInvitationCommand(controller, groupGid, text, recipientGids), callback)
    }

    suspend fun sendWebLinkToImportMembers(groupGid: String?, email: String?) {

        schedule(SendWebLinkToImportMembersCommand(controller, groupGid, email))
    }

    suspend fun sendWebLinkToScheduleEvents(email: String, groupGid: String?, subgroupGid: String?) {

        schedule(SendWebLinkToScheduleEventsCommand(controller, email, groupGid, subgroupGid))
    }

    /**
     * A null uri is forwarded to the command as is. The callback is typed Unit.
     */
    fun setMemberAvatar(memberGid: String, uri: Uri?, callback: UiCompletionCallback<Unit>?): CancelHandle {

        return schedule(SetMemberAvatarCommand(controller, memberGid, uri), callback)
    }

    suspend fun shareContactInfoInGroup(groupGid: String, shareContactInfo: Boolean) {

        schedule(ShareContactInfoInGroupCommand(controller, groupGid, shareContactInfo))
    }

    /**
     * Does not go through schedule. It asks SyncManager to run the sync named by this key and
     * returns at once, with no result, callback or cancel handle.
     */
    fun syncGroupInvitations() {

        SyncManager.trigger("SyncGroupInvitations")
    }

    suspend fun updateGroupTaskTemplate(groupGid: String, template: GroupTaskTemplate): GroupTaskTemplate? {
        return schedule(UpdateGroupTaskTemplateCommand(controller, groupGid, template))
    }

    suspend fun updateMemberAddress(groupGid: String, memberGid: String, address: Address) {

        schedule(UpdateMemberAddressCommand(controller, groupGid, memberGid, address))
    }

    suspend fun updateMemberCountry(groupGid: String, memberGid: String, country: String) {

        schedule(UpdateMemberCountryCommand(controller, groupGid, memberGid, country))
    }

    /**
     * Uses asCoroutine around the callback form, like addMemberGuardian, so the caller gets the
     * callback's Void? result. dateOfBirth is passed on as a nullable String.
     */
    suspend fun updateMemberDob(groupGid: String?, memberGid: String?, dateOfBirth: String?): Void? {

        return asCoroutine { callback ->

            schedule(UpdateMemberDobCommand(controller, groupGid, memberGid, dateOfBirth), callback)
        }
    }

    suspend fun updateMemberField(groupGid: String, fieldDef: CustomMemberFieldDef) {

        schedule(UpdateMemberFieldCommand(controller, groupGid, fieldDef))
    }

    /**
     * This targets a core field type, unlike updateMemberField, which takes a custom field
     * definition.
     */
    suspend fun updateMemberFieldPermission(
        groupGid: String,
        field: CoreMemberFieldDef.Type,
        permission: MemberFieldPermission,
    ) {

        schedule(UpdateMemberFieldPermissionCommand(controller, groupGid, field, permission))
    }

    /**
     * fieldValue is typed Any? and forwarded untouched, so any type checking of the value is left
     * to UpdateMemberFieldValueCommand.
     */
    suspend fun updateMemberFieldValue(
        groupGid: String?,
        memberGid: String?,
        fieldGid: String?,
        fieldValue: Any?,
    ): Void? {

        return asCoroutine { callback ->

            schedule(UpdateMemberFieldValueCommand(controller, groupGid, memberGid, fieldGid, fieldValue), callback)
        }
    }

    suspend fun updateMemberGender(groupGid: String, memberGid: String, gender: String) {

        schedule(UpdateMemberGenderCommand(controller, groupGid, memberGid, gender))
    }

    suspend fun updateMemberNationality(groupGid: String, memberGid: String, country: String) {

        schedule((UpdateMemberNationalityCommand(controller, groupGid, memberGid, country)))
    }

    /**
     * The mask starts with every bit set except UPDATE_FIELD_AS_MEMBER. A bit is then cleared for
     * each of subgroups and roles that is null. For example, non-null subgroups with null roles
     * gives (UPDATE_FIELD_AS_MEMBER.inv() and UPDATE_FIELD_ADMIN_ROLES.inv()).
     */
    fun updateMembership(
        member: Membership?,
        subgroups: Collection<String?>?,
        roles: Collection<String?>?,
        callback: UiCompletionCallback<UpdateMembershipResult?>?,
    ): CancelHandle {

        // Bit mask of the membership attributes to update; subgroup and role flags are cleared when not given
        var changedAttributes = UpdateMembershipCommand.UPDATE_FIELD_AS_MEMBER.inv()
        // Every bit is set except UPDATE_FIELD_AS_MEMBER. With both subgroups and roles null, the
        // subgroup and admin-role bits are cleared too. With both given, the mask stays as it is.
        if (subgroups == null) {
            // Clearing uses and with the inverted flag, so bits already cleared stay cleared and
            // the other bits are kept.
            changedAttributes = changedAttributes and UpdateMembershipCommand.UPDATE_FIELD_SUBGROUPS.inv()
        }
        // This is checked separately from subgroups, so each flag is cleared on its own: a null
        // roles with non-null subgroups clears only UPDATE_FIELD_ADMIN_ROLES.
        if (roles == null) {
            changedAttributes = changedAttributes and UpdateMembershipCommand.UPDATE_FIELD_ADMIN_ROLES.inv()
        }

        // subgroups and roles reach the command unchanged, even when null, alongside the mask. The
        // final argument is null when subgroups is null and false otherwise; for example,
        // subgroups = [] gives false.
        return schedule(UpdateMembershipCommand(controller, member, subgroups, roles, changedAttributes,
            if (subgroups == null) null else false), callback)
    }
}

/** The app's one GroupApi, on ServiceCore's controller; made on first use. */
val groupApi: GroupApi by lazy { GroupApi(ServiceCore.controller, ServiceCore.defaultErrorListener) }
