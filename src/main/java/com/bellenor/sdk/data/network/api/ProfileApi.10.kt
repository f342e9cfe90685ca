package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.profile.ApiProfile
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.profile.ContactPointType
import com.bellenor.sdk.platform.sentry
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.content
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

@Suppress("TooGenericExceptionCaught")
internal class ProfileApi : Api() {

    /**
     * Response:
     * ```
     * [
     *     {
     *         "uid": "ABCDEFGHIJKLMNOP",
     *         "firstName": "Jane",
     *         "lastName": "Doe"
     *     }
     * ]
     * ```
     */
    @Suppress("TooGenericExceptionThrown")
    suspend fun getProfiles(profileIds: Set<String>): List<ApiProfile> {
        // An empty set returns no profiles and sends no request.
        if (profileIds.isEmpty()) {
            return emptyList()
        }
        val response = httpClient
            .put("core/v1/profiles/lookup") {
                apiRequestTag = "LookupProfiles"
                setBody(buildJsonArray {
                    // The Set means each id appears once in the JSON array.
                    for (profileId in profileIds) add(profileId)
                })
            }
        if (!response.status.isSuccess()) {
            // Only 4xx responses carry a parseable error body
            if (response.status.value !in 400 until 500) {
                // Non-4xx failures are thrown without reading the body.
                throw ApiFailureException(response.status, ApiError())
            }
            val error = try {
                val json = response.body<JsonObject>()
                // When "info" is absent, the whole error object stands in for it, and usages
                // defaults to 0.
                ApiError(
                    json["errorCode"]?.jsonPrimitive?.int,
                    json["errorKey"]?.jsonPrimitive?.content,
                    json["message"]?.jsonPrimitive?.content,
                    json["info"] ?: json,
                    json["usages"]?.jsonPrimitive?.int ?: 0,
                )
            } catch (e: Throwable) {
                // A body that is not a JSON object, or has a non-numeric errorCode or usages, ends
                // up here; the status is still thrown, with an empty ApiError.
                ApiError()
            }
            throw ApiFailureException(response.status, error)
        }
        return try {
            response.body<List<ApiProfile>>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            // Conversion failures are reported and then rethrown, so callers still see them.
            throw e
        }
    }

    /**
     * Response:
     * ```
     * [
     *     {
     *         "id": "ABCDEFG",
     *         "type": "emailAddress", // "phoneNumber"
     *         "usageCount": 3
     *     }
     * ]
     * ```
     */
    suspend fun getContactPointUsages(
        profileId: ProfileId,
        contactPoint: ContactPoint,
    ): List<ApiContactPointUsage> =
        httpClient
            .post("core/v1/profiles/${profileId.value}/profile-field-usage") {
                apiRequestTag = "GetProfileContactPointUsages"
                setBody(ApiContactPoint.fromDomain(contactPoint))
            }
            .body()

    companion object {

        // Matches the "type" strings the usage endpoint returns.
        private fun ContactPointType.toApiString() =
            when (this) {
                ContactPointType.EMAIL -> "emailAddress"
                ContactPointType.PHONE -> "phoneNumber"
            }
    }
}
