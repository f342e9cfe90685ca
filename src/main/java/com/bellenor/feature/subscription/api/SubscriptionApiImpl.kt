/*
 * Wraps the subscription endpoints of the core API in suspend calls on a shared Ktor HttpClient
 * inherited from Api. Each method builds one request with a fixed apiRequestTag and the same path
 * as its Retrofit annotation, then follows one pattern: a non-2xx status becomes an
 * ApiFailureException carrying an ApiError, and a 2xx body is decoded into the declared return
 * type. A body that fails to decode is sent to Sentry and rethrown, so callers handle only the two
 * exception types listed in each @Throws.
 */
package com.bellenor.feature.subscription.api

import com.google.gson.JsonObject
import com.bellenor.feature.subscription.api.response.JsonSubscription
import com.bellenor.sdk.data.network.api.Api
import com.bellenor.sdk.data.network.api.apiRequestTag
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.platform.sentry
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Holds no state of its own; every call goes through the httpClient passed up to Api, so base URL,
 * headers and serialization come from how that client was configured.
 */
class SubscriptionApiImpl(
    httpClient: HttpClient,
) : Api(httpClient),
    SubscriptionApi {

    @Throws(
        ApiFailureException::class,
        JsonConvertException::class,
    )
    @DELETE("core/v1/subscriptions/{subscriptionGid}")
    override suspend fun cancelSubscription(
        @Path("subscriptionGid") subscriptionGid: String,
    ): JsonSubscription? {
        // The path is built by interpolating subscriptionGid directly, so the value is inserted
        // into the URL exactly as passed.
        val response = httpClient.delete {
            method = HttpMethod.Delete
            url("core/v1/subscriptions/$subscriptionGid")
            apiRequestTag = "CancelSubscription"
        }
        // isSuccess covers only 200 to 299: a 204 goes on to body decoding, while a 404 or 500
        // goes to the error branch and never reaches decoding.
        if (!response.status.isSuccess()) {
            // An unreadable error body falls back to the status description
            val error = try {
                response.body<ApiError>()
            } catch (e: Throwable) {
                ApiError(null, null, response.status.description)
            }
            // Callers get both the raw HTTP status and the parsed or synthesized ApiError, so they
            // can branch on the code even when the server's error body was unreadable.
            throw ApiFailureException(response.status, error)
        }
        // Only JsonConvertException is caught here; the capture runs before the rethrow, so the
        // failure is recorded even if the caller swallows the exception.
        return try {
            response.body<JsonSubscription?>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

    @Throws(
        ApiFailureException::class,
        JsonConvertException::class,
    )
    @PUT("core/v1/subscriptions/{subscriptionGid}/paymentSource")
    override suspend fun changeSubscriptionPaymentMethod(
        @Path("subscriptionGid") subscriptionGid: String,
        @Body request: Map<String, String?>,
    ): JsonSubscription? {
        val response = httpClient.put {
            method = HttpMethod.Put
            url("core/v1/subscriptions/$subscriptionGid/paymentSource")
            apiRequestTag = "ChangeSubscriptionPaymentMethod"
            // The map is handed to the client as an object, so turning it into a request body is
            // left to the serialization installed on the HttpClient; null values are passed
            // through as they are.
            setBody(request)
        }
        if (!response.status.isSuccess()) {
            // An unreadable error body falls back to the status description
            val error = try {
                response.body<ApiError>()
            } catch (e: Throwable) {
                ApiError(null, null, response.status.description)
            }
            throw ApiFailureException(response.status, error)
        }
        return try {
            response.body<JsonSubscription?>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

    @Throws(
        ApiFailureException::class,
        JsonConvertException::class,
    )
    @GET("core/v1/subscriptions/{subscriptionGid}")
    override suspend fun getSubscription(
        @Path("subscriptionGid") subscriptionGid: String,
    ): JsonSubscription? {
        // No explicit method line is needed here, because the get builder already sets GET.
        val response = httpClient.get {
            url("core/v1/subscriptions/$subscriptionGid")
            apiRequestTag = "GetSubscription"
        }
        if (!response.status.isSuccess()) {
            // An unreadable error body falls back to the status description
            val error = try {
                response.body<ApiError>()
            } catch (e: Throwable) {
                ApiError(null, null, response.status.description)
            }
            throw ApiFailureException(response.status, error)
        }
        return try {
            response.body<JsonSubscription?>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

    @Throws(
        ApiFailureException::class,
        JsonConvertException::class,
    )
    @GET("core/v1/subscriptions")
    override suspend fun retrieveSubscriptions(): ArrayList<JsonSubscription>? {
        // Takes no parameters and returns every subscription the endpoint lists for the current
        // request context, under the tag GetSubscriptions.
        val response = httpClient.get {
            url("core/v1/subscriptions")
            apiRequestTag = "GetSubscriptions"
        }
        if (!response.status.isSuccess()) {
            // An unreadable error body falls back to the status description
            val error = try {
                response.body<ApiError>()
            } catch (e: Throwable) {
                ApiError(null, null, response.status.description)
            }
            throw ApiFailureException(response.status, error)
        }
        return try {
            // Decodes the whole response as one JSON array of subscriptions; a body that is not an
            // array fails here as JsonConvertException.
            response.body<ArrayList<JsonSubscription>?>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

    @Throws(
        ApiFailureException::class,
        JsonConvertException::class,
    )
    @POST("core/v1/subscriptions/{subscriptionGid}/instalments/{instalmentGid}")
    override suspend fun retrySubscriptionPayment(
        @Path("subscriptionGid") subscriptionGid: String,
        @Path("instalmentGid") instalmentGid: String,
        @Body request: JsonObject,
    ): JsonSubscription? {
        val response = httpClient.post {
            method = HttpMethod.Post
            url("core/v1/subscriptions/$subscriptionGid/instalments/$instalmentGid")
            apiRequestTag = "RetrySubscriptionPayment"
            // toString on the Gson JsonObject produces its JSON text, so the body is sent as a
            // ready-made string rather than through the client's serializer.
            setBody(request.toString())
        }
        if (!response.status.isSuccess()) {
            // An unreadable error body falls back to the status description
            val error = try {
                response.body<ApiError>()
            } catch (e: Throwable) {
                ApiError(null, null, response.status.description)
            }
            // The same error handling as the other calls applies, so a rejected retry surfaces as
            // ApiFailureException with the status of this POST.
            throw ApiFailureException(response.status, error)
        }
        return try {
            response.body<JsonSubscription?>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

}
