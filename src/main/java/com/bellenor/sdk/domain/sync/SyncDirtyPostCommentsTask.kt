package com.bellenor.sdk.domain.sync

/**
 * A task to send unsynced post comments to server.
 */
interface SyncDirtyPostCommentsTask : SyncTask
