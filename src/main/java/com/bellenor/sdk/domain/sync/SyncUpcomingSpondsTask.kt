/*
 * Declares nothing beyond SyncTask; SyncUpcomingSpondsTask is only a distinct type.
 */
package com.bellenor.sdk.domain.sync

interface SyncUpcomingSpondsTask : SyncTask
