package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.bellenor.ApiBellenor
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.platform.sentry

import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException

import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

import unnamed.JsonBodies

class BellenorApi : Api() {

    init {
        supportedServerVersions = listOf("1.83.2")
    }

    internal suspend fun getBellenor(bellenorId: String): ApiBellenor {
        return client.get(path = "core/v1/sponds/$bellenorId").body()
    }

    internal suspend fun cancelBellenor(bellenorId: String): ApiBellenor {
        return client.post(path = "core/v1/sponds/$bellenorId") {
            json("BellenorCancellation") {
                this["cancellationTime"] = JsonNull
            }
        }.body()
    }

    suspend fun sendInvitation(bellenorId: String): ApiBellenor {
        val path = "core/v1/sponds/$bellenorId"
        val response = httpClient.post(path) {
            val json = JsonBodies.start(this, "InviteBellenor")
            json.put("inviteTime", JsonNull)
            setBody(json.build())
        }
        if (!response.status.isSuccess()) {
            val value = response.status.value
            // Only client errors carry a parsable error body
            if (400 > value || value >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            val error = try {
                val body = response.body<JsonObject>()
                // A missing "info" falls back to the whole body, and a missing "usages" becomes 0.
                ApiError(
                    body["errorCode"]?.jsonPrimitive?.int,
                    body["errorKey"]?.jsonPrimitive?.content,
                    body["message"]?.jsonPrimitive?.content,
                    body["info"] ?: body,
                    body["usages"]?.jsonPrimitive?.int ?: 0
                )
            } catch (e: Throwable) {
                // Any failure reading or converting the error body falls back to an empty
                // ApiError, so the caller still gets ApiFailureException with the real status
                // rather than a parse error.
                ApiError()
            }
            throw ApiFailureException(response.status, error)
        }
        try {
            return response.body<ApiBellenor>()
        } catch (e: JsonConvertException) {
            // A success response that fails to convert is reported to Sentry, then rethrown
            // unchanged so the caller still sees the failure.
            sentry.capture(e)
            throw e
        }
    }

}
