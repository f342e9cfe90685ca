/*
 * Lists the two primary contact kinds; no conversions are defined here.
 */
package com.bellenor.db.schema.type

enum class PrimaryContactType {
    EMAIL,
    PHONE,
}
