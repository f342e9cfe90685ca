/*
 * Groups interval, delay and task ids; data class equality compares all three.
 */
package com.bellenor.sdk.domain.sync

data class PollingConfig(
    val interval: Long,
    val delay: Long,
    val taskIds: Set<String>,
)
