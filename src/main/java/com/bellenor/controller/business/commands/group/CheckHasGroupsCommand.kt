/*
 * Asks the server whether the current profile has groups, parses the JSON reply into a
 * CheckHasGroupsResult and caches the raw reply in common preferences. Parsing happens before
 * caching, so a reply that parses to null throws and leaves the stored value unchanged.
 */
package com.bellenor.controller.business.commands.group

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.results.CheckHasGroupsResult
import com.bellenor.model.persist.CommonPreferences
import com.bellenor.utils.JsonUtils

class CheckHasGroupsCommand(controller: SessionController) : CoroutineCommand<CheckHasGroupsResult>(controller) {

    override suspend fun execute(): CheckHasGroupsResult {
        val builder = httpGet("CheckHasGroups", "core/v1/profile/hasGroups")
        val response = send(builder)
        // Gson returns null when the input holds no value, and that case becomes a
        // RuntimeException here.
        val result = JsonUtils.gson().fromJson(response.json(), CheckHasGroupsResult::class.java)
            ?: throw RuntimeException("invalid json")

        // The raw response JSON is stored, not a re-serialized result.
        CommonPreferences.getInstance().setString("contact_points_with_groups", response.json()
            .toString())
        return result
    }

    override val isOutbound: Boolean
        get() = true
}
