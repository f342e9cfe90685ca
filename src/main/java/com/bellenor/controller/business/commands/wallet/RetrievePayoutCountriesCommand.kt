/*
 * Fetches the list of payout countries, adjusts the field lists of two of them, stores the result
 * as JSON and returns it. execute sends the GET, runs the optional callBeforeSave hook, passes the
 * parsed list through hookResponseForUK and then orderFieldsForCanada, and saves the adjusted list
 * with PayoutCountryStorage. Both adjustments change the PayoutCountry objects in place, so the
 * stored copy and the returned list carry the same changes.
 */
package com.bellenor.controller.business.commands.wallet

import com.google.gson.reflect.TypeToken
import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.HttpResponse
import com.bellenor.model.persist.PayoutCountryStorage
import com.bellenor.model.pojo.PayoutCountry
import com.bellenor.utils.JsonUtils

class RetrievePayoutCountriesCommand(
    controller: SessionController,
    private val callBeforeSave: (() -> Unit)? = null
) : CoroutineCommand<ArrayList<PayoutCountry>?>(controller) {
    /**
     * For the United Kingdom, replaces the IBAN extra field with account number and sort code.
     */
    private fun hookResponseForUK(response: HttpResponse): ArrayList<PayoutCountry> {
        val countries: ArrayList<PayoutCountry> =
            JsonUtils.gson().fromJson<ArrayList<PayoutCountry>>(
                response.json(),
                object : TypeToken<ArrayList<PayoutCountry?>?>() {
                }.type
            )
        // Only the first entry with code GB is changed, and the two new fields are appended. For
        // example, private extra fields [bank_iban, x] become [x, bank_accountNumber,
        // bank_sortCode].
        countries.firstOrNull { c -> c.countryCode == "GB" }?.let {
            if (it.business.extraFields.contains("bank_iban")) {
                it.business.extraFields.remove("bank_iban")
                it.business.extraFields.add("bank_accountNumber")
                it.business.extraFields.add("bank_sortCode")
            }
            if (it.`private`.extraFields.contains("bank_iban")) {
                it.`private`.extraFields.remove("bank_iban")
                it.`private`.extraFields.add("bank_accountNumber")
                it.`private`.extraFields.add("bank_sortCode")
            }
        }
        return countries
    }

    /**
     * For Canada, moves the business website to the end of the required fields.
     */
    private fun orderFieldsForCanada(countries: ArrayList<PayoutCountry>?): ArrayList<PayoutCountry>? {
        countries ?: return null
        countries.firstOrNull { c -> c.countryCode == "CA" }?.let { country ->
            if (country.`private`.requiredFields.contains("business_website")) {
                country.`private`.requiredFields.remove("business_website")
                country.`private`.requiredFields.add("business_website")
            }
            if (country.business.requiredFields.contains("business_website")) {
                country.business.requiredFields.remove("business_website")
                country.business.requiredFields.add("business_website")
            }
        }
        return countries
    }

    override suspend fun execute(): ArrayList<PayoutCountry>? {
        val request = httpGet(
            "GetPayoutCountries",
            "core/v1/payoutAccounts/countries"
        )
        val response = send(request)
        callBeforeSave?.invoke()
        val countries = orderFieldsForCanada(hookResponseForUK(response))
        PayoutCountryStorage.save(JsonUtils.gson().toJson(countries))
        return countries
    }
}
