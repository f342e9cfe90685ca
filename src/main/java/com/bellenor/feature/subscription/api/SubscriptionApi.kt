/*
 * Declares Retrofit suspend endpoints under core/v1/subscriptions that read, cancel, retry payment
 * on, or change the payment source of a subscription, each addressed by its gid in the path.
 * Single-subscription calls return a nullable JsonSubscription and the list read returns a
 * nullable list. The interface keeps no state and needs no call order.
 */
package com.bellenor.feature.subscription.api

import com.google.gson.JsonObject
import com.bellenor.feature.subscription.api.response.JsonSubscription
import com.bellenor.sdk.domain.exception.ApiFailureException
import io.ktor.serialization.JsonConvertException
import java.util.ArrayList
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface SubscriptionApi {
    /**
     * The request map is serialized as the JSON body, so its keys are the field names the server
     * receives.
     */
    @PUT("core/v1/subscriptions/{subscriptionGid}/paymentSource")
    @Throws(ApiFailureException::class, JsonConvertException::class)
    suspend fun changeSubscriptionPaymentMethod(
        @Path("subscriptionGid") subscriptionGid: String,
        @Body request: Map<String, String?>
    ): JsonSubscription?

    @DELETE("core/v1/subscriptions/{subscriptionGid}")
    @Throws(ApiFailureException::class, JsonConvertException::class)
    suspend fun cancelSubscription(
        @Path("subscriptionGid") subscriptionGid: String,
    ): JsonSubscription?

    @POST("core/v1/subscriptions/{subscriptionGid}/instalments/{instalmentGid}")
    @Throws(ApiFailureException::class, JsonConvertException::class)
    suspend fun retrySubscriptionPayment(
        @Path("subscriptionGid") subscriptionGid: String,
        @Path("instalmentGid") instalmentGid: String,
        @Body request: JsonObject,
    ): JsonSubscription?

    @GET("core/v1/subscriptions")
    @Throws(ApiFailureException::class, JsonConvertException::class)
    suspend fun retrieveSubscriptions(): ArrayList<JsonSubscription>?

    @GET("core/v1/subscriptions/{subscriptionGid}")
    @Throws(ApiFailureException::class, JsonConvertException::class)
    suspend fun getSubscription(
        @Path("subscriptionGid") subscriptionGid: String,
    ): JsonSubscription?
}
