/*
 * A SyncTask subtype that adds no members of its own.
 */
package com.bellenor.sdk.domain.sync

interface SyncGroupSignupRequestsTask : SyncTask
