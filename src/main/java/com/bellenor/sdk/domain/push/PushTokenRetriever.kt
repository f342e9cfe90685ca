/*
 * Declares a suspending lookup of a PushType's PushToken, whose result may be null.
 */
package com.bellenor.sdk.domain.push

import com.bellenor.sdk.domain.model.push.PushToken
import com.bellenor.sdk.domain.model.push.PushType

interface PushTokenRetriever {

    suspend fun retrievePushToken(type: PushType): PushToken?
}
