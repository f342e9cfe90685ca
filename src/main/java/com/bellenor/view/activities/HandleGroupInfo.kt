/*
 * Passes group info to onGroupInfoChanged, but only once the state is no longer initial.
 */
package com.bellenor.view.activities

import com.bellenor.sdk.domain.model.chat.ChatGroupInfo
import com.bellenor.sdk.util.DataState

fun ChatMessagingActivity.handleGroupInfo(state: DataState<ChatGroupInfo>) {
    if (state.isNotInitial()) onGroupInfoChanged(state.get())
}
