/*
 * Wraps the server's group endpoints as suspend functions. Each function hands a name string and a
 * relative path under core/v1 to one of the httpGet, httpPost, httpPut, httpDelete or download
 * helpers inherited from Api, often with a JSON body built in place from a domain model, and
 * returns the decoded response type. Functions that edit part of a resource only put keys for
 * values that are non-null, so only the values a caller actually set go over the wire. Member
 * value edits share putMemberValue, favorites share favoritePath, and every role permission set is
 * encoded through the same toJson extension. The class keeps no state of its own beyond the client
 * passed up to Api.
 */
package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.group.ApiCustomMemberFieldDef
import com.bellenor.sdk.data.network.model.group.ApiGroup
import com.bellenor.sdk.data.network.model.group.ApiGroupFavorite
import com.bellenor.sdk.data.network.model.group.ApiGroupInvite
import com.bellenor.sdk.data.network.model.group.ApiGroupRole
import com.bellenor.sdk.data.network.model.group.ApiGroupSignup
import com.bellenor.sdk.data.network.model.group.ApiGroupSignupMemberMatch
import com.bellenor.sdk.data.network.model.group.ApiMembership
import com.bellenor.sdk.data.network.model.group.ApiMissingSponds
import com.bellenor.sdk.data.network.model.group.ApiSharedGroupInfo
import com.bellenor.sdk.data.network.model.group.ApiSubgroup
import com.bellenor.sdk.domain.model.Gender
import com.bellenor.sdk.domain.model.group.Address
import com.bellenor.sdk.domain.model.group.CoreMemberFieldDef
import com.bellenor.sdk.domain.model.group.CustomMemberFields
import com.bellenor.sdk.domain.model.group.EditedCustomMemberFieldDef
import com.bellenor.sdk.domain.model.group.EditedGuardian
import com.bellenor.sdk.domain.model.group.EditedMembership
import com.bellenor.sdk.domain.model.group.GroupChange
import com.bellenor.sdk.domain.model.group.GroupLeaveInfo
import com.bellenor.sdk.domain.model.group.GroupSignupRequest
import com.bellenor.sdk.domain.model.group.MemberField
import com.bellenor.sdk.domain.model.group.MemberFieldPermission
import com.bellenor.sdk.domain.model.group.NewGroup
import com.bellenor.sdk.domain.model.group.NewSubgroup
import com.bellenor.sdk.domain.model.group.SubgroupChange
import com.bellenor.sdk.util.json.JSON
import com.bellenor.sdk.util.toColorString
import io.ktor.client.HttpClient
import io.ktor.client.content.ProgressListener
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod
import java.io.File
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

/**
 * Groups, their subgroups, members, guardians, roles, member fields, favorites, invitations and
 * signups.
 */
class GroupApi(httpClient: HttpClient) : Api(httpClient) {

    // region Groups

    suspend fun getGroups(): List<ApiGroup> = httpGet("GetGroups", "core/v1/groups")

    suspend fun getGroup(groupId: String): ApiGroup = httpGet("GetGroup", "core/v1/group/$groupId")

    /**
     * Unlike changeGroup, type, organizationType, name, description, welcomeMessage and
     * contactInfoHidden are put on every call; only activity and chatAgeLimit can be left out.
     */
    suspend fun createGroup(groupCreation: NewGroup): ApiGroup =
        httpPost("CreateGroup", "core/v1/group") {
            setBody(buildJsonObject {
                // The group type goes out as its protocol integer, while organizationType goes out
                // as the enum constant's name.
                put("type", groupCreation.type.toProtocolInt())
                put("organizationType", groupCreation.organizationType.name)
                put("name", groupCreation.name)
                put("description", groupCreation.description)
                put("welcomeMessage", groupCreation.welcomeMessage)
                groupCreation.activity?.let { put("activity", it) }
                // A limit of zero or below leaves the key out: chatAgeLimit 0 sends nothing, while
                // 13 sends "chatAgeLimit": 13.
                if (groupCreation.chatAgeLimit > 0) put("chatAgeLimit", groupCreation.chatAgeLimit)
                put("contactInfoHidden", groupCreation.isContactInfoHidden)
            })
        }

