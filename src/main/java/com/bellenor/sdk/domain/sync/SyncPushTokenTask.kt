/*
 * Declares nothing beyond SyncTask; only this type sets it apart.
 */
package com.bellenor.sdk.domain.sync

interface SyncPushTokenTask : SyncTask
