package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.fundraising.CampaignTemplate
import com.bellenor.sdk.platform.sentry
import io.ktor.client.call.body
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.content
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import unnamed.ShapeAndRequestHelpers
import unnamed.StatementHelpers

public class CampaignApi internal constructor() : Api() {
  public suspend fun getCampaignTemplates(countryCode: String): List<CampaignTemplate> {
    val path = "frc/v1/campaigns/types/$countryCode"
    val builder = ShapeAndRequestHelpers.newRequestBuilder(path, "GetCampaignTemplates")
    val response = StatementHelpers
      .prepareStatement(HttpMethod.Companion, builder, builder, httpClient)
      .execute()
    // Anything outside 2xx and 4xx, such as 3xx or 5xx, fails with an empty ApiError without
    // reading the body.
    if (!response.status.isSuccess() && response.status.value !in 400..499) {
      throw ApiFailureException(response.status, ApiError())
    } else if (!response.status.isSuccess()) {
      // Client errors carry a JSON error body; fall back to an empty error if it can't be read.
      throw ApiFailureException(
        httpStatusCode = response.status,
        error = try {
          val json = response.body<JsonObject>()
          // Without an "info" field the whole error object becomes info; a missing "usages" counts
          // as 0.
          ApiError(
            errorCode = json["errorCode"]?.jsonPrimitive?.int,
            errorKey = json["errorKey"]?.jsonPrimitive?.content,
            message = json["message"]?.jsonPrimitive?.content,
            info = json["info"] ?: json,
            usages = json["usages"]?.jsonPrimitive?.int ?: 0,
          )
        } catch (_: Throwable) {
          ApiError()
        },
      )
    }
    return try {
      response.body()
    } catch (e: JsonConvertException) {
      // A successful body that fails to decode is reported, then rethrown so callers still see the
      // failure.
      sentry.capture(e)
      throw e
    }
  }
}
