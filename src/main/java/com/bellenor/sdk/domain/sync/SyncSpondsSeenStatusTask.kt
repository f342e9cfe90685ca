/*
 * Empty subtype of SyncTask that exists only to name this task.
 */
package com.bellenor.sdk.domain.sync

interface SyncSpondsSeenStatusTask : SyncTask
