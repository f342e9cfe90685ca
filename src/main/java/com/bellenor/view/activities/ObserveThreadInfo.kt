/*
 * Routes each thread-info state to handleThreadInfo; with collectLatest, a newer state cancels an
 * unfinished handler.
 */
package com.bellenor.view.activities

import kotlinx.coroutines.flow.collectLatest

suspend fun ChatMessagingActivity.observeThreadInfo() {
    viewModel.threadInfo.collectLatest { handleThreadInfo(it) }
}
