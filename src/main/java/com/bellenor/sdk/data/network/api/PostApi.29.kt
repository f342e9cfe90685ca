package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.post.ApiPost
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.post.EditedPollPost
import com.bellenor.sdk.platform.sentry
import io.ktor.client.call.body
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

internal class PostApi : Api() {

  /**
   * Update a poll post by ID.
   */
  suspend fun updatePollPost(postId: String, post: EditedPollPost): ApiPost {
    val httpResponse = httpClient.put("core/v1/posts/$postId") {
      setApiRequestTag("UpdatePollPost")
      setBody(post.toJsonObject())
    }
    if (!httpResponse.status.isSuccess()) {
      // Only 4xx responses carry an error body worth parsing
      if (httpResponse.status.value !in 400 until 500) {
        throw ApiFailureException(httpResponse.status, ApiError())
      }
      val error = try {
        val json = httpResponse.body<JsonObject>()
        // When "info" is absent the whole body is kept as info; a missing "usages" counts as 0.
        ApiError(
          json["errorCode"]?.jsonPrimitive?.int,
          json["errorKey"]?.jsonPrimitive?.content,
          json["message"]?.jsonPrimitive?.content,
          json["info"] ?: json,
          json["usages"]?.jsonPrimitive?.int ?: 0,
        )
      } catch (e: Throwable) {
        // Any failure reading or typing the error body falls back to an empty ApiError, so the
        // HTTP status still reaches the caller.
        ApiError()
      }
      throw ApiFailureException(httpResponse.status, error)
    }
    return try {
      httpResponse.body<ApiPost>()
    } catch (e: JsonConvertException) {
      // Reported, then rethrown so callers never receive a partial post.
      sentry.capture(e)
      throw e
    }
  }
}
