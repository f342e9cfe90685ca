/*
 * Calls reset on the lazily resolved group-signups task but never invokes it.
 */
package com.bellenor.sdk.domain.sync

internal suspend inline fun resetSyncGroupSignupsStep(syncGroupSignupsTask: Lazy<SyncGroupSignupsTask>) { syncGroupSignupsTask.value.reset() }
