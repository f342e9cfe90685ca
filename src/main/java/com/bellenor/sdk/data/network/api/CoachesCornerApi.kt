/*
 * Wraps the coaches-corner HTTP endpoints, and every public function sends one request and returns
 * the decoded result. Each call sets a path-only URL, tags the request with setApiRequestTag and,
 * except for the GET, sends a JSON object built with kotlinx buildJsonObject. It then checks the
 * status. A non-2xx response becomes an ApiFailureException holding the status and a parsed or
 * fallback ApiError. A decoding failure of a successful body is reported to sentry and rethrown.
 * The class holds no state of its own beyond the inherited httpClient.
 */
package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.coachescorner.ApiCcCorners
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.coachescorner.CcChange
import com.bellenor.sdk.domain.model.coachescorner.CcCorner
import com.bellenor.sdk.domain.model.coachescorner.CcStatus
import com.bellenor.sdk.platform.sentry
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

/**
 * The httpClient parameter is not a property, so the methods use the httpClient that Api exposes.
 */
class CoachesCornerApi(
    httpClient: HttpClient,
) : Api(httpClient) {
    /**
     * The only call without a request body, and the only one that returns the network model
     * ApiCcCorners rather than a domain CcCorner.
     */
    suspend fun getCorners(): ApiCcCorners {
        val response = httpClient.get {
            url("core/coaches-corner/v1/corners")
            setApiRequestTag("GetCcCorners")
        }
        // isSuccess accepts only codes 200 through 299, so a redirect or 4xx/5xx status that
        // reaches this point is treated as a failure.
        if (!response.status.isSuccess()) {
            // Falls back to the status description when the error body can't be read
            val error = try {
                response.body<ApiError>()
            } catch (e: Throwable) {
                ApiError(null, null, response.status.description)
            }
            // The caller gets the status and the error body together, and the success branch below
            // is never reached.
            throw ApiFailureException(response.status, error)
        }
        return try {
            // The target type is inferred from the return type, so the body is decoded as
            // ApiCcCorners here and as CcCorner in the other methods.
            response.body()
        } catch (e: JsonConvertException) {
            // Only JsonConvertException is captured, and it is rethrown so the caller still sees
            // the failure; other exceptions propagate without being reported.
            sentry.capture(e)
            throw e
        }
    }

    suspend fun changeCorner(
        cornerId: String,
        change: CcChange,
    ): CcCorner {
        // The change is a partial update sent with PUT: only the fields of CcChange that are set
        // go into the body.
        val response = httpClient.put("core/coaches-corner/v1/corners/$cornerId") {
            setApiRequestTag("ChangeCcCorner")
            setBody(
                buildJsonObject {
                    // With name null the body is sent as {} rather than {"name":null}, so the
                    // field is left out instead of being cleared.
                    change.name?.let { put("name", it) }
                },
            )
        }
        if (!response.status.isSuccess()) {
            val error = try {
                response.body<ApiError>()
            } catch (e: Throwable) {
                ApiError(null, null, response.status.description)
            }
            throw ApiFailureException(response.status, error)
        }
        return try {
            response.body()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

    suspend fun leaveCorner(
        cornerId: String,
        groupId: String,
    ) {
        // The result is Unit, and on success the response body is never read or decoded.
        val response = httpClient.post("core/coaches-corner/v1/corners/$cornerId/groups/$groupId/leave") {
            setApiRequestTag("LeaveCcCorner")
            // Sends an explicit empty JSON object instead of no body at all.
            setBody(buildJsonObject {})
        }
        if (!response.status.isSuccess()) {
            val error = try {
                response.body<ApiError>()
            } catch (e: Throwable) {
                ApiError(null, null, response.status.description)
            }
            throw ApiFailureException(response.status, error)
        }
    }

    suspend fun applyToCorner(
        cornerId: String,
        groupIds: Set<String>,
    ): CcCorner {
        // All groups go in one bulk request, and the corner returned reflects the state after
        // applying.
        val response = httpClient.post("core/coaches-corner/v1/corners/$cornerId/applications/bulk") {
            setApiRequestTag("ApplyToCcCorner")
            setBody(
                buildJsonObject {
                    // Set iteration order decides the array order, and duplicates cannot occur;
                    // setOf("a","b") gives {"groupIds":["a","b"]}, and an empty set gives
                    // {"groupIds":[]}.
                    putJsonArray("groupIds") {
                        groupIds.forEach { add(it) }
                    }
                },
            )
        }
        if (!response.status.isSuccess()) {
            val error = try {
                response.body<ApiError>()
            } catch (e: Throwable) {
                ApiError(null, null, response.status.description)
            }
            throw ApiFailureException(response.status, error)
        }
        return try {
            response.body()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

    /**
     * Accepts the corner's invites for [myGroupIds] and chains them to [otherGroupIds].
     */
    suspend fun acceptAndChainInvites(
        cornerId: String,
        myGroupIds: Set<String>,
        otherGroupIds: Set<String>,
    ): CcCorner {
        val response = httpClient.post("core/coaches-corner/v1/corners/$cornerId/invites/chain") {
            setApiRequestTag("acceptAndChainCcInvites")
            setBody(
                buildJsonObject {
                    // Both arrays are always written even when empty, so the body always has the
                    // keys myGroupIds and otherGroupIds.
                    putJsonArray("myGroupIds") {
                        myGroupIds.forEach { add(it) }
                    }
                    putJsonArray("otherGroupIds") {
                        otherGroupIds.forEach { add(it) }
                    }
                },
            )
        }
        if (!response.status.isSuccess()) {
            val error = try {
                response.body<ApiError>()
            } catch (e: Throwable) {
                ApiError(null, null, response.status.description)
            }
            throw ApiFailureException(response.status, error)
        }
        return try {
            response.body()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

    /**
     * Claims the corner, optionally renaming it to [name], and invites [myGroupIds] and [otherGroupIds].
     */
    suspend fun claimAndInvite(
        cornerId: String,
        name: String?,
        myGroupIds: Set<String>,
        otherGroupIds: Set<String>,
    ): CcCorner {
        // Claiming, the optional rename and both invite lists travel in a single POST, and the
        // updated corner comes back in the response.
        val response = httpClient.post("core/coaches-corner/v1/corners/$cornerId/claim") {
            setApiRequestTag("ClaimAndInviteCcCorner")
            setBody(
                buildJsonObject {
                    // Leaving name out when it is null keeps the current name; name "A",
                    // myGroupIds {"g1"} and no others gives
                    // {"name":"A","myGroupIds":["g1"],"otherGroupIds":[]}.
                    name?.let { put("name", it) }
                    putJsonArray("myGroupIds") {
                        myGroupIds.forEach { add(it) }
                    }
                    putJsonArray("otherGroupIds") {
                        otherGroupIds.forEach { add(it) }
                    }
                },
            )
        }
        if (!response.status.isSuccess()) {
            val error = try {
                response.body<ApiError>()
            } catch (e: Throwable) {
                ApiError(null, null, response.status.description)
            }
            throw ApiFailureException(response.status, error)
        }
        return try {
            response.body()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

    /**
     * Shared by acceptApplication and rejectApplication, which differ only in the status they
     * pass.
     */
    private suspend fun respondApplication(
        cornerId: String,
        applicationId: String,
        status: CcStatus,
    ): CcCorner {
        val response = httpClient.put("core/coaches-corner/v1/corners/$cornerId/applications/$applicationId") {
            setApiRequestTag("RespondCcApplication")
            setBody(
                buildJsonObject {
                    // The status is sent as its name property, so CcStatus.ACCEPTED goes out as
                    // "ACCEPTED".
                    put("status", status.name)
                },
            )
        }
        if (!response.status.isSuccess()) {
            val error = try {
                response.body<ApiError>()
            } catch (e: Throwable) {
                ApiError(null, null, response.status.description)
            }
            throw ApiFailureException(response.status, error)
        }
        return try {
            response.body()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

    /**
     * Fixes the status to ACCEPTED and returns the corner as the server reports it after the
     * change.
     */
    suspend fun acceptApplication(
        cornerId: String,
        applicationId: String,
    ): CcCorner = respondApplication(cornerId, applicationId, CcStatus.ACCEPTED)

    /**
     * Fixes the status to REJECTED and otherwise behaves exactly like acceptApplication.
     */
    suspend fun rejectApplication(
        cornerId: String,
        applicationId: String,
    ): CcCorner = respondApplication(cornerId, applicationId, CcStatus.REJECTED)
}