    /**
     * Sends only the fields that [change] sets.
     */
    suspend fun changeGroup(groupId: String, change: GroupChange): ApiGroup =
        httpPut("ChangeGroup", "core/v1/group/$groupId") {
            setBody(buildJsonObject {
                // Each let adds its key only when the property is non-null, so a GroupChange with
                // only name set produces {"name": ...}. Because nulls are skipped, this body can
                // never set a value to JSON null.
                change.type?.let { put("type", it.toProtocolInt()) }
                change.name?.let { put("name", it) }
                change.description?.let { put("description", it) }
                change.welcomeMessage?.let { put("welcomeMessage", it) }
                change.imageUrl?.let { put("imageUrl", it) }
                change.activity?.let { put("activity", it) }
                change.contactPersonId?.let { put("contactPersonId", it) }
                change.eventVisibility?.let { put("eventVisibility", it.name) }
                change.chatAgeLimit?.let { put("chatAgeLimit", it) }
                change.contactInfoHidden?.let { put("contactInfoHidden", it) }
            })
        }

    suspend fun deleteGroup(groupId: String): Unit = httpDelete("DeleteGroup", "core/v1/group/$groupId")

    /**
     * A PUT with no body; the group id in the path is the only input.
     */
    suspend fun leaveGroup(groupId: String): Unit = httpPut("LeaveGroup", "core/v1/group/$groupId/leave")

    /** What leaving the group would leave behind: groups it is contact of, sole guardianships and hostings. */
    suspend fun getGroupLeaveInfo(groupId: String): GroupLeaveInfo =
        httpGet("GetGroupLeaveInfo", "core/v1/group/$groupId/leaveInfo")

    /**
     * The list element type is nullable, so callers must handle null entries in the returned
     * activities.
     */
    suspend fun getGroupActivities(): List<String?> =
        httpGet("GetGroupActivityTypes", "core/v1/groups/group-activities")

    suspend fun shareContactInfo(groupId: String, enabled: Boolean): Unit =
        httpPut("ShareContactInfoInGroup", "core/v1/group/$groupId/shareContactInfo") {
            // The flag travels wrapped as {"value": enabled} rather than under its own key.
            setBody(buildJsonObject { put("value", enabled) })
        }

    suspend fun inviteToApp(groupId: String, text: String, profileIds: Set<String>): Unit =
        httpPost("SendAppInvitation", "core/v1/group/$groupId/inviteToApp") {
            setBody(buildJsonObject {
                put("text", text)
                // An empty set leaves the recipients key out entirely instead of sending an empty
                // array.
                if (profileIds.isNotEmpty()) putJsonArray("recipients") { profileIds.forEach { add(it) } }
            })
        }

    suspend fun sendWebLinkToImportMembers(groupId: String, email: String): Unit =
        httpPost("SendWebLinkToImportMembers", "core/v1/group/$groupId/sendWebLink") {
            setBody(buildJsonObject { put("email", email) })
        }

    /** Asks to be told by e-mail when group creation is possible again. */
    suspend fun registerEmailForGroupCreationDisabled(email: String): Unit =
        httpPost("RegisterEmailForGroupCreationDisabled", "core/v1/subscribe/2") {
            setBody(buildJsonObject { put("email", email) })
        }

