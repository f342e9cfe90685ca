/*
 * Fetches a group's leaveInfo resource with one GET. Gson maps the JSON body onto a
 * GroupLeaveInfo, which execute returns.
 */
package com.bellenor.controller.business.commands.group

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.model.pojo.GroupLeaveInfo
import com.bellenor.utils.JsonUtils

class RetrieveGroupLeaveInfoCommand(
    controller: SessionController,
    private val groupGid: String
) : CoroutineCommand<GroupLeaveInfo>(controller) {

    @Throws(Throwable::class)
    override suspend fun execute(): GroupLeaveInfo {
        val requestBuilder = httpGet(
            "GetGroupLeaveInfo", "core/v1/group/" + groupGid + "/leaveInfo"
        )
        val response = send(requestBuilder)
        // Gson fills the object by field mapping, so fields missing from the JSON keep Gson's
        // defaults.
        return JsonUtils.gson().fromJson(response.json(), GroupLeaveInfo::class.java)
    }
}
