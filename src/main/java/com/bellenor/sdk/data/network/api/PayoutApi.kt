/*
 * Wraps the payout-account endpoints under core/v1/payoutAccounts, using the Ktor HttpClient it
 * inherits from Api. Each public suspend method sends one request tagged with setApiRequestTag and
 * checks the status. On a non-2xx status it calls throwApiFailure, which always throws
 * ApiFailureException; otherwise it decodes the body through readBody. Create and change requests
 * build their JSON bodies inline and pass custom fields and extra owners to buildJsonFields, which
 * nests them under a "fields" key. Several requests pin the provider to "STRIPE".
 */
package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.payout.ApiPayoutAccount
import com.bellenor.sdk.data.network.model.payout.ApiStripeAccountSession
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.payout.BusinessPayoutAccountChange
import com.bellenor.sdk.domain.model.payout.BusinessPayoutAccountRequest
import com.bellenor.sdk.domain.model.payout.PayoutAccountChange
import com.bellenor.sdk.domain.model.payout.PayoutAccountRequest
import com.bellenor.sdk.domain.model.payout.PayoutCountry
import com.bellenor.sdk.domain.model.payout.PayoutSchedule
import com.bellenor.sdk.platform.sentry

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put

/**
 * Holds no state of its own, so a single instance can serve concurrent calls as far as this code
 * goes.
 */
