/*
 * Handles HMS push callbacks: each message's data map and each refreshed token goes to PushManager
 * tagged as HMS. Both callbacks call Runtime.initialize before PushManager is reached.
 */
package com.bellenor.platform

import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import com.bellenor.Runtime
import com.bellenor.sdk.domain.model.push.PushType
import com.bellenor.sdk.domain.push.PushManager
import com.bellenor.utils.Logger

/**
 * Receives HMS push messages and token updates and forwards them to the push manager.
 */
class BellenorHmsMessageService : HmsMessageService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        Runtime.initialize(this)
        val data = remoteMessage.dataOfMap
        // The check skips building the log string when logging is off.
        if (Logger.isEnabled()) Logger.logd(TAG, "BELLENOR-HMS received message: $data")

        PushManager.handlePushMessage(PushType.HMS, data)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Runtime.initialize(this)
        Logger.logd(TAG, "BELLENOR-HMS refreshed token: $token")
        PushManager.handlePushToken(PushType.HMS, token)
    }

    companion object {

        private const val TAG = "HmsMessageService"
    }
}
