/*
 * Wraps the lineup REST endpoints over the HttpClient inherited from Api. Each public method sends
 * one request tagged by name through setApiRequestTag and turns a non-2xx status into an
 * ApiFailureException built by failureFor. Methods that return data then decode the body, and a
 * JsonConvertException from decoding is reported to sentry and rethrown. The paths carry no host,
 * so the client has to supply it.
 */
package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.lineup.Lineup
import com.bellenor.sdk.domain.model.lineup.LineupAssets
import com.bellenor.sdk.domain.model.lineup.LineupFormation
import com.bellenor.sdk.domain.model.lineup.LineupRequest
import com.bellenor.sdk.platform.sentry
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

public class LineupApi(httpClient: HttpClient) : Api(httpClient) {
    public suspend fun getLineupFormations(): List<LineupFormation>? {
        val response =
            httpClient.get("/core/v1/lineups/formations") {
                setApiRequestTag("GetLineupFormations")
            }

        // The status is checked before decoding so an error payload is never read as a list of
        // formations.
        if (!response.status.isSuccess()) {
            throw response.failureFor()
        }

        return try {
            // With a nullable type argument, a JSON null body can come back as null instead of
            // failing.
            response.body<List<LineupFormation>?>()
        } catch (exception: JsonConvertException) {
            // Reporting and then rethrowing keeps the decode failure visible to the caller.
            sentry.capture(exception)
            throw exception
        }
    }

    public suspend fun getLineupAssets(): LineupAssets? {
        val response =
            httpClient.get("/core/v1/lineups/assets") {
                setApiRequestTag("GetLineupAssets")
            }

        if (!response.status.isSuccess()) {
            throw response.failureFor()
        }

        return try {
            response.body<LineupAssets?>()
        } catch (exception: JsonConvertException) {
            sentry.capture(exception)
            throw exception
        }
    }

    public suspend fun getLineups(bellenorId: String): List<Lineup>? {
        val response =
            httpClient.get("/core/v1/sponds/$bellenorId/lineups") {
                setApiRequestTag("GetLineups")
            }

        if (!response.status.isSuccess()) {
            throw response.failureFor()
        }

        return try {
            response.body<List<Lineup>?>()
        } catch (exception: JsonConvertException) {
            sentry.capture(exception)
            throw exception
        }
    }

    public suspend fun getLineup(lineupId: String): Lineup? {
        val response =
            httpClient.get("/core/v1/lineups/$lineupId") {
                setApiRequestTag("GetLineup")
            }

        if (!response.status.isSuccess()) {
            throw response.failureFor()
        }

        return try {
            response.body<Lineup?>()
        } catch (exception: JsonConvertException) {
            sentry.capture(exception)
            throw exception
        }
    }

    public suspend fun addNewLineup(
        bellenorId: String,
        lineup: LineupRequest,
    ): Lineup {
        val response =
            httpClient.post("/core/v1/sponds/$bellenorId/lineups") {
                setApiRequestTag("AddNewLineup")
                // Serializing the LineupRequest depends on the content negotiation set up on the
                // shared client.
                setBody(lineup)
            }

        if (!response.status.isSuccess()) {
            throw response.failureFor()
        }

        return try {
            // Unlike the getters, the result type is non-nullable, so a null body fails decoding
            // here instead of returning null.
            response.body<Lineup>()
        } catch (exception: JsonConvertException) {
            sentry.capture(exception)
            throw exception
        }
    }

    public suspend fun updateLineup(
        lineupId: String,
        lineup: LineupRequest,
    ): Lineup? {
        val response =
            httpClient.put("/core/v1/lineups/$lineupId") {
                setApiRequestTag("UpdateLineup")
                setBody(lineup)
            }

        if (!response.status.isSuccess()) {
            throw response.failureFor()
        }

        return try {
            response.body<Lineup?>()
        } catch (exception: JsonConvertException) {
            sentry.capture(exception)
            throw exception
        }
    }

    /**
     * No body is read, so a 2xx status is the whole success condition.
     */
    public suspend fun deleteLineup(lineupId: String) {
        val response =
            httpClient.delete("/core/v1/lineups/$lineupId") {
                setApiRequestTag("DeleteLineup")
            }

        if (!response.status.isSuccess()) {
            throw response.failureFor()
        }
    }

    // Only 4xx bodies are parsed for error details; anything unreadable falls back to an empty error.
    private suspend fun HttpResponse.failureFor(): ApiFailureException {
        val error =
            if (status.value in 400..499) {
                // runCatching covers both a failed body read and a failed field conversion, such
                // as a non-numeric errorCode making int throw. Either way the result is
                // ApiError(). For example, a 404 with {"errorKey":"x"} yields errorKey "x", null
                // code and message, the whole object as info, and usages 0.
                runCatching { parseError(body<JsonObject>()) }.getOrDefault(ApiError())
            } else {
                // For 5xx and other non-4xx statuses the body is never read.
                ApiError()
            }
        return ApiFailureException(status, error)
    }

    /**
     * When info is absent, the whole error object is kept in its place, and a missing usages
     * becomes 0.
     */
    private fun parseError(obj: JsonObject): ApiError =
        ApiError(
            obj["errorCode"]?.jsonPrimitive?.int,
            obj["errorKey"]?.jsonPrimitive?.content,
            obj["message"]?.jsonPrimitive?.content,
            obj["info"] ?: obj,
            obj["usages"]?.jsonPrimitive?.int ?: 0,
        )
}
