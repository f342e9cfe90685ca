/*
 * Routes each read-info state to handleReadInfo; with collectLatest, a newer state cancels an
 * unfinished handler.
 */
package com.bellenor.view.activities

import kotlinx.coroutines.flow.collectLatest

suspend fun ChatMessagingActivity.observeReadInfo() {
    viewModel.readInfo.collectLatest { handleReadInfo(it) }
}
