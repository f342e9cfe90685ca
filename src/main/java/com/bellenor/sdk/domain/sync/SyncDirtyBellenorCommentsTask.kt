package com.bellenor.sdk.domain.sync

/**
 * A task to send unsynced Bellenor comments to server.
 */
interface SyncDirtyBellenorCommentsTask : SyncTask
