/*
 * Invokes the chat last-read task, resolving the Lazy only when this step runs.
 */
package com.bellenor.sdk.domain.sync

internal suspend inline fun runSyncChatMyLastReadStep(syncChatMyLastReadTask: Lazy<SyncChatMyLastReadTask>) { syncChatMyLastReadTask.value() }
