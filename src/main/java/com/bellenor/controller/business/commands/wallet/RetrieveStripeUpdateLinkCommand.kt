/*
 * Fetches a link for updating the Stripe payout account with the given gid, and returns the value
 * property read from the response JSON.
 */
package com.bellenor.controller.business.commands.wallet

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.utils.JsonUtils

class RetrieveStripeUpdateLinkCommand(controller: SessionController, private val mPayoutAccountGid: String) :
    CoroutineCommand<String?>(controller) {
    override suspend fun execute(): String? {
        val request = httpGet(
            "GetStripeUpdateLink",
            "core/v1/payoutAccounts/$mPayoutAccountGid/stripeUpdateLink"
        ).build()
        val response = send(request)
        // Returns whatever parseStringProperty yields for value, which the nullable return type
        // allows to be null.
        return JsonUtils.parseStringProperty(response.json(), "value")
    }
}
