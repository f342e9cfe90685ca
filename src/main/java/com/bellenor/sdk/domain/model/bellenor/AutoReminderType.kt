/*
 * Serializable choice of automatic reminder: none, or 48 hours before or after.
 */
package com.bellenor.sdk.domain.model.bellenor

import kotlinx.serialization.Serializable

@Serializable
enum class AutoReminderType {
    DISABLED,
    REMIND_48H_BEFORE,
    REMIND_48H_AFTER,
}
