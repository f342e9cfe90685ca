// Stand-in for Huawei HMS push (com.huawei.hms:push), which no registry here serves. Push is a service that is not
// rebuilt: this service receives nothing, as no HMS push kit delivers to it.
package com.huawei.hms.push

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class HmsMessageService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    open fun onMessageReceived(message: RemoteMessage) {}

    open fun onNewToken(token: String) {}
}

class RemoteMessage(val dataOfMap: Map<String, String>)
