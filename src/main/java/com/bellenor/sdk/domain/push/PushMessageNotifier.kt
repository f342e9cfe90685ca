/*
 * Declares one non-suspending callback that receives a single PushMessage.
 */
package com.bellenor.sdk.domain.push

import com.bellenor.sdk.domain.model.push.PushMessage

interface PushMessageNotifier {

    fun notifyPushMessage(message: PushMessage)
}
