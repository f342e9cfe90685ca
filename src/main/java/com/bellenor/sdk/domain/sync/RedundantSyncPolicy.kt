/*
 * Two-valued enum choosing between RERUN and IGNORE; no logic lives here.
 */
package com.bellenor.sdk.domain.sync

enum class RedundantSyncPolicy {
    RERUN,

    IGNORE,
}
