/*
 * A SyncTask subtype with no members; its type alone distinguishes it.
 */
package com.bellenor.sdk.domain.sync

interface SyncNewActivitiesTask : SyncTask
