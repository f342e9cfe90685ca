/*
 * Lists three repeat intervals; no protocol conversions are defined here.
 */
package com.bellenor.db.schema.type

enum class RepeatInterval {
    WEEKLY,
    BIWEEKLY,
    MONTHLY,
}
