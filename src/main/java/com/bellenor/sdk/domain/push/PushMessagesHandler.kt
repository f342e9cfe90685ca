/*
 * Declares a suspending handler that receives PushMessage values as one batch.
 */
package com.bellenor.sdk.domain.push

import com.bellenor.sdk.domain.model.push.PushMessage

interface PushMessagesHandler {

    suspend fun handlePushMessages(messages: List<PushMessage>)
}
