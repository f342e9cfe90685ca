package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.http.isSuccess
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.content
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

internal class CampaignApi : Api() {

    suspend fun updateCampaignSellerImage(
        shortId: String,
        imageUrl: String?,
    ) {
        val response =
            httpClient.post("frc/v1/sellers/" + shortId + "/update") {
                buildJsonBody("UpdateCampaignSeller") {
                    // Both null and an empty string go out as an explicit JSON null, so the key is
                    // always present in the body.
                    put("sellerImage", if (imageUrl.isNullOrEmpty()) null else imageUrl)
                }
            }

        if (response.status.isSuccess()) return

        // Only client errors carry a parsable error body; anything unreadable falls back to a default error
        var apiError = ApiError()
        if (response.status.value in 400..499) {
            apiError =
                try {
                    // A non-object body or a wrongly shaped field, such as a non-numeric
                    // "errorCode", throws and yields the default error rather than a partial one.
                    val jsonObject = response.body<JsonObject>()
                    ApiError(
                        jsonObject["errorCode"]?.jsonPrimitive?.int,
                        jsonObject["errorKey"]?.jsonPrimitive?.content,
                        jsonObject["message"]?.jsonPrimitive?.content,
                        jsonObject["info"] ?: jsonObject,
                        jsonObject["usages"]?.jsonPrimitive?.int ?: 0,
                    )
                } catch (_: Throwable) {
                    ApiError()
                }
        }

        // Error out
        throw ApiFailureException(response.status, apiError)
    }
}
