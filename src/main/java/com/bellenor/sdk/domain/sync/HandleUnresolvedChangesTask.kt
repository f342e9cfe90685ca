package com.bellenor.sdk.domain.sync

/**
 * A task that handles unresolved changes.
 */
interface HandleUnresolvedChangesTask : SyncTask
