/*
 * Declares three automatic reminder settings that carry no behaviour of their own.
 */
package com.bellenor.db.schema.type

enum class AutoReminderType {
    DISABLED, REMIND_48H_BEFORE, REMIND_48H_AFTER
}
