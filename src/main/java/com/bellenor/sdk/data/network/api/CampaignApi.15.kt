package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.fundraising.Campaign
import com.bellenor.sdk.platform.sentry
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

class CampaignApi : Api() {

    companion object {
        private const val BASE_URL = "frc/v1/campaigns/"
        private const val URL_GET_PAST_CAMPAIGNS = BASE_URL + "past"

        private const val TAGS_GET_PAST_CAMPAIGNS = "GetPastCampaigns"

        private const val PARAMETER_GROUP_ID = "groupId"
        private const val PARAMETER_SKIP = "skip"
    }

    suspend fun getPastCampaigns(
        groupId: String?,
        skip: Int,
    ): List<Campaign> {
        val response =
            httpClient
                .get(URL_GET_PAST_CAMPAIGNS) {
                    tag(TAGS_GET_PAST_CAMPAIGNS)
                    // A null or empty groupId sends no groupId parameter.
                    if (!groupId.isNullOrEmpty()) {
                        parameter(PARAMETER_GROUP_ID, groupId)
                    }
                    // A skip of zero or less sends no skip parameter.
                    if (skip > 0) {
                        parameter(PARAMETER_SKIP, skip)
                    }
                }
        if (!response.status.isSuccess()) {
            val code = response.status.value
            // Only client errors (4xx) are parsed for a JSON error body
            if (code < 400 || code >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            val error =
                try {
                    val json = response.body<JsonObject>()
                    // With no info field, the whole error object becomes info, and a missing
                    // usages count becomes 0.
                    ApiError(
                        json["errorCode"]?.jsonPrimitive?.int,
                        json["errorKey"]?.jsonPrimitive?.content,
                        json["message"]?.jsonPrimitive?.content,
                        json["info"] ?: json,
                        json["usages"]?.jsonPrimitive?.int ?: 0,
                    )
                } catch (e: Throwable) {
                    // Any failure reading the error body, such as non-JSON text or a non-integer
                    // errorCode, still ends in an ApiFailureException carrying an empty ApiError.
                    ApiError()
                }
            throw ApiFailureException(response.status, error)
        }
        return try {
            response.body<List<Campaign>>()
        } catch (e: JsonConvertException) {
            // A body that cannot be converted to campaigns is reported, then rethrown so callers
            // still see the failure.
            sentry.capture(e)
            throw e
        }
    }
}
