package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.bellenor.ApiBellenor
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.platform.sentry
import io.ktor.client.call.body
import io.ktor.client.request.parameter
import io.ktor.client.request.prepareGet
import io.ktor.client.statement.HttpResponse
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import unnamed.newTaggedRequest

class BellenorApi internal constructor() : Api() {

    /**
     * Fetches the sponds with the given ids, including their comments.
     *
     * A 4xx response is parsed into an [ApiError]; any other failure status throws with an empty [ApiError].
     */
    suspend fun getBulkSponds(ids: Collection<String>): List<ApiBellenor> {
        val client = httpClient
        val request = newTaggedRequest("core/v1/sponds/getBulk", "GetBulkSponds")
        // All ids go in one parameter, so ["a", "b"] is sent as "a,b".
        request.parameter("ids", ids.joinToString(","))
        request.parameter("includeComments", true)
        val response: HttpResponse = client.prepareGet(request).execute()
        if (response.status.isSuccess()) {
            try {
                 return response.body<List<ApiBellenor>>()
            }
            catch (e: JsonConvertException) {
                // A malformed success body is reported, then rethrown unwrapped.
                sentry.capture(e)
                throw e
            }
        }
        else when (response.status.value) {
            in 400 until 500 ->
                throw ApiFailureException(response.status, try {
                    // Any failure reading the error body, such as a non-object body or a
                    // non-numeric errorCode, falls back to an empty ApiError so the 4xx status is
                    // still thrown. A missing "info" key stores the whole object.
                    val json = response.body<JsonObject>()
                    ApiError(
                        errorCode = json["errorCode"]?.jsonPrimitive?.int,
                        errorKey = json["errorKey"]?.jsonPrimitive?.content,
                        message = json["message"]?.jsonPrimitive?.content,
                        info = json["info"] ?: json,
                        usages = json["usages"]?.jsonPrimitive?.int ?: 0
                    )
                }
                catch (e: Throwable) {
                    ApiError()
                })
        }
        // Reached only for statuses that are neither 2xx nor 4xx, such as 5xx.
        throw ApiFailureException(response.status, ApiError())
    }
}
