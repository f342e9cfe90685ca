package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.profile.ApiMyProfile
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.profile.ContactPointType
import com.bellenor.sdk.platform.sentry
import io.ktor.client.call.body
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

public class ProfileApi : Api() {
  public companion object {
    private fun toApiString(contactPointType: ContactPointType): String = when (contactPointType) {
        ContactPointType.EMAIL -> "emailAddress"
        ContactPointType.PHONE -> "phoneNumber"
    }
  }

  /**
   * Updates the current user's timezone.
   */
  public suspend fun updateMyTimezone(timezone: String): ApiMyProfile {
    val response = httpClient.put("core/v1/profile") {
      apiRequestTag = "UpdateProfile"
      setBody(buildJsonObject {
        put("timezone", timezone)
      })
    }

    if (!response.status.isSuccess()) {
      val statusValue = response.status.value
      // Only client errors carry a parseable error body
      if (400 > statusValue || statusValue >= 500) {
        throw ApiFailureException(response.status, ApiError())
      }
      // Any failure reading the error body, such as a non-JSON body or a non-integer errorCode,
      // falls back to an empty ApiError, so the caller still gets ApiFailureException with the
      // status.
      val error = try {
        val errorBody = response.body<JsonObject>()
        // A missing usages field becomes 0. A missing info field uses the whole error body
        // instead.
        ApiError(
          errorBody["errorCode"]?.jsonPrimitive?.int,
          errorBody["errorKey"]?.jsonPrimitive?.content,
          errorBody["message"]?.jsonPrimitive?.content,
          errorBody["info"] ?: errorBody,
          errorBody["usages"]?.jsonPrimitive?.int ?: 0,
        )
      } catch (e: Throwable) {
        ApiError()
      }
      throw ApiFailureException(response.status, error)
    }

    // A malformed success body is reported and rethrown as JsonConvertException, not wrapped in
    // ApiFailureException.
    return try {
      response.body<ApiMyProfile>()
    } catch (e: JsonConvertException) {
      sentry.capture(e)
      throw e
    }
  }

}