class PayoutApi(
    httpClient: HttpClient,
) : Api(httpClient) {

    suspend fun getPayoutAccounts(): List<ApiPayoutAccount> {
        val response =
            httpClient.get("core/v1/payoutAccounts") {
                setApiRequestTag("GetPayoutAccounts")
            }
        // The status check has to come before readBody, because an error body would not decode as
        // the success type; throwApiFailure returns Nothing, so execution stops there.
        if (!response.status.isSuccess()) {
            response.throwApiFailure()
        }
        return response.readBody<List<ApiPayoutAccount>>()
    }

    suspend fun getPayoutCountries(): List<PayoutCountry> {
        val response =
            httpClient.get("core/v1/payoutAccounts/countries") {
                setApiRequestTag("GetPayoutCountries")
            }
        if (!response.status.isSuccess()) {
            response.throwApiFailure()
        }
        return response.readBody<List<PayoutCountry>>()
    }

    suspend fun getPendingFunds(accountId: String): Long {
        val response =
            httpClient.get("core/v1/payoutAccounts/$accountId/balance") {
                setApiRequestTag("GetPendingFunds")
                // Sent as a query string, so the request goes to
                // core/v1/payoutAccounts/{accountId}/balance?provider=STRIPE.
                parameter("provider", "STRIPE")
            }
        if (!response.status.isSuccess()) {
            response.throwApiFailure()
        }
        val json = response.readBody<JsonObject>()
        // A missing key, a JSON null or a non-integral value such as 12.5 gives null, so error()
        // throws IllegalStateException. That exception is not an ApiFailureException and is not
        // reported to sentry. A quoted string such as "1200" still parses, since longOrNull reads
        // the primitive's content.
        return json["value"]?.jsonPrimitive?.longOrNull
            ?: error("Pending funds not found in response")
    }

    suspend fun createPayoutAccount(request: PayoutAccountRequest): ApiPayoutAccount {
        val response =
            httpClient.post("core/v1/payoutAccounts") {
                setApiRequestTag("CreatePayoutAccount")
                setBody(
                    buildJsonObject {
                        put("provider", "STRIPE")
                        put("name", request.accountName)
                        put("country", request.countryCode)
                        // The schedule goes out as the enum constant's name, so renaming a
                        // PayoutSchedule constant changes what is sent.
                        put("payoutSchedule", request.payoutSchedule.name)
                        put("business", request.isBusiness)
                        // Only a BusinessPayoutAccountRequest supplies extra owners; for any other
                        // request null is passed, and only request.fields can produce the "fields"
                        // object.
                        buildJsonFields(request.fields, (request as? BusinessPayoutAccountRequest)?.extraOwners)
                    }
                )
            }
        if (!response.status.isSuccess()) {
            response.throwApiFailure()
        }
        return response.readBody()
    }

    suspend fun changePayoutAccount(
        accountId: String,
        change: PayoutAccountChange,
    ): ApiPayoutAccount {
        val response =
            httpClient.put("core/v1/payoutAccounts/$accountId") {
                setApiRequestTag("ChangePayoutAccount")
                setBody(
                    buildJsonObject {
                        put("provider", "STRIPE")
                        // The name key is left out entirely when accountName is null, not sent as
                        // a JSON null, so a change can touch only the fields.
                        change.accountName?.let { put("name", it) }
                        buildJsonFields(change.extraFields, (change as? BusinessPayoutAccountChange)?.extraOwners)
                    }
                )
            }
        if (!response.status.isSuccess()) {
            response.throwApiFailure()
        }
        return response.readBody<ApiPayoutAccount>()
    }

    suspend fun deletePayoutAccount(accountId: String) {
        val response =
            httpClient.delete("core/v1/payoutAccounts/$accountId") {
                setApiRequestTag("DeletePayoutAccount")
            }
        if (!response.status.isSuccess()) {
            response.throwApiFailure()
        }
    }

    suspend fun changePayoutSchedule(
        accountId: String,
        payoutSchedule: PayoutSchedule,
    ): ApiPayoutAccount {
        val response =
            httpClient.put("core/v1/payoutAccounts/$accountId/schedule") {
                setApiRequestTag("ChangePayoutSchedule")
                setBody(
                    buildJsonObject {
                        // Unlike getPendingFunds, the provider goes in the body here, not in a
                        // query parameter.
                        put("payoutSchedule", payoutSchedule.name)
                        put("provider", "STRIPE")
                    }
                )
            }
        if (!response.status.isSuccess()) {
            response.throwApiFailure()
        }
        return response.readBody<ApiPayoutAccount>()
    }

    suspend fun exportPayouts(
        accountId: String,
        email: String,
    ) {
        val response =
            httpClient.post("core/v1/payoutAccounts/$accountId/exportPayouts") {
                setApiRequestTag("ExportPayouts")
                setBody(
                    buildJsonObject {
                        put("email", email)
                    }
                )
            }
        if (!response.status.isSuccess()) {
            response.throwApiFailure()
        }
    }

    suspend fun fetchStripeClientSecret(accountId: String): String {
        val response =
            httpClient.post("core/v1/payoutAccounts/$accountId/accountSession") {
                setApiRequestTag("FetchStripeClientSecret")
            }
        if (!response.status.isSuccess()) {
            response.throwApiFailure()
        }
        val stripeAccountSession = response.readBody<ApiStripeAccountSession>()
        // Only the client secret is returned; every other property of the decoded session is
        // dropped.
        return stripeAccountSession.clientSecret
    }

    suspend fun getStripeUpdateLink(accountId: String): String {
        val response =
            httpClient.get("core/v1/payoutAccounts/$accountId/stripeUpdateLink") {
                setApiRequestTag("GetStripeUpdateLink")
            }
        if (!response.status.isSuccess()) {
            response.throwApiFailure()
        }
        val json = response.readBody<JsonObject>()
        // contentOrNull yields null only for a JSON null, so a numeric or boolean value comes back
        // as its text instead of failing.
        return json["value"]?.jsonPrimitive?.contentOrNull
            ?: error("Stripe update link not found in response")
    }

    // Reads the body, reporting deserialization failures to Sentry before rethrowing them.
    private suspend inline fun <reified T> HttpResponse.readBody(): T =
        try {
            // Only JsonConvertException is reported; any other failure while reading the body
            // propagates without a sentry capture.
            body<T>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            // Rethrown after capture, so callers still see the decode failure and get no default
            // value.
            throw e
        }

    // Only 4xx responses carry a parsable error body; anything else gets an empty ApiError.
    private suspend fun HttpResponse.throwApiFailure(): Nothing {
        val code = status.value
        // Callers reach this only on non-2xx codes, so this branch covers 3xx and 5xx. For
        // example, a 503 throws at once with an empty ApiError and the body is never read.
        if (code < 400 || code >= 500) {
            throw ApiFailureException(status, ApiError())
        }
        val apiError =
            try {
                // Catching Throwable below means an unreadable body, a non-object body or a
                // non-integer errorCode or usages all end up as an empty ApiError, not a different
                // exception.
                val json = body<JsonObject>()
                // info falls back to the whole error object when no "info" key exists, and usages
                // defaults to 0 when absent.
                ApiError(
                    json["errorCode"]?.jsonPrimitive?.int,
                    json["errorKey"]?.jsonPrimitive?.content,
                    json["message"]?.jsonPrimitive?.content,
                    json["info"] ?: json,
                    json["usages"]?.jsonPrimitive?.int ?: 0,
                )
            } catch (e: Throwable) {
                ApiError()
            }
        throw ApiFailureException(status, apiError)
    }

    companion object {
        private fun JsonObjectBuilder.buildJsonFields(
            fields: Map<String, String>?,
            extraOwners: List<Map<String, String>>? = null,
        ) {
            // When both inputs are null or empty, the "fields" key is left out of the request
            // entirely. For example, fields = emptyMap() with extraOwners = null adds nothing.
            if (fields.isNullOrEmpty() && extraOwners.isNullOrEmpty()) return

            val jsonObject =
                buildJsonObject {
                    // Later puts replace earlier ones, so a field keyed "business_extraOwners" is
                    // overwritten by the owners array whenever that array is written.
                    fields?.forEach { (key, value) ->
                        put(key, value)
                    }
                    extraOwners?.let {
                        // An empty owners list adds no array. With fields {"k":"v"} and one owner
                        // {"n":"A"}, the result is
                        // "fields":{"k":"v","business_extraOwners":[{"n":"A"}]}.
                        if (extraOwners.isNotEmpty()) {
                            put(
                                "business_extraOwners",
                                buildJsonArray {
                                    extraOwners.forEach { owner ->
                                        add(
                                            buildJsonObject {
                                                owner.forEach { (key, value) ->
                                                    put(key, value)
                                                }
                                            }
                                        )
                                    }
                                },
                            )
                        }
                    }
                }

            // This writes into the outer request builder that the caller is filling, beside keys
            // such as provider and name.
            put("fields", jsonObject)
        }
    }
}
