/*
 * Declares a suspending call that yields a PushToken when awaited.
 */
package com.bellenor.sdk.platform

import com.bellenor.sdk.domain.model.push.PushToken

interface PushTokenRetriever {
    suspend fun retrievePushToken(): PushToken
}
