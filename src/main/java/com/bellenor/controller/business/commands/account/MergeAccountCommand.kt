/*
 * Posts the profile id and update code to the merge endpoint, then asks the controller to pull
 * activities with the value 2000.
 */
package com.bellenor.controller.business.commands.account

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.HttpRequest
import com.bellenor.utils.JsonUtils

class MergeAccountCommand(
    controller: SessionController,
    private val mProfileGid: String, private val mUpdateCode: String
) : CoroutineCommand<Unit>(controller) {
    private fun buildHttpRequest(): HttpRequest {
        return httpPost("MergeAccount", "core/v1/profile/merge").body(
            JsonUtils.toJsonObject("profileId", mProfileGid, "updateCode", mUpdateCode)
        ).build()
    }

    override suspend fun execute() {
        send(buildHttpRequest())
        // Runs only after send returns, so activities are pulled once the merge request has
        // completed.
        controller.pullActivities(2000)
    }
}
