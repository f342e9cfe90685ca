/*
 * Adds nothing to SyncTask; it exists as a separate type for this task.
 */
package com.bellenor.sdk.domain.sync

interface HandleActivitiesTask : SyncTask
