/*
 * Turns off bonus support for one group: execute sends a DELETE for the group's bonus, then
 * mirrors the change in local storage.
 */
package com.bellenor.controller.business.commands.bonus

import android.content.ContentValues
import androidx.compose.runtime.internal.StabilityInferred
import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.HttpRequest
import com.bellenor.controller.engine.HttpResponse
import com.bellenor.controller.events.fundraising.bonus.BonusSupportedGroupsChangedEvent
import com.bellenor.model.dao.DaoManager
import com.bellenor.sdk.domain.eventbus.GroupChangedEvent

@StabilityInferred(parameters = 1)
class DisableGroupBonusCommand(controller: SessionController, private val mGroupGid: String) :
    CoroutineCommand<Unit>(
        controller
    ) {

    private fun buildHttpRequest(): HttpRequest {
        return httpDelete("DisableGroupBonus", "core/v1/group/" + mGroupGid + "/bonus").build()
    }

    /**
     * The response body is not read. The local changes and both events happen only when the group
     * row was updated; if no local row matches the gid, balances stay untouched and nothing is
     * dispatched.
     */
    private fun handleResponse(response: HttpResponse) {
        val values = ContentValues(1)
        values.put("bonus_enabled", false)
        val count: Int = DaoManager.groupDao.update(mGroupGid, values)
        if (count > 0) {
            DaoManager.bonusGroupBalanceDao.markAsSupportedByGroupGid(mGroupGid, false)
            dispatchEvent(GroupChangedEvent(mGroupGid))
            dispatchEvent(BonusSupportedGroupsChangedEvent())
        }
    }

    override suspend fun execute() {
        val request: HttpRequest = buildHttpRequest()
        // If send throws, handleResponse is never reached and local data keeps the bonus enabled.
        val response: HttpResponse = send(request)
        handleResponse(response)
    }
}
