/*
 * Sends each token request to the retriever registered for that push type, and a type with no
 * registered retriever yields null.
 */
package com.bellenor.platform

import com.bellenor.sdk.domain.model.push.PushToken
import com.bellenor.sdk.domain.model.push.PushType
import com.bellenor.sdk.domain.push.PushTokenRetriever

internal class OverallPushTokenRetriever : PushTokenRetriever {
    private val map = getPushTokenRetrievers()

    override suspend fun retrievePushToken(type: PushType): PushToken? = map[type]?.retrievePushToken(type)

}
