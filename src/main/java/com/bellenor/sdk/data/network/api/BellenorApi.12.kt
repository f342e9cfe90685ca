package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.bellenor.ApiTaskTemplate
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.platform.sentry
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

class BellenorApi internal constructor(private val httpClient: HttpClient) : Api() {
  suspend fun createTaskTemplate(
    groupId: String,
    template: ApiTaskTemplate
  ): ApiTaskTemplate {
    val response = httpClient.request("core/v1/tasks/templates/$groupId") {
      setApiRequestTag("CreateTaskTemplate")
      method = HttpMethod.Post
      setBody(template)
    }
    if (response.status.isSuccess()) {
      try {
        return response.body<ApiTaskTemplate>()
      } catch (e: JsonConvertException) {
        sentry.capture(e)
        // The serialization failure is reported and then rethrown, so a successful response with
        // an unreadable body still fails the call.
        throw e
      }
    } else if (response.status.value in 400..499) {
      // Client errors carry a JSON body describing the failure; fall back to an empty error if it can't be read.
      val apiError = try {
        val json: JsonObject = response.body()
        // Without an "info" field the whole error body is kept as info; a missing "usages" becomes
        // 0.
        ApiError(
          errorCode = json["errorCode"]?.jsonPrimitive?.int,
          errorKey = json["errorKey"]?.jsonPrimitive?.content,
          message = json["message"]?.jsonPrimitive?.content,
          info = json["info"] ?: json,
          usages = json["usages"]?.jsonPrimitive?.int ?: 0
        )
      } catch (_: Throwable) {
        ApiError()
      }
      throw ApiFailureException(response.status, apiError)
    } else {
      // Any other non-success status, such as 5xx, is thrown without reading its body.
      throw ApiFailureException(response.status, ApiError())
    }
  }
}
