/*
 * Sync task type that declares no members beyond those of SyncTask.
 */
package com.bellenor.sdk.domain.sync

interface ResetPostsTask : SyncTask
