/*
 * Hands a paging snapshot to the messages adapter; it suspends, so it runs inside a coroutine such
 * as the observeMessages collector.
 */
package com.bellenor.view.activities

import androidx.paging.PagingData
import com.bellenor.sdk.domain.model.chat.ChatMessage

suspend fun ChatMessagingActivity.submitMessages(data: PagingData<ChatMessage>) {
    messagesAdapter.submitData(data)
}
