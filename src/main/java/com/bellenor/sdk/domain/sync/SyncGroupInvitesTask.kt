/*
 * Empty ResettableSyncTask subtype, so it carries SyncTask behaviour plus suspend reset().
 */
package com.bellenor.sdk.domain.sync

interface SyncGroupInvitesTask : ResettableSyncTask
