/*
 * Feeds each paging snapshot to submitMessages; collectLatest cancels an unfinished submission
 * once a newer snapshot arrives.
 */
package com.bellenor.view.activities

import kotlinx.coroutines.flow.collectLatest

suspend fun ChatMessagingActivity.observeMessages() {
    viewModel.messages.collectLatest { submitMessages(it) }
}
