package com.bellenor.controller.business.commands.group

import android.text.TextUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.business.json.JsonRole
import com.bellenor.controller.engine.HttpRequest
import com.bellenor.controller.engine.HttpResponse
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.entities.GroupRole
import com.bellenor.sdk.domain.eventbus.GroupChangedEvent
import com.bellenor.sdk.domain.model.group.GroupPermission

class AddGroupRoleCommand(
    controller: SessionController, private val mGroupGid: String,
    private val mName: String, private val permissions: Set<GroupPermission>
) : CoroutineCommand<GroupRole>(controller) {

    override suspend fun execute(): GroupRole {
        val request = buildHttpRequest()
        val response = send(request)
        return handleResponse(response)
    }

    private fun buildHttpRequest(): HttpRequest {
        val body = JsonObject()
        body.addProperty("name", mName)
        val jsonPermissions = JsonArray()
        // Permissions with no protocol value, where toProtocol returns null or empty, are dropped
        // from the request.
        permissions.forEach { permission ->
            val value = permission.toProtocol()
            if (!TextUtils.isEmpty(value)) {
                jsonPermissions.add(value)
            }
        }
        body.add("permissions", jsonPermissions)
        return httpPost("AddGroupRole", "core/v1/group/$mGroupGid/roles")
            .body(body).build()
    }

    private fun handleResponse(response: HttpResponse): GroupRole {
        val groupRole = JsonRole.toEntity(response.json())
            ?: throw RuntimeException("invalid json")
        groupRole.groupGid = mGroupGid
        // Appends the new role after the existing ones. For example, with 3 stored roles for the
        // group, the new one gets index 3.
        groupRole.orderIndex =
            DaoManager.groupRoleDao.getCount("group_gid=?", mGroupGid)
        // The change event fires only when the save reports success.
        if (DaoManager.groupRoleDao.save(groupRole, 0)) {
            dispatchEvent(GroupChangedEvent(mGroupGid))
        }
        return groupRole
    }
}

/**
 * Several permissions share one protocol value. For example, MANAGE_EVENTS and PUBLISH_EVENTS both
 * become "events", so the manage/publish distinction is not kept in the request.
 */
fun GroupPermission.toProtocol(): String? {
    return when (this) {
        GroupPermission.MANAGE_MEMBERS -> "members"
        GroupPermission.MANAGE_ADMINS -> "admins"
        GroupPermission.MANAGE_SETTINGS -> "settings"
        GroupPermission.MANAGE_EVENTS,
        GroupPermission.PUBLISH_EVENTS -> "events"
        GroupPermission.MANAGE_POSTS,
        GroupPermission.PUBLISH_POSTS -> "posts"
        GroupPermission.MANAGE_POLLS,
        GroupPermission.PUBLISH_POLLS -> "polls"
        GroupPermission.MANAGE_PAYMENTS,
        GroupPermission.PUBLISH_PAYMENTS -> "payments"
        GroupPermission.BYPASS_CHAT_AGE_LIMIT -> "chat"
        GroupPermission.MANAGE_FILES -> "files"
        GroupPermission.MANAGE_FUNDRAISERS -> "fundraisers"
        else -> null
    }
}