    /**
     * The sponds and series of the group that the members have not been invited to yet.
     */
    suspend fun getMissingSponds(
        groupId: String,
        membershipIds: Set<String>,
        subgroupIds: Set<String>,
        subgroupsInclusive: Boolean,
    ): ApiMissingSponds =
        httpGet("GetMemberMissingSponds", "core/v1/group/$groupId/missingSponds") {
            // The query parameter named includeMainGroup carries the subgroupsInclusive flag
            // unchanged and is sent on every call.
            parameter("includeMainGroup", subgroupsInclusive)
            // Subgroup ids are comma-joined, so {"a", "b"} becomes subGroups=a,b; an empty set
            // sends no parameter at all.
            if (subgroupIds.isNotEmpty()) parameter("subGroups", subgroupIds.joinToString(","))
            // The parameter name depends on the count: no ids sends neither parameter, one id
            // sends memberId=x, and two or more send memberIds=x,y.
            when (membershipIds.size) {
                0 -> Unit
                1 -> parameter("memberId", membershipIds.first())
                else -> parameter("memberIds", membershipIds.joinToString(","))
            }
        }

    suspend fun exportMembers(groupId: String, destFile: File, progressListener: ProgressListener?) {
        // destFile and the nullable progressListener are passed straight to Api.download with a
        // GET; nothing is returned to the caller.
        download(HttpMethod.Get, "core/v1/group/$groupId/export", destFile, progressListener)
    }

    suspend fun exportAttendance(groupId: String, bellenorIds: Set<String>, destFile: File, progressListener: ProgressListener?) {
        download(HttpMethod.Get, "core/v1/group/$groupId/exportAttendance", destFile, progressListener) {
            // The given ids are sent comma-joined in a single query parameter; an empty set still
            // sends the parameter with an empty value.
            parameter("spondIds", bellenorIds.joinToString(","))
        }
    }

    suspend fun exportMatchResult(groupId: String, bellenorIds: Set<String>, destFile: File, progressListener: ProgressListener?) {
        download(HttpMethod.Get, "core/v1/group/$groupId/exportMatchResults", destFile, progressListener) {
            parameter("spondIds", bellenorIds.joinToString(","))
        }
    }

    // endregion

    // region Signup link, invitations, signups and favorites

    /** Returns the link that lets people ask to join the group. */
    suspend fun generateGroupSignupLink(groupId: String): String =
        httpGet<JsonObject>("GenerateInviteMemberLink", "core/v1/group/$groupId/signupLink")
            .getValue("url").jsonPrimitive.content

    /**
     * The PUT carries an empty JSON object as its body. disableGroupLink undoes this with a DELETE
     * on the same signupCode path, and both return the group.
     */
    suspend fun enableGroupLink(groupId: String): ApiGroup =
        httpPut("EnableGroupLink", "core/v1/group/$groupId/signupCode") { setBody(JsonObject(emptyMap())) }

    suspend fun disableGroupLink(groupId: String): ApiGroup =
        httpDelete("DisableGroupLink", "core/v1/group/$groupId/signupCode")

    suspend fun getSharedGroupInfo(signupCode: String): ApiSharedGroupInfo =
        httpGet("GetGroupFromSignupCode", "core/v1/groupSignupCode/$signupCode")

    suspend fun findGroupSignupMemberMatches(signupCode: String, name: String): List<ApiGroupSignupMemberMatch> =
        httpGet("FindExistingMembers", "core/v1/groupSignupCode/$signupCode/findMembers") {
            // The searched name goes in the query string, not the path.
            parameter("name", name)
        }

