package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.post
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

public class PostApi : Api() {

  public suspend fun declinePayment(postId: String, respondentId: String) {
    val response = httpClient.post("core/v1/posts/$postId/payment/respondents/$respondentId/decline") {
      apiRequestTag = "DeclinePayment"
      method = HttpMethod.Post
    }
    if (!response.status.isSuccess()) {
      if (response.status.value in 400..499) {
        val error = with(
            runCatching {
              val jsonObject = response.body<JsonObject>()
              // If info is missing, the whole body is kept as info. A missing usages counts as 0.
              ApiError(
                  jsonObject["errorCode"]?.jsonPrimitive?.int,
                  jsonObject["errorKey"]?.jsonPrimitive?.content,
                  jsonObject["message"]?.jsonPrimitive?.content,
                  jsonObject["info"] ?: jsonObject,
                  jsonObject["usages"]?.jsonPrimitive?.int ?: 0,
              )
            },
        ) {
          getOrDefault(ApiError())
        }
        throw ApiFailureException(
            response.status,
            error,
        )
      }
      // Statuses outside 400..499, such as 500, throw without reading the body.
      throw ApiFailureException(response.status, ApiError())
    }
  }

  public suspend fun deleteComment(postId: String, commentId: String) {
    // The try also covers the throws below, so a 404 raised here is swallowed by the catch. Only
    // ApiFailureException is caught, so other errors propagate.
    try {
      val response = httpClient.delete("core/v1/posts/$postId/comments/$commentId") {
        apiRequestTag = "DeletePostComment"
        method = HttpMethod.Delete
      }
      if (!response.status.isSuccess()) {
        if (response.status.value in 400..499) {
          val error = with(
              runCatching {
                val jsonObject = response.body<JsonObject>()
                ApiError(
                    jsonObject["errorCode"]?.jsonPrimitive?.int,
                    jsonObject["errorKey"]?.jsonPrimitive?.content,
                    jsonObject["message"]?.jsonPrimitive?.content,
                    jsonObject["info"] ?: jsonObject,
                    jsonObject["usages"]?.jsonPrimitive?.int ?: 0,
                )
              },
          ) {
            getOrDefault(ApiError())
          }
          throw ApiFailureException(
              response.status,
              error,
          )
        }
        throw ApiFailureException(
            response.status,
            ApiError(),
        )
      }
    } catch (e: ApiFailureException) {
      // A comment that is already gone counts as deleted
      if (e.status != HttpStatusCode.NotFound) {
        throw e
      }
    }
  }
}
