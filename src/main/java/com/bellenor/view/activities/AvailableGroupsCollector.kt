/*
 * Forwards each available-groups emission from the view model to the activity's change handler.
 */
package com.bellenor.view.activities

import kotlinx.coroutines.flow.collectLatest

internal suspend fun ChatMessagingActivity.collectAvailableGroupsForChat() {
    viewModel.availableGroupsForChat.collectLatest { groups ->
        onAvailableGroupsForChatChanged(groups)
    }
}
