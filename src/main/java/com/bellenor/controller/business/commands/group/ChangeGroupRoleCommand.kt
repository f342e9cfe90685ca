/*
 * Updates an existing group role. execute loads the stored role, chooses an endpoint and body key
 * from its type and sends a PUT, then writes the change to the local role table. It dispatches
 * GroupChangedEvent when that write succeeds. Member and guardian roles are rebuilt from the
 * stored row plus the new permissions. Every other role is replaced by the entity parsed from the
 * reply.
 */
package com.bellenor.controller.business.commands.group

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.business.json.JsonRole
import com.bellenor.controller.engine.HttpRequest
import com.bellenor.controller.engine.BellenorException
import com.bellenor.sdk.domain.model.group.GroupRoleType
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.entities.GroupRole
import com.bellenor.sdk.domain.eventbus.GroupChangedEvent
import com.bellenor.sdk.domain.model.group.GroupPermission

import java.util.Locale

class ChangeGroupRoleCommand(
    controller: SessionController,
    private val mGroupGid: String,
    private val mRoleGid: String,
    private val mName: String,
    private val mPermissions: Set<GroupPermission>
) : CoroutineCommand<Unit>(controller) {

    override suspend fun execute() {
        // A role missing from the local table fails with 404 before any request. The non-null
        // assertion on type throws if the stored row has no type.
        val roleInfo = DaoManager.groupRoleDao.get(mGroupGid, mRoleGid, 0)
            ?: throw BellenorException(404, "not found role")
        val type: GroupRoleType = roleInfo.type!!

        val request = buildHttpRequest(type)
        val response = send(request)
        // On this path the reply body is not read. Id, name and order index come from the stored
        // row, mName is not used, and the permission set comes wholly from mPermissions.
        if (type == GroupRoleType.MEMBER || type == GroupRoleType.GUARDIAN) {
            // update the member or guardian role locally
            val groupRole = GroupRole()
            groupRole.setId(roleInfo.getId())
            groupRole.roleGid = mRoleGid
            groupRole.groupGid = mGroupGid
            groupRole.type = type
            groupRole.name = roleInfo.name
            groupRole.orderIndex = roleInfo.orderIndex
            for (permission in mPermissions) {
                groupRole.addPermission(permission)
            }
            if (DaoManager.groupRoleDao.update(groupRole)) {
                dispatchEvent(GroupChangedEvent(mGroupGid))
            }
        } else {
            // If the reply does not parse, the local row stays as it was and no event fires. The
            // stored order index is carried over so the role keeps its place.
            val groupRole = JsonRole.toEntity(response.json())
            if (groupRole != null) {
                groupRole.groupGid = mGroupGid
                groupRole.orderIndex = roleInfo.orderIndex
                if (DaoManager.groupRoleDao.save(groupRole)) {
                    dispatchEvent(GroupChangedEvent(mGroupGid))
                }
            }
        }
    }

    private fun buildHttpRequest(roleType: GroupRoleType): HttpRequest {
        val body = JsonObject()
        val jsonPermissions = JsonArray()
        mPermissions.forEach { permission -> jsonPermissions.add(permission.toProtocol()) }
        val builder: HttpRequest.Builder
        // Member and guardian roles both PUT to the group URL and differ only in the body key. For
        // example, a GUARDIAN role sends {"guardianPermissions":[...]} without a name.
        if (roleType == GroupRoleType.MEMBER) {
            builder = httpPut("ChangeMemberRole", "core/v1/group/$mGroupGid")
            body.add("memberPermissions", jsonPermissions)
        } else if (roleType == GroupRoleType.GUARDIAN) {
            builder = httpPut("ChangeGuardianRole", "core/v1/group/$mGroupGid")
            body.add("guardianPermissions", jsonPermissions)
        } else {
            builder = httpPut(
                "ChangeGroupRole", String.format(Locale.US, "core/v1/group/%s/roles/%s", mGroupGid, mRoleGid)
            )
            body.addProperty("name", mName)
            // For a SUPER_ADMIN role only the name is sent, and the permission array is left out.
            if (roleType != GroupRoleType.SUPER_ADMIN) {
                body.add("permissions", jsonPermissions)
            }
        }
        return builder.body(body).build()
    }
}
