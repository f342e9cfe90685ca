/*
 * Routes each group-info state to handleGroupInfo; collectLatest cancels an unfinished handler
 * when a newer state arrives.
 */
package com.bellenor.view.activities

import kotlinx.coroutines.flow.collectLatest

suspend fun ChatMessagingActivity.observeGroupInfo() {
    viewModel.groupInfo.collectLatest { handleGroupInfo(it) }
}
