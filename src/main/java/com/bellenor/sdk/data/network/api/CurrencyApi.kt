/*
 * Fetches one currency by its code over HTTP. A non-success status becomes an ApiFailureException
 * carrying an ApiError parsed from the body. A success body that fails to decode is reported
 * through sentry and then rethrown.
 */
package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.ApiCurrency
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.platform.sentry
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.prepareGet
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

class CurrencyApi(
  httpClient: HttpClient,
) : Api(httpClient) {
  suspend fun getCurrency(code: String): ApiCurrency {
    val builder = newTaggedRequest(path = "core/v1/currencies/$code", name = "GetCurrency")
    val response = httpClient.prepareGet(builder).execute()

    if (!response.status.isSuccess()) {
      // Only client errors (4xx) carry a structured error body; anything else gets an empty error.
      val error = if (response.status.value in 400 until 500) {
        try {
          val body = response.body<JsonObject>()
          // When the body has no "info" key, the whole body is used instead, and a missing
          // "usages" counts as 0.
          ApiError(
            body["errorCode"]?.jsonPrimitive?.int,
            body["errorKey"]?.jsonPrimitive?.content,
            body["message"]?.jsonPrimitive?.content,
            body["info"] ?: body,
            body["usages"]?.jsonPrimitive?.int ?: 0,
          )
        } catch (e: Throwable) {
          // Any parse failure yields an empty ApiError, so the HTTP status is still thrown. This
          // includes a body that is not JSON, a non-primitive field or a non-integer "errorCode".
          ApiError()
        }
      } else {
        ApiError()
      }
      throw ApiFailureException(response.status, error)
    }

    try {
      return response.body<ApiCurrency>()
    } catch (e: JsonConvertException) {
      sentry.capture(e)
      // The exception is rethrown after capture, so callers still see the decode failure.
      throw e
    }
  }
}
