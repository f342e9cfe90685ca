/*
 * Pushes read info into the messages adapter, skipping any state still reported as initial.
 */
package com.bellenor.view.activities

import com.bellenor.sdk.domain.model.chat.ChatReadInfo
import com.bellenor.sdk.util.DataState

fun ChatMessagingActivity.handleReadInfo(state: DataState<ChatReadInfo>) {
    if (state.isNotInitial())
        messagesAdapter.updateReadInfo(state.get())
}
