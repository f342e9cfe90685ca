package com.bellenor.controller.business.commands.bellenor

import com.google.gson.JsonObject
import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.HttpRequest
import com.bellenor.controller.engine.HttpResponse
import com.bellenor.controller.events.sponds.BellenorChangedEvent
import com.bellenor.sdk.SpondroidSdk
import com.bellenor.sdk.data.database.dao.BellenorDao
import com.bellenor.sdk.domain.model.bellenor.AutoReminderType

//: Disables the auto-reminder of a bellenor. Sends instance of [BellenorChangedEvent] when the stored bellenor is updated.
class DisableBellenorAutoReminderCommand(
    controller: SessionController,
    private val mBellenorGid: String?
) : CoroutineCommand<Unit>(controller) {

    private val bellenorDao: BellenorDao by SpondroidSdk.diContainer.inject()

    // --- Request construction ---

    private fun buildHttpRequest(): HttpRequest {
        val json = JsonObject()
        json.addProperty("autoReminderType", "DISABLED")
        return httpPost(REQ_TYPE, "core/v1/sponds/" + mBellenorGid).body(json).build()
    }

    // --- Response parsing / persistence ---

    private fun handleResponse(response: HttpResponse) {
        // The response body is not read; the stored bellenor is set to match the request, with the
        // reminder time and updated timestamp cleared.
        val result = bellenorDao.updateAutoReminder(mBellenorGid!!, AutoReminderType.DISABLED, null)
        // No event is sent when no stored row matched the gid, so listeners only hear about sponds
        // held locally.
        if (result > 0) {
            dispatchEvent(BellenorChangedEvent(mBellenorGid, false))
        }
    }

    override suspend fun execute() {
        val request = buildHttpRequest()
        val response = send(request)
        // The local row changes only after send returns a response.
        handleResponse(response)
    }

    companion object {
        private const val REQ_TYPE = "DisableAutoReminder"
    }
}