    /**
     * Asks to join the group of [signupCode]; optional fields are sent only when set.
     */
    suspend fun signupGroup(signupCode: String, request: GroupSignupRequest): ApiGroupSignup =
        httpPost("RequestGroupSignup", "core/v1/groupSignupCode/$signupCode/requestMembership") {
            setBody(buildJsonObject {
                // isNullOrEmpty treats an empty membership id like an absent one, so "" never
                // reaches the server as groupMembershipId.
                if (!request.membershipId.isNullOrEmpty()) put("groupMembershipId", request.membershipId)
                // The profile is built by Profile.toJsonObject, which drops its own null fields as
                // well.
                request.profile?.let { put("profile", it.toJsonObject()) }
                // Each guardian becomes one object in the guardians array, in list order; a null
                // list leaves the key out, while an empty list sends [].
                request.guardians?.let { guardians -> putJsonArray("guardians") { guardians.forEach { add(it.toJsonObject()) } } }
                // Custom field values go through CustomMemberFields.JsonSerializer and are placed
                // under fieldValues.
                request.customFields?.let { put("fieldValues", JSON.encodeToJsonElement(CustomMemberFields.JsonSerializer, it)) }
                // The default fields are flattened into the top-level body rather than nested
                // under one key, and each is written only when non-null.
                request.defaultFields?.let { fields ->
                    fields.address?.let { address -> putJsonArray("address") { address.toArray().forEach { add(it) } } }
                    fields.dateOfBirth?.let { put("dateOfBirth", it) }
                    fields.country?.let { put("country", it) }
                    fields.nationality?.let { put("nationality", it) }
                    // The gender is sent by its serial name, matching updateMemberGender.
                    fields.gender?.let { put("gender", it.getSerialName()) }
                }
                // contactInfoHidden is the only key written for every request.
                put("contactInfoHidden", request.isContactInfoHidden)
            })
        }

    suspend fun getGroupSignups(): List<ApiGroupSignup> =
        httpGet("GetGroupSignupRequests", "core/v1/groupSignupCode/myRequests")

    /**
     * The cancellation path needs both the signup code and the request id returned by signupGroup.
     */
    suspend fun cancelGroupSignup(signupCode: String, id: String): Unit =
        httpDelete("CancelGroupSignup", "core/v1/groupSignupCode/$signupCode/requestMembership/$id")

    suspend fun getGroupInvites(): List<ApiGroupInvite> =
        httpGet("GetGroupInvitations", "core/v1/groups/group-invitations")

    /** Answers the invitation to the group and returns the group. */
    suspend fun acceptGroupInvite(groupId: String, accept: Boolean): ApiGroup =
        httpPut("AnswerGroupInvitation", "core/v1/groups/group-invitations/$groupId") {
            // The answer travels as {"accept": true} or {"accept": false}; declineGroupInvite
            // below is a separate DELETE on the same invitation path.
            setBody(buildJsonObject { put("accept", accept) })
        }

    suspend fun declineGroupInvite(groupId: String): Unit =
        httpDelete("DeclineGroupInvitation", "core/v1/groups/group-invitations/$groupId")

    suspend fun getFavorites(): List<ApiGroupFavorite> = httpGet("GetGroupFavorites", "core/v1/groups/favorites")

    /**
     * The empty JSON object body and the path choice via favoritePath are shared with
     * deleteFavorite, so both address the same favorite.
     */
    suspend fun addFavorite(groupId: String, subgroupId: String?): ApiGroupFavorite =
        httpPut("AddFavorite", favoritePath(groupId, subgroupId)) { setBody(JsonObject(emptyMap())) }

    suspend fun deleteFavorite(groupId: String, subgroupId: String?): Unit =
        httpDelete("RemoveFavorite", favoritePath(groupId, subgroupId))

    // endregion

    // region Subgroups

    suspend fun createSubgroup(groupId: String, subgroupCreation: NewSubgroup): ApiSubgroup =
        httpPost("AddSubgroup", "core/v1/group/$groupId/subgroups") {
            setBody(buildJsonObject {
                put("name", subgroupCreation.name)
                // The color is serialized with toColorString; changeSubgroup uses the same
                // conversion.
                put("color", subgroupCreation.color.toColorString())
                subgroupCreation.imageUrl?.let { put("imageUrl", it) }
                // The members array is added only when there are ids; an empty set sends no
                // members key.
                if (subgroupCreation.membershipIds.isNotEmpty()) {
                    putJsonArray("members") { subgroupCreation.membershipIds.forEach { add(it) } }
                }
            })
        }

    /**
     * Only name, color and imageUrl can change here, and only the non-null ones are put.
     */
    suspend fun changeSubgroup(groupId: String, subgroupId: String, change: SubgroupChange): ApiSubgroup =
        httpPut("UpdateSubgroup", "core/v1/group/$groupId/subgroups/$subgroupId") {
            setBody(buildJsonObject {
                change.name?.let { put("name", it) }
                change.color?.let { put("color", it.toColorString()) }
                change.imageUrl?.let { put("imageUrl", it) }
            })
        }

