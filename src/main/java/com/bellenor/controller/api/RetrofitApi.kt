/*
 * Fetches bonus, campaign and currency data as raw response text through the injected Ktor client,
 * building each GET request by hand. The Retrofit annotations on the parameters only mark which
 * value fills the path or the query. The paths are relative, so the injected client's
 * configuration decides the host.
 */
package com.bellenor.controller.api

import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpRedirect
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.bodyAsText
import retrofit2.http.Path
import retrofit2.http.Query

class RetrofitApi(
    private val httpClient: HttpClient,
) {
    /**
     * Built only on first access. It reuses the injected client's engine but follows redirects for
     * any request method, because turning checkHttpMethod off lifts Ktor's default of redirecting
     * only GET and HEAD.
     */
    private val mockAdClient by lazy {
        HttpClient(httpClient.engine) {
            install(HttpRedirect) {
                checkHttpMethod = false
            }
        }
    }

    suspend fun retrieveBonusTotal(): String {
        return httpClient.get(urlString = "core/v1/bonus/total").bodyAsText()
    }

    suspend fun retrieveCampaignActivities(@Path("countryCode") countryCode: String): String {
        // The country code is appended as is, so "DE" requests frc/v1/campaigns/activities/DE.
        return httpClient.get(urlString = "frc/v1/campaigns/activities/" + countryCode).bodyAsText()
    }

    suspend fun retrieveCurrency(
        @Path("countryCode") countryCode: String,
        @Query("lang") lang: String,
    ): String {
        // lang goes into the query string, so "FR" with "en" requests
        // core/v1/currencies/FR?lang=en.
        return httpClient.get(urlString = "core/v1/currencies/" + countryCode) {
            parameter(key = "lang", value = lang)
        }.bodyAsText()
    }
}
