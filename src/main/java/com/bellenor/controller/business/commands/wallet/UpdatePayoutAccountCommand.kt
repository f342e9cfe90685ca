/*
 * Updates one payout account on the server, stores the account the server returns and then
 * announces the change. execute first requires the bundle's country, because buildRequest uses
 * that country to pick which extra fields go into the JSON body. The request is sent with the
 * account gid in the path. The reply is then read twice: once into an entity, for the gid carried
 * by the change event, and once through the SDK JSON decoder into the form that is written to the
 * database.
 */
package com.bellenor.controller.business.commands.wallet

import com.google.gson.JsonObject
import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.business.json.JsonPayoutAccount
import com.bellenor.controller.engine.HttpRequest
import com.bellenor.controller.engine.HttpTimeout
import com.bellenor.controller.engine.BellenorException
import com.bellenor.controller.events.payouts.PayoutAccountChangedEvent
import com.bellenor.model.pojo.PayoutAccountBundle
import com.bellenor.model.pojo.PayoutCountry
import com.bellenor.sdk.SpondroidSdk
import com.bellenor.sdk.data.database.dao.PrivatePayoutAccountDao
import com.bellenor.sdk.data.mapper.toDb
import com.bellenor.sdk.data.network.model.payout.ApiPayoutAccount
import com.bellenor.sdk.util.json.JSON

class UpdatePayoutAccountCommand(
    controller: SessionController,
    private val mAccountGid: String,
    private val mAccount: PayoutAccountBundle
) : CoroutineCommand<Unit>(controller) {

    private val payoutAccountDao: PrivatePayoutAccountDao by SpondroidSdk.diContainer.inject()

    /**
     * The body always carries the provider. A name is added only when accountName is non-empty.
     * The fields come from the country's business or private extra-field list, chosen by
     * isBusiness. The "fields" object is left out entirely when fillJsonObject added nothing to
     * it.
     */
    private fun buildRequest(country: PayoutCountry): HttpRequest {
        val json = JsonObject()
        json.addProperty("provider", "STRIPE")
        if (!mAccount.accountName.isNullOrEmpty()) {
            json.addProperty("name", mAccount.accountName ?: "")
        }
        val fields = JsonObject()
        if (mAccount.isBusiness) {
            mAccount.fillJsonObject(fields, country.businessExtraFields)
        } else {
            mAccount.fillJsonObject(fields, country.privateExtraFields)
        }
        if (fields.size() > 0) {
            json.add("fields", fields)
        }
        return httpPut("UpdatePayoutAccount", "core/v1/payoutAccounts/" + mAccountGid)
            .timeout(HttpTimeout(20, 20, 20))
            .body(json)
            .build()
    }

    override suspend fun execute() {
        // A missing country throws error code 12 before any request is built or sent, so nothing
        // reaches the server.
        val country = mAccount.country ?: throw BellenorException(12, "null country")
        val request = buildRequest(country)
        val response = send(request)
        // If the reply cannot be parsed, error code 8 is thrown, and neither the database write
        // nor the event happens.
        val account = JsonPayoutAccount.toEntity(response.json())
            ?: throw BellenorException(8, "server response invalid json")
        // The entity saved is the one parsed from the response, not mAccount. The change event is
        // only sent after the save.
        payoutAccountDao.upsert(JSON.decodeFromString<ApiPayoutAccount>(response.json().toString()).toDb())
        dispatchEvent(PayoutAccountChangedEvent(account.gid))
    }
}
