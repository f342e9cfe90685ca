/*
 * Immutable value pairing a numeric calendar id with a name.
 */
package com.bellenor.calendar.model

data class Calendar(
    val id: Long,
    val name: String
)
