package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.comment.ApiComment
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.comment.NewComment
import com.bellenor.sdk.platform.getSentry
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.content
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import unnamed.JsonRequestHelpers

class BellenorApi internal constructor() : Api() {

	suspend fun createComment(
		bellenorId: String,
		request: NewComment
	): ApiComment {
		// A null or empty parentCommentId posts a top-level comment; otherwise the comment is
		// posted under that parent's path as a reply.
		val path =
			if (request.parentCommentId.isNullOrEmpty()) {
				"core/v1/sponds/$bellenorId/comments"
			} else {
				"core/v1/sponds/$bellenorId/comments/${request.parentCommentId}"
			}
		val builder = HttpRequestBuilder()
		builder.method = HttpMethod.Post
		builder.url(path)
		JsonRequestHelpers.prepareJsonRequest(builder, "CreateBellenorComment")
		val body = buildJsonObject {
			// Empty text is left out instead of being sent as an empty string.
			if (request.text.isNotEmpty()) {
				put("text", request.text)
			}
			request.image?.let { image ->
				put(
					"image",
					buildJsonObject {
						put("url", image.url)
						put("width", image.width)
						put("height", image.height)
					}
				)
			}
			val hostsOnly = request.hostsOnly
			val mentions = request.mentions
			// The notifications object is sent only when hostsOnly is set or there is at least one
			// mention, so an empty mentions list adds nothing.
			if (hostsOnly != null || !mentions.isNullOrEmpty()) {
				put(
					"notifications",
					buildJsonObject {
						hostsOnly?.let {
							put("hostsOnly", it)
						}
						mentions?.let { mentions ->
							if (mentions.isNotEmpty()) {
								put(
									"mentions",
									buildJsonArray {
										mentions.forEach { mention ->
											add(
												buildJsonObject {
													put("id", mention.id)
													put("type", mention.type.name)
												}
											)
										}
									}
								)
							}
						}
					}
				)
			}
		}
		builder.setBody(body)
		val response = httpClient.post(builder)
		if (!response.status.isSuccess()) {
			if (response.status.value in 400..499) {
				// Client errors carry a JSON error description; fall back to an empty error if it can't be read
				val error =
					try {
						val json = response.body<JsonObject>()
						// When "info" is absent, the whole error body is kept in its place. A
						// missing usages count becomes 0.
						ApiError(
							json["errorCode"]?.jsonPrimitive?.int,
							json["errorKey"]?.jsonPrimitive?.content,
							json["message"]?.jsonPrimitive?.content,
							json["info"] ?: json,
							json["usages"]?.jsonPrimitive?.int ?: 0
						)
					} catch (e: Throwable) {
						ApiError()
					}
				throw ApiFailureException(response.status, error)
			}
			// Other failures throw with an empty error, and their body is never read.
			throw ApiFailureException(response.status, ApiError())
		}
		try {
			return response.body<ApiComment>()
		} catch (e: JsonConvertException) {
			// An unreadable success body is reported, then rethrown unchanged.
			getSentry().capture(e)
			throw e
		}
	}
}
