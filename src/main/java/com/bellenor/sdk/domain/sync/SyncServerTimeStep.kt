/*
 * Invokes the server-time task; being inline, this runs in the caller's coroutine.
 */
package com.bellenor.sdk.domain.sync

internal suspend inline fun runSyncServerTimeStep(syncServerTimeTask: Lazy<SyncServerTimeTask>) { syncServerTimeTask.value() }
