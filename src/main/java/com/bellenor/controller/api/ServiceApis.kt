package com.bellenor.controller.api

import com.bellenor.controller.ServiceCore
import com.bellenor.feature.subscription.api.SubscriptionApi
import com.bellenor.feature.subscription.api.SubscriptionApiImpl
import com.bellenor.sdk.SpondroidSdk

/**
 * These are getters, so each read calls ServiceCore again rather than keeping a
 * reference.
 */
val retrofitApi get() = ServiceCore.retrofitApi
val walletApi get() = ServiceCore.walletApi
val filesApi get() = ServiceCore.filesApi
val promotionApi get() = ServiceCore.promotionApi
/** Made on first use, on the SDK's HTTP client. */
val subscriptionApi: SubscriptionApi by lazy { SubscriptionApiImpl(SpondroidSdk.diContainer.httpClient) }