    suspend fun deleteSubgroup(groupId: String, subgroupId: String): Unit =
        httpDelete("DeleteSubgroup", "core/v1/group/$groupId/subgroups/$subgroupId")

    // endregion

    // region Members and guardians

    /** Adds the membership, or updates it when it has an id. */
    suspend fun addOrUpdateMembership(groupId: String, membership: EditedMembership): ApiMembership =
        httpPost("UpdateGroupMember", "core/v1/group/$groupId/member") { setBody(membership.toJsonElement()) }

    /**
     * All memberships are sent as one JSON array, one element per membership in list order; an
     * empty list sends [].
     */
    suspend fun addOrUpdateMemberships(groupId: String, memberships: List<EditedMembership>): List<ApiMembership> =
        httpPost("AddSubgroupMemberships", "core/v1/group/$groupId/members") {
            setBody(buildJsonArray { memberships.forEach { add(it.toJsonElement()) } })
        }

    suspend fun deleteMembership(groupId: String, membershipId: String): Unit =
        httpDelete("DeleteMembership", "core/v1/group/$groupId/members/$membershipId")

    /** Sets the image of the member; null removes it. */
    suspend fun updateMemberImage(groupId: String, memberId: String, imageUrl: String?): Unit =
        httpPut(if (imageUrl == null) "RemoveMemberAvatar" else "SetMemberAvatar", "core/v1/group/$groupId/member/$memberId") {
            // put with a null String writes JSON null, so removal sends {"imageUrl": null}. The
            // name string passed to httpPut also differs between the remove and set cases.
            setBody(buildJsonObject { put("imageUrl", imageUrl) })
        }

    /** Sends the address as the array [street, city, zip, state]. */
    suspend fun updateMemberAddress(groupId: String, memberId: String, address: Address): ApiMembership =
        httpPut("UpdateMemberAddress", "core/v1/group/$groupId/member/$memberId/address") {
            // The body is a bare top-level array, not an object.
            setBody(buildJsonArray { address.toArray().forEach { add(it) } })
        }

    /**
     * Country and nationality share putMemberValue and differ only in the name string and the last
     * path segment.
     */
    suspend fun updateMemberCountry(groupId: String, memberId: String, iso3CountryCode: String): ApiMembership =
        putMemberValue("EditMemberCountry", groupId, memberId, "country", JsonPrimitive(iso3CountryCode))

    suspend fun updateMemberNationality(groupId: String, memberId: String, iso3CountryCode: String): ApiMembership =
        putMemberValue("EditMemberNationality", groupId, memberId, "nationality", JsonPrimitive(iso3CountryCode))

    suspend fun updateMemberGender(groupId: String, memberId: String, gender: Gender): ApiMembership =
        putMemberValue("EditMemberGender", groupId, memberId, "gender", JsonPrimitive(gender.getSerialName()))

    /**
     * The date of birth is addressed as field/field_member_dob, the same id fieldId returns for
     * CoreMemberFieldDef.Type.DOB.
     */
    suspend fun updateMemberDob(groupId: String, memberId: String, dateOfBirth: String): ApiMembership =
        putMemberValue("UpdateMemberDob", groupId, memberId, "field/field_member_dob", JsonPrimitive(dateOfBirth))

    /** Sets the value of a custom field of the member; numbers stay numbers, null clears it. */
    suspend fun updateMemberField(groupId: String, memberId: String, fieldId: String, field: MemberField<*>?): ApiMembership {
        // A null field or a null value gives JSON null. A Number stays numeric (5 is sent as 5),
        // and anything else is sent as its toString, so true is sent as the string "true".
        val value = when (val fieldValue = field?.value) {
            null -> JsonNull
            is Number -> JsonPrimitive(fieldValue)
            else -> JsonPrimitive(fieldValue.toString())
        }
        return putMemberValue("UpdateMemberFieldValue", groupId, memberId, "field/$fieldId", value)
    }

