/*
 * Invokes the contact-points task, resolving the Lazy only when this step runs.
 */
package com.bellenor.sdk.domain.sync

internal suspend inline fun runSyncContactPointsStep(syncContactPointsTask: Lazy<SyncContactPointsTask>) { syncContactPointsTask.value() }
