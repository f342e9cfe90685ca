/*
 * Adds no members to ResettableSyncTask; the distinct type is its whole content.
 */
package com.bellenor.sdk.domain.sync

interface SyncPayoutCountriesTask : ResettableSyncTask
