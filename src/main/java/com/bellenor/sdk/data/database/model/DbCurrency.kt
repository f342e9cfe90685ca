/*
 * Room table of currencies keyed by their code, holding format strings and numeric scaling values.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class DbCurrency(
    @PrimaryKey
    val code: String,
    val name: String,
    val simpleFormat: String,
    val fullFormat: String,
    val exactFormat: String,
    val divisor: Long,
    val decimals: Long,
    val exactDecimals: Long,
)
