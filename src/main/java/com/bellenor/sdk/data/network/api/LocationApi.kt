/*
 * Wraps three GET endpoints on the HttpClient passed up to Api: place autocomplete, a single place
 * lookup, and time zone search. Each method tags its request, adds query parameters and, on a 2xx
 * status, decodes the body into domain types. A JsonConvertException is reported to sentry and
 * then rethrown. On any other status it throws ApiFailureException with the status and an
 * ApiError, which is filled from the JSON body only for 4xx responses. The methods share nothing
 * but the client, so they can be called in any order.
 */
package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.location.LatLon
import com.bellenor.sdk.domain.model.location.Place
import com.bellenor.sdk.domain.model.location.PlaceLocation
import com.bellenor.sdk.domain.model.location.SearchedTimeZone
import com.bellenor.sdk.platform.sentry

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException

import java.util.Locale

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

class LocationApi(httpClient: HttpClient) : Api(httpClient) {
    /**
     * sessionToken and keyword are always sent, and the matching places are decoded straight from
     * the response body.
     */
    suspend fun autocomplete(sessionToken: String, keyword: String, lanLon: LatLon?): List<Place> {
        val response = httpClient.get("core/v1/locations/autocomplete") {
            setApiRequestTag("AutocompleteLocation")
            parameter("sessionToken", sessionToken)
            parameter("keyword", keyword)

            // When lanLon is null, neither lat nor lng is sent, so the request never carries only
            // one coordinate.
            lanLon?.let {
                parameter("lat", it.latitude)
                parameter("lng", it.longitude)
            }
        }

        if (response.status.isSuccess()) {
            try {
                return response.body()
            } catch (e: JsonConvertException) {
                // The decoding failure is reported and then rethrown unchanged, so callers see
                // JsonConvertException rather than ApiFailureException.
                sentry.capture(e)
                throw e
            }
        } else {
            // Only client errors (4xx) carry a parsable error body
            val apiError = if (response.status.value in 400..499) {
                // Any failure while reading or parsing the body, such as a non-object body or a
                // non-integer errorCode, falls back to an empty ApiError, so the exception with
                // the real status is still thrown.
                try {
                    val json = response.body<JsonObject>()
                    // Missing fields become null, the fourth argument falls back to the whole
                    // object when info is absent, and usages defaults to 0. For example,
                    // {"errorKey":"x"} gives a null code, key "x", a null message, the full object
                    // as info, and 0.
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
            } else {
                // 5xx and other non-2xx statuses such as 3xx get an empty ApiError without the
                // body being read.
                ApiError()
            }
            throw ApiFailureException(
                status = response.status,
                error = apiError,
            )
        }
    }

    suspend fun lookup(sessionToken: String, placeId: String): PlaceLocation {
        // placeId goes into the path rather than the query, so it is inserted as given.
        val response = httpClient.get("core/v1/location/$placeId") {
            setApiRequestTag("LookupLocation")
            parameter("sessionToken", sessionToken)
        }
        if (response.status.isSuccess()) {
            val location = try {
                response.body<PlaceLocation>()
            } catch (e: JsonConvertException) {
                sentry.capture(e)
                throw e
            }
            // The requested placeId overwrites whatever the body held, so the result always
            // carries the id that was asked for.
            return location.copy(placeId = placeId)
        } else {
            // Only client errors (4xx) carry a parsable error body
            val apiError = if (response.status.value in 400..499) {
                try {
                    val json = response.body<JsonObject>()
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
            } else {
                ApiError()
            }
            throw ApiFailureException(
                status = response.status,
                error = apiError,
            )
        }
    }

    suspend fun searchTimeZone(keyword: String): List<SearchedTimeZone> {
        val response = httpClient.get("core/v1/timeZone") {
            setApiRequestTag("SearchTimeZone")
            parameter("search", keyword)

            // Norwegian Bokmål and Nynorsk, and an empty language, are sent as "no". For example,
            // a default locale of en_US sends lang=en, while nb_NO sends lang=no.
            val language = Locale.getDefault().language
            if (!language.isNullOrEmpty() && language != "nb" && language != "nn") {
                parameter("lang", language)
            } else {
                parameter("lang", "no")
            }
        }
        if (response.status.isSuccess()) {
            try {
                return response.body()
            } catch (e: JsonConvertException) {
                sentry.capture(e)
                throw e
            }
        } else {
            // Only client errors (4xx) carry a parsable error body
            val apiError = if (response.status.value in 400..499) {
                try {
                    val json = response.body<JsonObject>()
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
            } else {
                ApiError()
            }
            throw ApiFailureException(
                status = response.status,
                error = apiError,
            )
        }
    }
}
