/*
 * Receives Firebase Cloud Messaging callbacks for incoming messages and refreshed tokens, and
 * sends each to the Intercom push client, PushManager, or both. Both callbacks first call
 * Runtime.initialize with the service, because the system may start this service before the rest
 * of the app is set up. A message goes to exactly one handler, while a new token goes to both.
 */
package com.bellenor.platform

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.bellenor.Runtime
import com.bellenor.sdk.domain.model.push.PushType
import com.bellenor.sdk.domain.push.PushManager
import com.bellenor.utils.Logger
import io.intercom.android.sdk.push.IntercomPushClient

class BellenorFirebaseMessagingService : FirebaseMessagingService() {

    companion object {
        private const val TAG = "FirebaseService"
    }

    /**
     * Built on first use, so both callbacks share one client per service instance.
     */
    private val intercomPushClient: IntercomPushClient by lazy {
        IntercomPushClient()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        Runtime.initialize(this)
        val data = message.data
        if (Logger.isEnabled()) {
            Logger.logd(TAG, "BELLENOR-FCM received message: $data")
        }
        if (intercomPushClient.isIntercomPush(data)) {
            intercomPushClient.handlePush(application, data)
        } else {
            PushManager.handlePushMessage(PushType.FCM, data)
        }
    }

    override fun onNewToken(token: String) {
        Runtime.initialize(this)
        Logger.logd(TAG, "BELLENOR-FCM refreshed token: $token");
        intercomPushClient.sendTokenToIntercom(application, token)
        PushManager.handlePushToken(PushType.FCM, token)
    }

}