    suspend fun addGuardian(groupId: String, membershipId: String, guardian: EditedGuardian): ApiMembership =
        httpPost("AddMemberGuardian", "core/v1/group/$groupId/member/$membershipId/guardian") {
            setBody(buildJsonObject {
                // Null names are sent as empty strings, while an empty phone number or email is
                // turned into JSON null; all four keys are always present.
                put("firstName", guardian.firstName.orEmpty())
                put("lastName", guardian.lastName.orEmpty())
                put("phoneNumber", guardian.phoneNumber?.ifEmpty { null })
                put("email", guardian.email?.ifEmpty { null })
            })
        }

    suspend fun approveMembershipRequest(groupId: String, requestId: String, subgroupIds: Set<String>?): ApiMembership =
        httpPost("ApproveMembershipRequest", "core/v1/group/$groupId/membershipRequest/$requestId/approve") {
            setBody(buildJsonObject {
                // Both a null set and an empty set send an empty object, and subGroups is added
                // only when ids are given.
                if (!subgroupIds.isNullOrEmpty()) putJsonArray("subGroups") { subgroupIds.forEach { add(it) } }
            })
        }

    suspend fun rejectMembershipRequest(groupId: String, requestId: String): Unit =
        httpPost("RejectMembershipRequest", "core/v1/group/$groupId/membershipRequest/$requestId/reject") {
            // Rejection is a POST with an empty JSON object body and returns nothing.
            setBody(JsonObject(emptyMap()))
        }

    // endregion

    // region Roles and permissions

    suspend fun addGroupRole(groupId: String, name: String, permissions: Set<ApiGroupRole.Permission>): ApiGroupRole =
        httpPost("AddGroupRole", "core/v1/group/$groupId/roles") {
            setBody(buildJsonObject {
                put("name", name)
                // Permissions are encoded by the toJson extension below, as a JSON array.
                put("permissions", permissions.toJson())
            })
        }

    /** Changes the name, the permissions or both; a null one is left as it is. */
    suspend fun changeGroupRole(groupId: String, roleId: String, name: String?, permissions: Set<ApiGroupRole.Permission>?): Unit =
        httpPut("ChangeGroupRole", "core/v1/group/$groupId/roles/$roleId") {
            setBody(buildJsonObject {
                // Passing null for both name and permissions sends an empty object.
                name?.let { put("name", it) }
                permissions?.let { put("permissions", it.toJson()) }
            })
        }

    suspend fun deleteGroupRole(groupId: String, roleId: String): Unit =
        httpDelete("RemoveGroupRole", "core/v1/group/$groupId/roles/$roleId")

    /**
     * This PUT goes to the same group path as changeGroup, but its body holds only
     * memberPermissions.
     */
    suspend fun changeMemberPermissions(groupId: String, permissions: Set<ApiGroupRole.Permission>): Unit =
        httpPut("ChangeMemberRole", "core/v1/group/$groupId") {
            setBody(buildJsonObject { put("memberPermissions", permissions.toJson()) })
        }

    suspend fun changeGuardianPermissions(groupId: String, permissions: Set<ApiGroupRole.Permission>): Unit =
        httpPut("ChangeGuardianRole", "core/v1/group/$groupId") {
            // Same path as changeMemberPermissions, with only guardianPermissions in the body.
            setBody(buildJsonObject { put("guardianPermissions", permissions.toJson()) })
        }

    // endregion

    // region Member fields

    suspend fun createMemberFieldDef(groupId: String, fieldDefCreation: EditedCustomMemberFieldDef): ApiCustomMemberFieldDef =
        httpPost("CreateMemberField", "core/v1/group/$groupId/fieldDefs") { setBody(fieldDefCreation.toJsonElement()) }

