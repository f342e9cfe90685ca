package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.isSuccess
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

/**
 * Campaign endpoints; each request is tagged with the name of its operation.
 */
class CampaignApi : Api() {
    suspend fun getCampaignById(id: String): CampaignInfo =
        httpClient.get(id.apiRequestUrl {
            "frc/v1/campaign/$it"
        }) {
            setApiRequestTag("GetCampaignById")
            parameter("mode", "COMMERCIAL")
        }.safeBody()

    suspend fun getCreatorCampaign(): CampaignInfo? {
        return httpClient.get("frc/v1/campaign/creator-campaign") {
            setApiRequestTag("GetCreatorCampaign")
        }.safeBodyOrNull()
    }

    suspend fun createCampaign(campaignRequest: CampaignRequest): JsonObject? =
        httpClient.post("frc/v1/campaign") {
            setBody(campaignRequest)
            setApiRequestTag("CreateCampaign")
        }.safeBodyOrNull()

    suspend fun updateCampaign(
        id: String, title: String? = null, url: String? = null, content: String? = null,
        categories: List<String>? = null, legalIdentifier: String? = null, legalForm: String? = null,
        bankAccount: BankAccount? = null, bankAccountState: String? = null, email: String? = null,
        forceUpdate: Boolean? = null, status: String? = null
    ) {
        httpClient.put(id.apiRequestUrl {
            "frc/v1/campaign/$it"
        }) {
            setApiRequestTag("UpdateCampaign")
            // Ktor skips the query parameter when forceUpdate is null, so "force" is sent only
            // when the caller sets it.
            parameter("force", forceUpdate)
            setJsonBody {
                putIfNotNull("title", title)
                putIfNotNull("url", url)
                putIfNotNull("content", content)
                putIfNotNull("categories", categories)
                putIfNotNull("legalIdentifier", legalIdentifier)
                putIfNotNull("legalForm", legalForm)
                putIfNotNull("bankAccount", bankAccount)
                putIfNotNull("bankAccountState", bankAccountState)
                putIfNotNull("email", email)
                putIfNotNull("status", status)
            }
        }
    }

    suspend fun deleteCampaign(campaignId: String) {
        val response = httpClient.delete("frc/v1/campaign/$campaignId") {
            setApiRequestTag("DeleteCampaign")
            parameter("delete", "true")
        }
        if (!response.status.isSuccess()) {
            // Only client errors carry a parseable error body; anything else gets an empty error
            val error = if (response.status.value in 400..499) {
                // A body that is not JSON, or an errorCode or usages value that is not an integer,
                // falls back to an empty ApiError so the status is still reported.
                try {
                    val json = response.body<JsonObject>()
                    // When the body has no "info" field the whole body is kept as info; a missing
                    // "usages" becomes 0.
                    ApiError(
                        json["errorCode"]?.jsonPrimitive?.int,
                        json["errorKey"]?.jsonPrimitive?.content,
                        json["message"]?.jsonPrimitive?.content,
                        json["info"] ?: json,
                        json["usages"]?.jsonPrimitive?.int ?: 0
                    )
                } catch (e: Throwable) {
                    ApiError()
                }
            } else {
                ApiError()
            }
            // Every non-2xx status ends here, so 3xx and 5xx responses also throw, with an empty
            // ApiError.
            throw ApiFailureException(response.status, error)
        }
    }
}
