/*
 * Creates a payout account on the server from a PayoutAccountBundle, then caches it locally and
 * announces it. execute checks that the bundle has a country, buildHttpRequest builds the JSON
 * body with a fields object filled from that country's field lists, and send posts it. The
 * response is parsed twice: once into the PayoutAccount entity returned to the caller, and once
 * into ApiPayoutAccount for the DAO upsert. Only after both parses is PayoutAccountCreatedEvent
 * dispatched with the new gid.
 */
package com.bellenor.controller.business.commands.wallet

import android.text.TextUtils
import com.google.gson.JsonObject
import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.business.json.JsonPayoutAccount
import com.bellenor.controller.engine.HttpRequest
import com.bellenor.controller.engine.BellenorException
import com.bellenor.controller.events.payouts.PayoutAccountCreatedEvent
import com.bellenor.model.entities.PayoutAccount
import com.bellenor.model.pojo.PayoutAccountBundle
import com.bellenor.model.pojo.PayoutCountry
import com.bellenor.sdk.SpondroidSdk
import com.bellenor.sdk.data.database.dao.PrivatePayoutAccountDao
import com.bellenor.sdk.data.mapper.toDb
import com.bellenor.sdk.data.network.model.payout.ApiPayoutAccount
import com.bellenor.sdk.util.json.JSON

class CreatePayoutAccountCommand(controller: SessionController, private val mAccount: PayoutAccountBundle) :
    CoroutineCommand<PayoutAccount>(controller) {
    private val payoutAccountDao: PrivatePayoutAccountDao by SpondroidSdk.diContainer.inject()

    private fun buildHttpRequest(country: PayoutCountry): HttpRequest {
        val json = JsonObject()
        json.addProperty("provider", mAccount.provider)
        json.addProperty("business", mAccount.isBusiness)
        json.addProperty("country", country.countryCode)
        json.addProperty("name", mAccount.accountName)
        // payoutSchedule goes into the body only when it is neither null nor empty; otherwise the
        // key is left out.
        if (!TextUtils.isEmpty(mAccount.payoutSchedule)) {
            json.addProperty("payoutSchedule", mAccount.payoutSchedule)
        }

        val jsonFields = JsonObject()
        // Required fields are filled before extra fields, and both come from one branch, so a
        // business account never sends the private field lists and a private account never sends
        // the business ones.
        if (mAccount.isBusiness) {
            mAccount.fillJsonObject(jsonFields, country.businessRequiredFields)
            mAccount.fillJsonObject(jsonFields, country.businessExtraFields)
        } else {
            mAccount.fillJsonObject(jsonFields, country.privateRequiredFields)
            mAccount.fillJsonObject(jsonFields, country.privateExtraFields)
        }
        json.add("fields", jsonFields)

        return httpPost(
            "CreatePayoutAccount",
            "core/v1/payoutAccounts"
        ).body(json).build()
    }

    override suspend fun execute(): PayoutAccount {
        val country = mAccount.country
        // The country supplies both the country code and the field lists, so a bundle without one
        // fails before any request is sent.
        if (country == null) {
            throw BellenorException(12, "null country")
        }
        val request = buildHttpRequest(country)
        val response = send(request)
        val account = JsonPayoutAccount.toEntity(response.json())
        if (account == null) {
            throw BellenorException(4, "invalid json")
        }
        // The response is stored as the SDK's payout account row, then the event is dispatched.
        payoutAccountDao.upsert(JSON.decodeFromString<ApiPayoutAccount>(response.json().toString()).toDb())
        dispatchEvent(PayoutAccountCreatedEvent(account.gid))
        return account
    }

}
