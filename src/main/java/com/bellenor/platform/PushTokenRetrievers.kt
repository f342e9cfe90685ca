/*
 * Builds a new map of token retrievers keyed by push type on each call, with only an FCM entry.
 */
package com.bellenor.platform

import com.bellenor.sdk.domain.model.push.PushType
import com.bellenor.sdk.domain.push.PushTokenRetriever

internal fun getPushTokenRetrievers(): Map<PushType, PushTokenRetriever> = mapOf(
        PushType.FCM to FcmPushTokenRetriever()
)
