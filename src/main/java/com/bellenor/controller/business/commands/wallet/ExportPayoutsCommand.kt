/*
 * Asks the server to export a payout account's payouts to an email address; the body holds only
 * the email property, and the response is not read.
 */
package com.bellenor.controller.business.commands.wallet

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.utils.JsonUtils

class ExportPayoutsCommand(
    controller: SessionController, private val mAccountGid: String, private val mEmail: String
) : CoroutineCommand<Unit>(controller) {
    override suspend fun execute() {
        val request = httpPost(
            "ExportPayouts",
            "core/v1/payoutAccounts/${mAccountGid}/exportPayouts"
        ).body(JsonUtils.toJsonObject("email", mEmail))
            .build()
        send(request)
    }
}
