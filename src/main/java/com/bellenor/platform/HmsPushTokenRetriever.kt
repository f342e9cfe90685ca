/*
 * Fetches the HMS push token for the app id read from the AGConnect options. It returns null for
 * any other push type.
 */
package com.bellenor.platform

import com.huawei.agconnect.AGConnectOptionsBuilder
import com.huawei.hms.aaid.HmsInstanceId
import com.bellenor.Runtime
import com.bellenor.sdk.domain.model.push.PushToken
import com.bellenor.sdk.domain.model.push.PushType
import com.bellenor.sdk.domain.push.PushTokenRetriever

/**
 * Obtain the Huawei (HMS) push token.
 */
class HmsPushTokenRetriever : PushTokenRetriever {

    override suspend fun retrievePushToken(type: PushType): PushToken? {
        if (type != PushType.HMS) return null

        val context = Runtime.getApplicationContext()
        val appId = AGConnectOptionsBuilder().build(context).getString("client/app_id")
        val token = HmsInstanceId.getInstance(context).getToken(appId, "HCM")
        // A null or empty token maps to null rather than to an empty PushToken.
        return if (token.isNullOrEmpty()) null else PushToken(token)
    }
}
