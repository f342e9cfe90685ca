/*
 * Answers which push types this platform supports and whether each can be used now. Every check
 * rests on Google Play services availability through PlayServiceValidator.
 */
package com.bellenor.platform

import android.app.Activity
import android.content.Context
import com.bellenor.sdk.domain.model.push.PushType
import kotlin.jvm.JvmStatic

object PushServiceValidator {

    /**
     * Check the device to make sure it has PUSH service
     */
    @JvmStatic
    fun checkPushService(context: Activity, requestCode: Int): Boolean? =
            PlayServiceValidator.checkPlayServices(context, requestCode)

    @JvmStatic
    fun getSupportedPushTypes(): List<PushType> = listOf(PushType.FCM)

    @JvmStatic
    fun isPushServiceAvailable(context: Context, type: PushType): Boolean = when (type) {
        PushType.FCM -> isPushServiceAvailable(context)
        else -> false
    }

    @JvmStatic
    fun isPushServiceAvailable(context: Context): Boolean = PlayServiceValidator.isPlayServicesAvailable(context)

}
