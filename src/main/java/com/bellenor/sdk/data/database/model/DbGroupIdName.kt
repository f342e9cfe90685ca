/*
 * Pairs a group's id with its name, and holds nothing else.
 */
package com.bellenor.sdk.data.database.model

data class DbGroupIdName(
    val id: String,
    val name: String
)