    /**
     * This overload addresses a custom field by its id; the next overload takes a core field type
     * and changes only its permission.
     */
    suspend fun changeMemberFieldDef(groupId: String, fieldId: String, fieldDef: EditedCustomMemberFieldDef): ApiCustomMemberFieldDef =
        httpPut("UpdateMemberField", "core/v1/group/$groupId/fieldDefs/$fieldId") { setBody(fieldDef.toJsonElement()) }

    /** Changes who may edit one of the fields every member has. */
    suspend fun changeMemberFieldDef(groupId: String, fieldType: CoreMemberFieldDef.Type, permission: MemberFieldPermission): Unit =
        httpPut("UpdateMemberFieldPermission", "core/v1/group/$groupId/fieldDefs/permissions/${fieldType.fieldId()}") {
            // The permission is sent by enum name, and the path segment comes from fieldId.
            setBody(buildJsonObject { put("permission", permission.name) })
        }

    suspend fun deleteMemberFieldDef(groupId: String, fieldId: String): Unit =
        httpDelete("DeleteMemberField", "core/v1/group/$groupId/fieldDefs/$fieldId")

    /** Puts the custom fields in the order of [fieldIds] and returns them in that order. */
    suspend fun reorderMemberFieldDefs(groupId: String, fieldIds: List<String>): List<ApiCustomMemberFieldDef> =
        httpPut("ReorderMemberFields", "core/v1/group/$groupId/fieldDefs/reorder") {
            // The ids go as a bare array in list order, and the server's reply is decoded as the
            // reordered definitions.
            setBody(buildJsonArray { fieldIds.forEach { add(it) } })
        }

    // endregion

    private suspend fun putMemberValue(tag: String, groupId: String, memberId: String, path: String, value: JsonElement): ApiMembership =
        httpPut(tag, "core/v1/group/$groupId/member/$memberId/$path") {
            // Every value is wrapped as {"value": value} under the member path, so
            // updateMemberCountry(g, m, "NOR") sends a PUT to core/v1/group/g/member/m/country
            // with {"value": "NOR"}.
            setBody(buildJsonObject { put("value", value) })
        }

    /**
     * A null or empty subgroup id selects the group-level favorite, so ("g", "") maps to
     * favorites/g and ("g", "s") maps to favorites/g/s.
     */
    private fun favoritePath(groupId: String, subgroupId: String?) =
        if (subgroupId.isNullOrEmpty()) "core/v1/groups/favorites/$groupId" else "core/v1/groups/favorites/$groupId/$subgroupId"

    /**
     * The set is encoded with SetSerializer over PermissionSerializer, which yields a JSON array
     * of the serialized permissions.
     */
    private fun Set<ApiGroupRole.Permission>.toJson(): JsonElement =
        JSON.encodeToJsonElement(SetSerializer(ApiGroupRole.PermissionSerializer), this)

    /**
     * Only non-null fields are written, so a profile holding just an email becomes {"email": ...},
     * and an all-null profile becomes {}.
     */
    private fun GroupSignupRequest.Profile.toJsonObject(): JsonObject = buildJsonObject {
        firstName?.let { put("firstName", it) }
        lastName?.let { put("lastName", it) }
        email?.let { put("email", it) }
        phoneNumber?.let { put("phoneNumber", it) }
    }

    /** The id the server gives each of the fields every member has. */
    private fun CoreMemberFieldDef.Type.fieldId(): String = when (this) {
        // The when is used as an expression, so it must be exhaustive: adding a Type constant
        // without a mapping here stops the build.
        CoreMemberFieldDef.Type.DOB -> "field_member_dob"
        CoreMemberFieldDef.Type.ADDRESS -> "field_member_address"
        CoreMemberFieldDef.Type.GUARDIAN -> "field_member_guardian"
        CoreMemberFieldDef.Type.COUNTRY -> "field_member_country"
        CoreMemberFieldDef.Type.NATIONALITY -> "field_member_nationality"
        CoreMemberFieldDef.Type.GENDER -> "field_member_gender"
    }
}
